package com.garbeno.analytics.web.sawconnect;

import com.garbeno.analytics.stubs.saw.SAWServer;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.After;

/**
 *  Stand-in SAW servers on free localhost ports, stopped after each test.
 */
public abstract class SAWTestSupport
{
    private final List<SAWServer> m_servers = new ArrayList<SAWServer>();
    /**
     * Set by subclasses whenever they build a registry; null means there is nothing to shut down.
     */
    protected ConnectionPoolRegistry m_registry;

    protected SAWServer startServer( String strKeyStore, String strPassword ) throws Exception
    {
        // Port 0 lets the server take a free port; getPort then gives the port it actually uses.
        SAWServer server = new SAWServer( 0, strKeyStore, strPassword );
        server.start();
        m_servers.add( server );
        return server;
    }

    /**
     * The registry is shut down first so its timers and pooled connections close before the
     * servers they talk to go away.
     */
    @After
    public void stopAll()
    {
        if( m_registry != null )
            m_registry.shutdown();
        for( SAWServer server : m_servers )
            server.stop();
    }

    /**
     * The Host and Port keys that ConnectionPoolConfigReader takes as the default server, which
     * the pool helper in ConnectionPoolTest connects to.
     */
    static Properties serverProperties( SAWServer server )
    {
        Properties props = new Properties();
        props.setProperty( "oracle.bi.presentation.SAWServer.Host", "localhost" );
        props.setProperty( "oracle.bi.presentation.SAWServer.Port", String.valueOf( server.getPort() ) );
        return props;
    }

    /**
     * Checks the condition every 50 ms for up to 8 seconds and fails with strWhat once the
     * deadline has passed. A condition already true returns at once.
     */
    static void waitFor( String strWhat, BooleanSupplier condition ) throws InterruptedException
    {
        long tsEnd = System.currentTimeMillis() + 8000;
        while( !condition.getAsBoolean() )
        {
            assertTrue( "timed out waiting: " + strWhat, System.currentTimeMillis() < tsEnd );
            Thread.sleep( 50 );
        }
    }
}
