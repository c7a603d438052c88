package com.garbeno.analytics.web.sawconnect;

import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 *  A connection to a SAW server that completed the handshake. Its streams count the bytes
 *  sent and received since the last check point; their base streams do not count.
 */
public class SAWConnection
{
    private Socket                 m_socket;
    private int                    m_nTraceID;
    private SAWOutputStream        m_ostrm;
    private SAWInputStream         m_istrm;
    /**
     * volatile so the timer and statistics threads see values written by the threads using the
     * streams.
     */
    private volatile long          m_lCheckPointTS;
    private volatile long          m_lTotalBytes;

    public SAWConnection( Socket sock, int nTraceID ) throws IOException
    {
        m_socket = sock;
        m_nTraceID = nTraceID;
        m_ostrm = new SAWOutputStream( sock.getOutputStream() );
        m_istrm = new SAWInputStream( sock.getInputStream() );
        // A new connection starts with its creation time and a zero byte count.
        checkPoint();
    }

    public int getTraceID(){return m_nTraceID;}

    public SAWOutputStream getOutputStream(){return m_ostrm;}

    public SAWInputStream getInputStream(){return m_istrm;}

    /**
     * Marks the start of a request (or of the idle time): resets the byte count.
     */
    public void checkPoint()
    {
        m_lCheckPointTS = System.currentTimeMillis();
        m_lTotalBytes = 0;
    }

    public long getCheckPointTS(){return m_lCheckPointTS;}

    /**
     * @return bytes sent and received since the check point
     */
    public long getTotalBytes(){return m_lTotalBytes;}

    public void close()
    {
        // Errors on close are ignored.
        try
        {
            m_socket.close();
        }
        catch( IOException ioe )
        {
            // the connection is dropped anyway
        }
    }

    public class SAWOutputStream extends FilterOutputStream
    {
        SAWOutputStream( OutputStream base )
        {
            super( base );
        }

        public OutputStream getBaseStream(){return out;}

        public void write( int b ) throws IOException
        {
            out.write( b );
            // FilterOutputStream sends write(byte[]) to the three-argument write, so each byte is
            // counted once.
            m_lTotalBytes++;
        }

        public void write( byte[] b, int off, int len ) throws IOException
        {
            out.write( b, off, len );
            m_lTotalBytes += len;
        }
    }

    public class SAWInputStream extends FilterInputStream
    {
        SAWInputStream( InputStream base )
        {
            super( base );
        }

        public InputStream getBaseStream(){return in;}

        public int read() throws IOException
        {
            int b = in.read();
            // The -1 returned at end of stream is not counted.
            if( b >= 0 )
                m_lTotalBytes++;
            return b;
        }

        public int read( byte[] b, int off, int len ) throws IOException
        {
            int n = in.read( b, off, len );
            // A result of -1 or 0 adds nothing to the count.
            if( n > 0 )
                m_lTotalBytes += n;
            return n;
        }
    }
}
