package com.garbeno.analytics.utils;

/**
 *  View of a configuration where each parameter name is read with the prefix in front of it.
 */
public class ConfigWithPrefix implements AbstractConfig
{
    private AbstractConfig m_cfg;
    private String         m_strPrefix;

    public ConfigWithPrefix( AbstractConfig cfg, String strPrefix )
    {
        m_cfg = cfg;
        m_strPrefix = strPrefix;
    }

    public String getConfigParam( String strName )
    {
        // The prefix is joined with no separator, so it must carry its own trailing dot, as in
        // "oracle.bi.ssl.".
        return m_cfg.getConfigParam( m_strPrefix + strName );
    }
}
