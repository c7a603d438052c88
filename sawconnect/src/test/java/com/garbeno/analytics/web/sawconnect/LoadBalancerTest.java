package com.garbeno.analytics.web.sawconnect;

import com.garbeno.analytics.stubs.saw.SAWServer;
import com.garbeno.analytics.web.sawconnect.loadbalance.LoadBalancer;
import com.garbeno.analytics.web.sawconnect.loadbalance.LoadBalancerFactory;
import com.garbeno.analytics.web.sawconnect.loadbalance.LoadBalancerFactoryImpl;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.junit.Test;

public class LoadBalancerTest extends SAWTestSupport
{
    /**
     * Kept as fields so tests can stop, restart and count the connections of each server. Index 0
     * in the pool array is m_first and index 1 is m_second, following their order in the
     * Sawservers list.
     */
    private SAWServer m_first, m_second;

    private LoadBalancerFactory.Data twoServers( Properties props ) throws Exception
    {
        m_first = startServer( null, null );
        m_second = startServer( null, null );
        // Servers are given as host:port entries separated by ";".
        props.setProperty( "oracle.bi.presentation.Sawservers", "localhost:" + m_first.getPort() + ";localhost:" + m_second.getPort() );
        // A 100 ms update frequency lets the balancer take up changes in the servers' state
        // quickly enough for waitFor.
        props.setProperty( "oracle.bi.presentation.sawconnect.LoadBalancer.UpdateFreqMls", "100" );
        LoadBalancerFactory.Data lb = new LoadBalancerFactoryImpl().readLBConfig( props::getProperty );
        m_registry = lb.m_ConnectionPoolRegistry;
        return lb;
    }

    /**
     * Asks for 200 choices and returns the distinct pool indices. With many draws, a server the
     * balancer still uses shows up in the set even if single picks vary.
     */
    private static Set<Integer> picks( LoadBalancer lb )
    {
        Set<Integer> picked = new HashSet<Integer>();
        for( int i = 0; i < 200; i++ )
            picked.add( lb.pickServer( -1 ) );
        return picked;
    }

    @Test
    public void balancesBetweenTwoServers() throws Exception
    {
        LoadBalancerFactory.Data lb = twoServers( new Properties() );
        assertEquals( 2, lb.m_connectionPools.length );
        assertEquals( Set.of( 0, 1 ), picks( lb.m_LoadBalancer ) );

        for( ConnectionPool pool : lb.m_connectionPools )
        {
            SAWConnection con = pool.getConnection();
            assertEquals( pool.getID(), SAWConnectExample.echo( con, pool.getID() ) );
            pool.releaseConnection( con, ConnectionPool.RELEASE_CON_USED, false );
        }
        assertEquals( 1, m_first.getConnectionCount() );
        assertEquals( 1, m_second.getConnectionCount() );
    }

    @Test
    public void heartbeatsTakeADeadServerOutAndBackIn() throws Exception
    {
        Properties props = new Properties();
        props.setProperty( "oracle.bi.presentation.sawconnect.ConnectionPool.HeartbeatFreqInSec", "1" );
        props.setProperty( "oracle.bi.presentation.sawconnect.ConnectionPool.LongHeartbeatFreqInSec", "1" );
        // Heartbeats run every second and no failed pings are tolerated, so a stopped server is
        // noticed well within waitFor's 8-second limit.
        props.setProperty( "oracle.bi.presentation.sawconnect.LoadBalancer.PingsFailedBeforeDeclaredDead", "0" );
        LoadBalancer lb = twoServers( props ).m_LoadBalancer;

        m_second.stop();
        waitFor( "the dead server left out", () -> picks( lb ).equals( Set.of( 0 ) ) );
        m_second.start();
        waitFor( "the server back in", () -> picks( lb ).contains( 1 ) );
    }

    @Test
    public void shutdownClosesConnectionsAndStopsTimers() throws Exception
    {
        // Threads that already exist before the test starts are excluded, so only threads the
        // balancer and pools create are checked after shutdown.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        LoadBalancerFactory.Data lb = twoServers( new Properties() );
        for( ConnectionPool pool : lb.m_connectionPools )
            pool.releaseConnection( pool.getConnection(), ConnectionPool.RELEASE_CON_USED, false );

        lb.m_ConnectionPoolRegistry.shutdown();
        waitFor( "connections closed", () -> m_first.getConnectionCount() + m_second.getConnectionCount() == 0 );
        // Passes once no non-daemon thread remains that was absent at the start. Daemon threads
        // are ignored because they do not keep the JVM alive.
        waitFor( "timers stopped", () -> {
            for( Thread t : Thread.getAllStackTraces().keySet() )
                if( !t.isDaemon() && !before.contains( t ) )
                    return false;
            return true;
        } );
    }
}
