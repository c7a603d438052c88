package com.garbeno.analytics.utils;

/**
 *  A configuration parameter is missing or has a wrong value.
 */
public class AbstractConfigException extends Exception
{
    public AbstractConfigException( String strMessage )
    {
        super( strMessage );
    }

    /**
     * The message is taken from the cause's toString().
     */
    public AbstractConfigException( Throwable cause )
    {
        super( cause );
    }
}
