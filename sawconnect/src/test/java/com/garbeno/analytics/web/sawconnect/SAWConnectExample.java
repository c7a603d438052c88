package com.garbeno.analytics.web.sawconnect;

import com.garbeno.analytics.web.sawconnect.loadbalance.LoadBalancerFactory;
import com.garbeno.analytics.web.sawconnect.loadbalance.LoadBalancerFactoryImpl;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 *  Example: pools to two SAW servers behind the load balancer; one request over a pooled connection.
 *  Argument: the servers, default "localhost:9710;localhost:9711" (see README, section sawconnect).
 */
public class SAWConnectExample
{
    public static void main( String[] args ) throws Exception
    {
        Properties props = new Properties();
        props.setProperty( "oracle.bi.presentation.Sawservers", args.length > 0 ? args[0] : "localhost:9710;localhost:9711" );
        LoadBalancerFactory.Data lb = new LoadBalancerFactoryImpl().readLBConfig( props::getProperty );

        // The returned index selects a pool in m_connectionPools.
        ConnectionPool pool = lb.m_connectionPools[ lb.m_LoadBalancer.pickServer( -1 ) ];
        SAWConnection con = pool.getConnection();
        System.out.println( pool.getID() + " answered: " + echo( con, "hello" ) );
        pool.releaseConnection( con, ConnectionPool.RELEASE_CON_USED, false );

        // Stops the pools' timers; their threads are not daemons and would keep the JVM running.
        lb.m_ConnectionPoolRegistry.shutdown();
    }

    /**
     * Sends one message (int code, int length, payload) and reads the answer; the stand-in SAW server echoes it.
     */
    static String echo( SAWConnection con, String strText ) throws IOException
    {
        byte[] payload = strText.getBytes( StandardCharsets.UTF_8 );
        DataOutputStream out = new DataOutputStream( con.getOutputStream() );
        // Any code other than SAWProtocol.MSG_HEARTBEAT is the caller's own traffic; the answer
        // must carry the same code.
        out.writeInt( 7 );
        out.writeInt( payload.length );
        out.write( payload );
        out.flush();

        DataInputStream in = new DataInputStream( con.getInputStream() );
        if( in.readInt() != 7 )
            throw new IOException( "unexpected answer" );
        byte[] answer = new byte[ in.readInt() ];
        // readFully waits for the whole payload, where a plain read may return fewer bytes.
        in.readFully( answer );
        return new String( answer, StandardCharsets.UTF_8 );
    }
}
