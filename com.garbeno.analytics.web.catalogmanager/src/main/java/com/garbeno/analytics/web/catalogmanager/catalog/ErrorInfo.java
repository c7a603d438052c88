/*
 * Holds an error's context, code, message and details as plain strings; the three constants are
 * strings whose values equal their names.
 */
package com.garbeno.analytics.web.catalogmanager.catalog;

public interface ErrorInfo
{
    public String getContext();
    public void setContext( String vValue );

    public String getCode();
    public void setCode( String vValue );

    public String getMessage();
    public void setMessage( String vValue );

    public String getDetails();
    public void setDetails( String vValue );

    public static final String ErrorCode = "ErrorCode";
    public static final String ErrorCodeAndText = "ErrorCodeAndText";
    public static final String FullDetails = "FullDetails";

}
