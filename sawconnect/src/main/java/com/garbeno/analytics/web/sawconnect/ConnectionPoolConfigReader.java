/*
 * Builds a ConnectionPoolConfig from key-value configuration through the inherited getStringParam,
 * getLongParam and getBooleanParam helpers, falling back to the defaults held in the final fields.
 * Settings given in seconds are multiplied by 1000 into milliseconds, and SSL settings are read
 * only when the secure flag is set.
 */
package com.garbeno.analytics.web.sawconnect;

import com.garbeno.analytics.utils.AbstractConfig;
import com.garbeno.analytics.utils.AbstractConfigException;
import com.garbeno.analytics.utils.AbstractConfigReader;
import com.garbeno.analytics.utils.ConfigWithPrefix;
import com.garbeno.analytics.utils.ssl.SSLConfigReader;

public class ConnectionPoolConfigReader extends AbstractConfigReader
{
    /**
     * Property keys paired with their defaults; numeric defaults are in seconds where the key says
     * so and are converted below.
     */
    final String m_strSAWServerParam = "oracle.bi.presentation.SAWServer.Host";
    final String m_strSAWServerPort = "oracle.bi.presentation.SAWServer.Port";
    final long   m_lDefaultPort = 9710L;
    final String m_strMinConnections = "oracle.bi.presentation.sawconnect.ConnectionPool.MinConnections";
    final int    m_lDefaultMinConections = 0;
    final String m_strMaxConnections = "oracle.bi.presentation.sawconnect.ConnectionPool.MaxConnections";
    final int    m_lDefaultMaxConections = 128;
    final String m_strConnectionIdleTime = "oracle.bi.presentation.sawconnect.ConnectionPool.ConnectionIdleTimeInSec";
    final long   m_lDefaultIdleDuration = 240L;
    final String m_strIdleTimeEnforcerFreq = "oracle.bi.presentation.sawconnect.ConnectionPool.IdleTimeEnforcerFreqInSec";
    final long   m_lDefaultIdleTimeEnforcerFreq = 30L;
    final String m_strShortHeartbeatFreq = "oracle.bi.presentation.sawconnect.ConnectionPool.HeartbeatFreqInSec";
    final String m_strLongHeartbeatFreq = "oracle.bi.presentation.sawconnect.ConnectionPool.LongHeartbeatFreqInSec";
    final String m_strNoDelayParam = "oracle.bi.presentation.sawconnect.ConnectionPool.TcpNoDelay";
    final long   m_lShortHeartbeatFreqSec = 10L;
    final long   m_lLongHeartbeatFreqSec = 30L;
    final String m_strCanHandleHTTPChunkingCaps = "oracle.bi.presentation.sawconnect.ConnectionPool.HTTPChunkingCaps";
    final String m_strSecure = "oracle.bi.Secure";
    final String m_strSocketFactory = "oracle.bi.presentation.SAWServer.SocketFactory";
    final String m_strUseNewSocketForHeartbeat = "oracle.bi.presentation.sawconnect.ConnectionPool.UseNewSocketForHeartbeat";
    final String m_strUseRequestParamsMap = "oracle.bi.presentation.sawconnect.ConnectionPool.UseRequestParamsMap";
    
    public ConnectionPoolConfig  readConnectionPoolConfig( AbstractConfig cfg ) throws AbstractConfigException
    {
        ConnectionPoolConfig conf = new ConnectionPoolConfig();
        
        // HTTP chunking mode
        String strResponseMap = getStringParam(cfg, m_strCanHandleHTTPChunkingCaps, null, false);
        // Matched case-insensitively against auto, stream or no; any other value, or a missing or
        // empty one, keeps the AUTO default from ConnectionPoolConfig.
        if( strResponseMap != null && strResponseMap.length() != 0 )
        {
            if( strResponseMap.equalsIgnoreCase("auto") )
                conf.m_httpChunkingCaps = ConnectionPoolConfig.CHUNKING_MODE_AUTO;
            else if( strResponseMap.equalsIgnoreCase("stream") )
                conf.m_httpChunkingCaps = ConnectionPoolConfig.CHUNKING_MODE_NEED_HEADER;
            else if( strResponseMap.equalsIgnoreCase("no") )
                conf.m_httpChunkingCaps = ConnectionPoolConfig.CHUNKING_MODE_NO;
        }
        
        // Default SAW server parameters
        conf.m_strDefaultHost = getStringParam( cfg, m_strSAWServerParam, null, false );
        // Port 9710 is used when the key is absent; the long result is narrowed to int.
        conf.m_nDefaultPort = (int) getLongParam( cfg, m_strSAWServerPort, m_lDefaultPort, false );
        
        // Number of connections
        conf.m_nMinConnections = (int)getLongParam(cfg, m_strMinConnections, m_lDefaultMinConections, false);
        conf.m_nMaxConnections = (int)getLongParam(cfg, m_strMaxConnections, m_lDefaultMaxConections, false);
        // How long connection could stay in the pool
        conf.m_lIdleDurationMls = (int)getLongParam(cfg, m_strConnectionIdleTime, m_lDefaultIdleDuration, false) * 1000;
        // Idle enforcer frequency
        conf.m_lIdleCheckFreqMls = (int)getLongParam(cfg, m_strIdleTimeEnforcerFreq, m_lDefaultIdleTimeEnforcerFreq, false) * 1000;
        // The defaults of 10 and 30 seconds give 10000 and 30000 ms, which ConnectionPool turns
        // into three short heartbeat ticks per long one.
        conf.m_lShortHeartbeatFreqMls = getLongParam(cfg, m_strShortHeartbeatFreq, m_lShortHeartbeatFreqSec, false) * 1000;
        conf.m_lLongHeartbeatFreqMls = getLongParam(cfg, m_strLongHeartbeatFreq, m_lLongHeartbeatFreqSec, false) * 1000;
        
        conf.m_bUseNewSocketForHearbeat = getBooleanParam(cfg, m_strUseNewSocketForHeartbeat, false, false);        
        // These two fall back to the field values the new ConnectionPoolConfig already holds,
        // false and true.
        conf.m_bUseRequestParamsMap = getBooleanParam(cfg, m_strUseRequestParamsMap, conf.m_bUseRequestParamsMap, false);        
        conf.m_bTcpNoDelay = getBooleanParam(cfg, m_strNoDelayParam, conf.m_bTcpNoDelay, false);
        
        // When the secure flag is true, SSL settings are read from keys under the SSL prefix;
        // otherwise m_sslConfig stays null and pools use plain sockets.
        if( getBooleanParam(cfg, m_strSecure, false, false))
        {
            SSLConfigReader sslr = new SSLConfigReader();
            conf.m_sslConfig = sslr.readSSLConfig(new ConfigWithPrefix(cfg, "oracle.bi.ssl."));
        }
        
        return conf;
    }
}
