package com.garbeno.analytics.web.sawconnect.sawprotocol;

import java.io.IOException;

/**
 *  The SAW server answered something the protocol does not allow.
 */
public class SAWProtocolException extends IOException
{
    /**
     * An IOException, so callers that handle I/O failures catch protocol errors too.
     */
    public SAWProtocolException()
    {
        super( "SAW protocol error" );
    }

    public SAWProtocolException( String strMessage )
    {
        super( strMessage );
    }
}
