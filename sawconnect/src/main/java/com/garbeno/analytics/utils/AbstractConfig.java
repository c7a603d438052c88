package com.garbeno.analytics.utils;

/**
 *  Source of named configuration parameters (e.g. a properties file).
 */
public interface AbstractConfig
{
    /**
     * @return the value of the parameter, or null when it is not set
     */
    String getConfigParam( String strName );
}
