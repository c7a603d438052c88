/*
 * Every typed getter goes through getStringParam, which trims the raw value and treats null or
 * blank as not set. The numeric and boolean getters pass null as the string default, so they can
 * tell "not set" apart from a value and return their own typed default. Values that fail to parse
 * become an AbstractConfigException that names the parameter.
 */
package com.garbeno.analytics.utils;

import java.util.function.Function;

/**
 *  Base of the configuration readers: typed access to the parameters of an AbstractConfig.
 *  A parameter that is not set (or empty) gives the default value, or an exception when it is required.
 */
public abstract class AbstractConfigReader
{
    protected String getStringParam( AbstractConfig cfg, String strName, String strDefault, boolean bRequired ) throws AbstractConfigException
    {
        String strValue = cfg.getConfigParam( strName );
        if( strValue != null )
            strValue = strValue.trim();
        
        // A value of only spaces trims to empty and counts as not set, so "  " gives strDefault,
        // or the exception when the parameter is required.
        if( strValue == null || strValue.length() == 0 )
        {
            if( bRequired )
                throw new AbstractConfigException( "Configuration parameter " + strName + " is not set" );
            return strDefault;
        }
        return strValue;
    }

    protected long getLongParam( AbstractConfig cfg, String strName, long lDefault, boolean bRequired ) throws AbstractConfigException
    {
        // A required parameter that is missing has already thrown by now. For an optional one,
        // null here means not set and selects lDefault.
        String strValue = getStringParam( cfg, strName, null, bRequired );
        return strValue == null ? lDefault : parseNumber( strName, strValue, Long::valueOf );
    }

    protected double getDoubleParam( AbstractConfig cfg, String strName, double dblDefault, boolean bRequired ) throws AbstractConfigException
    {
        String strValue = getStringParam( cfg, strName, null, bRequired );
        return strValue == null ? dblDefault : parseNumber( strName, strValue, Double::valueOf );
    }

    /**
     * Long::valueOf and Double::valueOf signal bad input with NumberFormatException, which is the
     * only failure caught. For example, "12.5" for a long parameter is rejected.
     */
    private static <T> T parseNumber( String strName, String strValue, Function<String, T> parser ) throws AbstractConfigException
    {
        try
        {
            return parser.apply( strValue );
        }
        catch( NumberFormatException e )
        {
            throw new AbstractConfigException( "Configuration parameter " + strName + " is not a valid number: " + strValue );
        }
    }

    protected boolean getBooleanParam( AbstractConfig cfg, String strName, boolean bDefault, boolean bRequired ) throws AbstractConfigException
    {
        String strValue = getStringParam( cfg, strName, null, bRequired );
        if( strValue == null )
            return bDefault;
        // Only "true" or "false", in any letter case, are accepted. Any other text, such as "yes"
        // or "1", throws rather than falling back to the default.
        if( strValue.equalsIgnoreCase( "true" ) )
            return true;
        if( strValue.equalsIgnoreCase( "false" ) )
            return false;
        throw new AbstractConfigException( "Configuration parameter " + strName + " is not true or false: " + strValue );
    }
}
