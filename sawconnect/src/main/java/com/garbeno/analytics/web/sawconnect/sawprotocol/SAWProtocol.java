package com.garbeno.analytics.web.sawconnect.sawprotocol;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 *  The messages of the SAW socket protocol that the connection pool itself sends.
 *  All numbers are big-endian.
 *  <pre>
 *  handshake   client: short minVersion, short maxVersion   server: short version (0: none of them)
 *  trace id    client: int processID, int processSubID      server: int traceID
 *  then messages: int code, int length, byte[length] payload
 *  heartbeat   client: code MSG_HEARTBEAT, length 1, byte 1 = reply wanted / 0 = no reply
 *              server (when wanted): code MSG_HEARTBEAT, length 0
 *  </pre>
 *  Messages with any other code are the callers' own traffic.
 */
public class SAWProtocol
{
    /**
     * Compared as a plain int on the wire; a message whose code equals it is taken as a heartbeat,
     * never as the callers' traffic.
     */
    public static final int MSG_HEARTBEAT = 0x53415748;

    public static void sendHandshake( short minVersion, short maxVersion, OutputStream ostrm ) throws IOException
    {
        // Exactly four bytes, two shorts, big-endian because that is ByteBuffer's default order.
        send( ByteBuffer.allocate( 4 ).putShort( minVersion ).putShort( maxVersion ), ostrm );
    }

    public static short readHandshakeResponse( InputStream istrm ) throws IOException
    {
        // Blocks until two bytes arrive; a stream that ends first throws EOFException. 0 means the
        // server supports none of the versions.
        return new DataInputStream( istrm ).readShort();
    }

    public static void sendTraceIDMessage( OutputStream ostrm, int processID, int processSubID ) throws IOException
    {
        send( ByteBuffer.allocate( 8 ).putInt( processID ).putInt( processSubID ), ostrm );
    }

    public static int readTraceIDResponse( InputStream istrm ) throws IOException
    {
        return new DataInputStream( istrm ).readInt();
    }

    /**
     * Sends a heartbeat; when istrm is not null asks for the server's reply and reads it.
     */
    public static void sendHeartBeat( OutputStream ostrm, InputStream istrm ) throws IOException
    {
        // Nine bytes: code (4), length (4) and a one-byte payload that tells the server whether to
        // answer.
        send( ByteBuffer.allocate( 9 ).putInt( MSG_HEARTBEAT ).putInt( 1 ).put( (byte) (istrm == null ? 0 : 1) ), ostrm );
        
        if( istrm == null )
            return;
        
        DataInputStream din = new DataInputStream( istrm );
        int code = din.readInt();
        int length = din.readInt();
        // A reply must be an empty heartbeat; any other frame here is a protocol error.
        if( code != MSG_HEARTBEAT || length != 0 )
            throw new SAWProtocolException( "Unexpected reply to heartbeat" );
    }

    private static void send( ByteBuffer buf, OutputStream ostrm ) throws IOException
    {
        // array() is the whole backing array, so each buffer is allocated at exactly the message
        // size and filled completely.
        ostrm.write( buf.array() );
        ostrm.flush();
    }
}
