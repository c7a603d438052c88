/*
 * Mutable settings holder for connection pools, filled by ConnectionPoolConfigReader and read
 * field by field by the registry's pool factory; durations are in milliseconds.
 */
package com.garbeno.analytics.web.sawconnect;

import com.garbeno.analytics.utils.ssl.SSLContextFactory;

public class ConnectionPoolConfig
{
    /**
     * Chunking modes, chosen by the reader from the strings auto, stream and no.
     */
    public static int CHUNKING_MODE_NO = 0;
    public static int CHUNKING_MODE_NEED_HEADER = 1;
    public static int CHUNKING_MODE_AUTO = 2;
    
    public int    m_nMinConnections =     0;
    public int    m_nMaxConnections = 128;
    public long   m_lIdleDurationMls = 360000L;
    public long   m_lIdleCheckFreqMls = 30000;
    public long   m_lShortHeartbeatFreqMls = 10000;
    public long   m_lLongHeartbeatFreqMls = 30000;
    public int    m_httpChunkingCaps = CHUNKING_MODE_AUTO;
    public String m_strDefaultHost;
    public int    m_nDefaultPort;
    
    public SSLContextFactory.SSLConfig m_sslConfig = null;
    
    public boolean m_bUseNewSocketForHearbeat = false;
    public boolean m_bUseRequestParamsMap = false;
    public boolean m_bTcpNoDelay = true;
}
