/*
 * Fills an SSLConfig from five optional parameters, whose names are relative to any prefix the
 * given config applies. Stores and passwords that are not set stay null. The protocol falls back
 * to the value a new SSLConfig already holds.
 */
package com.garbeno.analytics.utils.ssl;

import com.garbeno.analytics.utils.AbstractConfig;
import com.garbeno.analytics.utils.AbstractConfigException;
import com.garbeno.analytics.utils.AbstractConfigReader;

/**
 *  Reads SSLContextFactory.SSLConfig. The callers pass a ConfigWithPrefix, e.g. "oracle.bi.ssl.":
 *  oracle.bi.ssl.KeyStore, .KeyStorePassword, .TrustStore, .TrustStorePassword, .Protocol
 */
public class SSLConfigReader extends AbstractConfigReader
{
    /**
     * These are bare parameter names; the AbstractConfig passed in decides the full name that is
     * looked up.
     */
    final String m_strKeyStore = "KeyStore";
    final String m_strKeyStorePassword = "KeyStorePassword";
    final String m_strTrustStore = "TrustStore";
    final String m_strTrustStorePassword = "TrustStorePassword";
    final String m_strProtocol = "Protocol";

    public SSLContextFactory.SSLConfig readSSLConfig( AbstractConfig cfg ) throws AbstractConfigException
    {
        SSLContextFactory.SSLConfig conf = new SSLContextFactory.SSLConfig();
        
        conf.m_strKeyStore = getStringParam( cfg, m_strKeyStore, null, false );
        conf.m_strKeyStorePassword = getStringParam( cfg, m_strKeyStorePassword, null, false );
        conf.m_strTrustStore = getStringParam( cfg, m_strTrustStore, null, false );
        conf.m_strTrustStorePassword = getStringParam( cfg, m_strTrustStorePassword, null, false );
        // Passing the field's current value as the default keeps "TLS" when Protocol is unset or
        // blank.
        conf.m_strProtocol = getStringParam( cfg, m_strProtocol, conf.m_strProtocol, false );
        
        return conf;
    }
}
