/*
 * Stand-in for the SAW server: the socket listener of the BI Presentation Services that the connection
 * pools of sawconnect talk to, which can't be had here. It listens on localhost only, plain or over SSL,
 * and speaks the wire format of sawconnect's SAWProtocol (big-endian):
 *   handshake  short minVersion, short maxVersion  -> short 1 (0 and close when 1 is not in the range)
 *   trace id   int processID, int processSubID     -> int trace id (numbered from 1 per server)
 *   then messages: int code, int length, byte[length] payload
 *   heartbeat  code MSG_HEARTBEAT, payload byte 1 (reply wanted) -> code MSG_HEARTBEAT, length 0; byte 0 -> nothing
 *   any other message is echoed back whole.
 * stop() closes the listener and every connection (a dead server); start() listens again on the same port.
 */
package com.garbeno.analytics.stubs.saw;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SAWServer
{
    /** Must agree with SAWProtocol.MSG_HEARTBEAT of sawconnect. */
    public static final int MSG_HEARTBEAT = 0x53415748;
    private static final short PROTOCOL_VERSION = 1;

    private final SSLContext m_sslContext;
    private int m_nPort;
    private ServerSocket m_serverSocket;
    private final Set<Socket> m_clients = ConcurrentHashMap.newKeySet();
    private final AtomicInteger m_nextTraceID = new AtomicInteger();
    private final AtomicInteger m_heartbeats = new AtomicInteger();

    /**
     * @param nPort port on localhost, 0 for a free one (kept across stop/start)
     * @param strKeyStore key store with the server's key and certificate, null for plain sockets
     */
    public SAWServer( int nPort, String strKeyStore, String strPassword ) throws IOException, GeneralSecurityException
    {
        m_nPort = nPort;
        m_sslContext = strKeyStore == null ? null : serverContext( strKeyStore, strPassword.toCharArray() );
    }

    public synchronized void start() throws IOException
    {
        ServerSocket ss = m_sslContext == null ? new ServerSocket() : m_sslContext.getServerSocketFactory().createServerSocket();
        ss.setReuseAddress( true );
        ss.bind( new InetSocketAddress( InetAddress.getLoopbackAddress(), m_nPort ) );
        m_nPort = ss.getLocalPort();
        m_serverSocket = ss;
        daemon( () -> accept( ss ), "SAWServer-" + m_nPort );
    }

    public synchronized void stop()
    {
        close( m_serverSocket );
        for( Socket s : m_clients )
            close( s );
        m_clients.clear();
    }

    public int getPort() { return m_nPort; }

    /** Connections open now. */
    public int getConnectionCount() { return m_clients.size(); }

    /** Heartbeats received so far. */
    public int getHeartbeatCount() { return m_heartbeats.get(); }

    private void accept( ServerSocket ss )
    {
        try
        {
            while( true )
            {
                Socket s = ss.accept();
                m_clients.add( s );
                daemon( () -> serve( s ), "SAWServer-" + m_nPort + "-client" );
            }
        }
        catch( IOException e )
        {
            // stopped
        }
    }

    private void serve( Socket s )
    {
        try( s )
        {
            DataInputStream in = new DataInputStream( new BufferedInputStream( s.getInputStream() ) );
            DataOutputStream out = new DataOutputStream( new BufferedOutputStream( s.getOutputStream() ) );
            short minVersion = in.readShort();
            short maxVersion = in.readShort();
            boolean bVersionOk = minVersion <= PROTOCOL_VERSION && PROTOCOL_VERSION <= maxVersion;
            out.writeShort( bVersionOk ? PROTOCOL_VERSION : 0 );
            out.flush();
            if( !bVersionOk )
                return;
            in.readInt();   // process id
            in.readInt();   // process sub id
            out.writeInt( m_nextTraceID.incrementAndGet() );
            out.flush();
            while( true )
            {
                int code;
                try
                {
                    code = in.readInt();
                }
                catch( EOFException e )
                {
                    return;     // the client closed the connection
                }
                byte[] payload = new byte[in.readInt()];
                in.readFully( payload );
                if( code == MSG_HEARTBEAT )
                {
                    m_heartbeats.incrementAndGet();
                    if( payload.length == 0 || payload[0] == 0 )
                        continue;
                    out.writeInt( MSG_HEARTBEAT );
                    out.writeInt( 0 );
                }
                else
                {
                    // Every message other than a heartbeat is echoed back unchanged, whereas the
                    // real Presentation Services processes the request and sends its own answer.
                    out.writeInt( code );
                    out.writeInt( payload.length );
                    out.write( payload );
                }
                out.flush();
            }
        }
        catch( IOException e )
        {
            // connection broken or server stopped
        }
        finally
        {
            m_clients.remove( s );
        }
    }

    private static SSLContext serverContext( String strKeyStore, char[] password ) throws IOException, GeneralSecurityException
    {
        KeyStore ks = KeyStore.getInstance( KeyStore.getDefaultType() );
        try( InputStream in = new FileInputStream( strKeyStore ) )
        {
            ks.load( in, password );
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance( KeyManagerFactory.getDefaultAlgorithm() );
        kmf.init( ks, password );
        SSLContext ctx = SSLContext.getInstance( "TLS" );
        ctx.init( kmf.getKeyManagers(), null, null );
        return ctx;
    }

    private static void daemon( Runnable r, String strName )
    {
        Thread t = new Thread( r, strName );
        t.setDaemon( true );
        t.start();
    }

    private static void close( Closeable c )
    {
        try
        {
            if( c != null )
                c.close();
        }
        catch( IOException e )
        {
            // already closed
        }
    }

    /**
     * Starts one stand-in per port and runs until killed: SAWServer [-ssl KEYSTORE PASSWORD] PORT...
     */
    public static void main( String[] args ) throws Exception
    {
        int i = 0;
        String strKeyStore = null, strPassword = null;
        if( args.length > 2 && args[0].equals( "-ssl" ) )
        {
            strKeyStore = args[1];
            strPassword = args[2];
            i = 3;
        }
        if( i >= args.length )
        {
            System.err.println( "usage: SAWServer [-ssl KEYSTORE PASSWORD] PORT..." );
            System.exit( 2 );
        }
        for( ; i < args.length; i++ )
        {
            SAWServer server = new SAWServer( Integer.parseInt( args[i] ), strKeyStore, strPassword );
            server.start();
            System.out.println( "SAW server stand-in listening on localhost:" + server.getPort() );
        }
        Thread.currentThread().join();
    }
}
