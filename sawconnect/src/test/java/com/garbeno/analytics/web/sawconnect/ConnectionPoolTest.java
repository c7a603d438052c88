package com.garbeno.analytics.web.sawconnect;

import com.garbeno.analytics.stubs.saw.SAWServer;
import com.garbeno.analytics.utils.AbstractConfigException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConnectionPoolTest extends SAWTestSupport
{
    /**
     * Prefix of every pool setting, so POOL + "MaxConnections" names the full property key.
     */
    private static final String POOL = "oracle.bi.presentation.sawconnect.ConnectionPool.";

    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    /**
     * Reads the config through props::getProperty, so a key that is not set reads as null. Keeps
     * the registry for cleanup and returns the pool for the default host and port that
     * serverProperties set.
     */
    private ConnectionPool pool( Properties props ) throws Exception
    {
        ConnectionPoolConfig cfg = new ConnectionPoolConfigReader().readConnectionPoolConfig( props::getProperty );
        m_registry = new ConnectionPoolRegistry( cfg );
        return m_registry.getConnectionPool( cfg.m_strDefaultHost, cfg.m_nDefaultPort );
    }

    @Test
    public void configuresPoolsFromProperties() throws Exception
    {
        SAWServer server = startServer( null, null );
        Properties props = serverProperties( server );
        props.setProperty( POOL + "MaxConnections", "3" );
        props.setProperty( POOL + "ConnectionIdleTimeInSec", "7" );
        props.setProperty( POOL + "HeartbeatFreqInSec", "2" );
        props.setProperty( POOL + "TcpNoDelay", "false" );
        ConnectionPoolConfig cfg = new ConnectionPoolConfigReader().readConnectionPoolConfig( props::getProperty );
        assertEquals( 3, cfg.m_nMaxConnections );
        // Settings given in seconds are held in milliseconds: 7 s becomes 7000 and the heartbeat
        // frequency of 2 s becomes 2000.
        assertEquals( 7000, cfg.m_lIdleDurationMls );
        assertEquals( 2000, cfg.m_lShortHeartbeatFreqMls );
        assertEquals( false, cfg.m_bTcpNoDelay );
        // No Secure or trust store property is set, so no SSL config is built.
        assertNull( cfg.m_sslConfig );

        m_registry = new ConnectionPoolRegistry( cfg );
        ConnectionPool pool = m_registry.getConnectionPool( "localhost", server.getPort() );
        assertEquals( "localhost:" + server.getPort(), pool.getID() );
        // The registry hands back the same pool for the same host and port, not a second one.
        assertSame( pool, m_registry.getConnectionPool( "localhost", server.getPort() ) );

        // A value that is not a number must make the reader throw AbstractConfigException rather
        // than fall back to a default.
        props.setProperty( POOL + "MaxConnections", "many" );
        try
        {
            new ConnectionPoolConfigReader().readConnectionPoolConfig( props::getProperty );
            fail( "a bad number must be refused" );
        }
        catch( AbstractConfigException expected )
        {
        }
    }

    @Test
    public void releasedConnectionComesBackAfterAHeartbeatOverIt() throws Exception
    {
        SAWServer server = startServer( null, null );
        Properties props = serverProperties( server );
        props.setProperty( POOL + "HeartbeatFreqInSec", "1" );
        props.setProperty( POOL + "LongHeartbeatFreqInSec", "2" );
        ConnectionPool pool = pool( props );

        SAWConnection con = pool.getConnection();
        assertEquals( "hello", SAWConnectExample.echo( con, "hello" ) );
        // getTotalBytes counts both directions. The echo sends an 8-byte header (code and length)
        // plus the 5 bytes of "hello", and the answer has the same size, so the total is 2 × 13 =
        // 26.
        assertEquals( 2 * (8 + 5), con.getTotalBytes() );
        pool.releaseConnection( con, ConnectionPool.RELEASE_CON_USED, false );

        // the 1st heartbeat goes on a new socket, the 2nd over the idle pooled connection, asking no reply
        waitFor( "two heartbeats", () -> server.getHeartbeatCount() >= 2 );
        Thread.sleep( 100 );
        // The heartbeat over the pooled connection asked for no reply (a flag byte of 0 in
        // SAWProtocol.sendHeartBeat), so no unread bytes are left on it. The same connection must
        // come back and still carry a clean echo.
        SAWConnection again = pool.getConnection();
        assertSame( con, again );
        assertEquals( "again", SAWConnectExample.echo( again, "again" ) );
        pool.releaseConnection( again, ConnectionPool.RELEASE_CON_USED, false );
    }

    /**
     * Calls getConnection on another thread so that a call that blocks does not hold up the test.
     */
    private static CompletableFuture<SAWConnection> connectionLater( ConnectionPool pool )
    {
        return CompletableFuture.supplyAsync( () -> {
            try
            {
                return pool.getConnection();
            }
            catch( Exception e )
            {
                // Supplier cannot throw checked exceptions, so a failure is wrapped; the future
                // then completes exceptionally and get throws it as an ExecutionException.
                throw new RuntimeException( e );
            }
        } );
    }

    @Test
    public void waitsForAReleasedConnectionAtMaxConnections() throws Exception
    {
        Properties props = serverProperties( startServer( null, null ) );
        props.setProperty( POOL + "MaxConnections", "1" );
        ConnectionPool pool = pool( props );

        SAWConnection con = pool.getConnection();
        CompletableFuture<SAWConnection> waiter = connectionLater( pool );
        // Gives the waiting thread time to reach getConnection and block on the full pool before
        // the test checks it has not finished.
        Thread.sleep( 200 );
        assertFalse( "no second connection above the maximum", waiter.isDone() );
        pool.releaseConnection( con, ConnectionPool.RELEASE_CON_USED, false );
        // Releasing the one connection must hand that same object to the blocked waiter within two
        // seconds.
        assertSame( con, waiter.get( 2, TimeUnit.SECONDS ) );

        // a release that closes the connection frees its place as well
        CompletableFuture<SAWConnection> next = connectionLater( pool );
        Thread.sleep( 200 );
        // The third argument true closes the connection on release. The waiter must then get a
        // newly opened one, not the closed object.
        pool.releaseConnection( con, ConnectionPool.RELEASE_CON_USED, true );
        assertNotSame( con, next.get( 2, TimeUnit.SECONDS ) );
    }

    @Test
    public void idleConnectionsAreClosed() throws Exception
    {
        SAWServer server = startServer( null, null );
        Properties props = serverProperties( server );
        props.setProperty( POOL + "ConnectionIdleTimeInSec", "1" );
        props.setProperty( POOL + "IdleTimeEnforcerFreqInSec", "1" );
        ConnectionPool pool = pool( props );

        SAWConnection con = pool.getConnection();
        pool.releaseConnection( con, ConnectionPool.RELEASE_CON_USED, false );
        waitFor( "idle connection closed", () -> server.getConnectionCount() == 0 );
        assertNotSame( con, pool.getConnection() );
    }

    @Test
    public void connectsOverSSLWhenSecure() throws Exception
    {
        String strKeyStore = new File( m_tmp.getRoot(), "saw.p12" ).getPath();
        // Runs the JDK's keytool to make a one-day EC key pair for CN=localhost in a PKCS12 file.
        // Its output is discarded and only the exit code 0 is checked.
        Process keytool = new ProcessBuilder( new File( System.getProperty( "java.home" ), "bin/keytool" ).getPath(),
                "-genkeypair", "-keystore", strKeyStore, "-storepass", "secret", "-alias", "saw",
                "-keyalg", "EC", "-dname", "CN=localhost", "-validity", "1" )
                .redirectErrorStream( true ).redirectOutput( ProcessBuilder.Redirect.DISCARD ).start();
        assertEquals( 0, keytool.waitFor() );

        Properties props = serverProperties( startServer( strKeyStore, "secret" ) );
        props.setProperty( "oracle.bi.Secure", "true" );
        props.setProperty( "oracle.bi.ssl.TrustStore", strKeyStore );
        props.setProperty( "oracle.bi.ssl.TrustStorePassword", "secret" );
        ConnectionPool pool = pool( props );

        SAWConnection con = pool.getConnection();
        assertEquals( "secret hello", SAWConnectExample.echo( con, "secret hello" ) );
        pool.releaseConnection( con, ConnectionPool.RELEASE_CON_USED, false );
    }
}
