/*
 * Maps each host and port pair to a single ConnectionPool, creating a pool on the first request
 * through a ConnectionPoolFactory and reusing it afterwards. The default factory builds a plain or
 * SSL socket factory from a ConnectionPoolConfig and hands that configuration's settings to each
 * pool. A process-wide instance comes from getStaticConnectionPoolRegistry, and shutdown stops
 * every pool the registry holds.
 */
package com.garbeno.analytics.web.sawconnect;

import com.garbeno.analytics.utils.ssl.SSLContextFactory;

import java.util.HashMap;
import java.util.Iterator;

/**
 *
 *  -- Keeps one connection pool per endpoint - e.g. host:port
 * combination 
 */
public class ConnectionPoolRegistry
{
    private static ConnectionPoolRegistry m_pStaticConnectionPoolRegistry;
    ConnectionPoolFactory m_fact;
    HashMap               m_mapOfConnectionPools = new HashMap();

    // Return connection pool registry
    public static ConnectionPoolRegistry getStaticConnectionPoolRegistry( ConnectionPoolConfig cfg )
    {
        // Locks on the registry's Class object, looked up by name on first use and cached in
        // registryClass, so concurrent first calls create only one instance.
        synchronized( registryClass != null ? registryClass : (registryClass = loadClass("com.garbeno.analytics.web.sawconnect.ConnectionPoolRegistry") ) )
        {
            // The config matters only on the first call; later calls return the existing registry
            // whatever cfg they pass.
            if( m_pStaticConnectionPoolRegistry == null )
                m_pStaticConnectionPoolRegistry = new ConnectionPoolRegistry( cfg );
                
            return m_pStaticConnectionPoolRegistry;
        }
    }
    
    /**
     *
     *  Creates connection pool registry whose pools are created from the given configuration.
     */
    public ConnectionPoolRegistry( ConnectionPoolConfig cfg )
    {
        m_fact = new ConnectionPoolFactoryImpl( cfg );
    }
    
    public ConnectionPoolRegistry( ConnectionPoolFactory fact )
    {
        m_fact = fact;
    }
    

    
    /**
     * Get-or-create under the registry lock, so two threads asking for the same endpoint receive
     * the same pool; if the factory throws, nothing is stored and the next call tries again.
     */
    public synchronized ConnectionPool getConnectionPool( String strHostName, int nPort ) throws Exception
    {
        Endpoint endPoint = new Endpoint( strHostName, nPort );
        ConnectionPool pool = (ConnectionPool) m_mapOfConnectionPools.get( endPoint );
        
        if( pool == null )
        {
            pool = m_fact.createConnectionPool( strHostName, nPort );
            m_mapOfConnectionPools.put( endPoint, pool );
        }
        
        return pool;
    }
    
    /**
     * Pools are shut down and forgotten, so a later getConnectionPool for the same endpoint builds
     * a fresh pool.
     */
    public synchronized void shutdown()
    {
        Iterator it = m_mapOfConnectionPools.values().iterator();
        
        while( it.hasNext() )
        {
            ((ConnectionPool) it.next()).shutdown();
        }
        m_mapOfConnectionPools.clear();
    }
    
    static Class registryClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is reported as an Error that carries the original exception as its
            // cause.
            throw (NoClassDefFoundError)
                    (new NoClassDefFoundError().initCause(e));
        }
    }
    
   /**
    * Map key; equal host strings with equal ports make equal keys.
    */
   private static class Endpoint
   {
        public Endpoint( String strHost, int nPort )
        {
            m_strHost = strHost;
            m_nPort = nPort;
        }
        
       public int hashCode()
       {
           // Equal endpoints hash equally because both terms come from the compared fields; e.g. a
           // host hash of -50 with port 9710 gives 50 - 9710 = -9660.
           return Math.abs( m_strHost.hashCode() ) - Math.abs(m_nPort);
       } 
       
       public boolean equals( Object object)
       {
           if( object instanceof Endpoint )
           {
               Endpoint x = (Endpoint) object;
               return (x.m_strHost.equals(m_strHost) && 
                       x.m_nPort == m_nPort);
           }
           else
               return false;   
       }
       public String m_strHost;
       public int m_nPort;
   }
   
   private static class ConnectionPoolFactoryImpl  implements ConnectionPoolFactory
   {
       ConnectionPoolConfig m_config;
       
       ConnectionPoolFactoryImpl( ConnectionPoolConfig config )
       {
           // A null config gives pools the field defaults of ConnectionPoolConfig.
           m_config = config  == null ? new ConnectionPoolConfig() : config;
       }
       
       public ConnectionPool createConnectionPool( String host, int port ) throws Exception
       {
           ConnectionPoolSocketFactoryImpl sf;
           
           // Plain TCP unless SSL settings were read; the SSL path passes the client socket
           // factory from SSLContextFactory, whose createSocket is invoked reflectively.
           if( m_config.m_sslConfig == null )
               sf = new ConnectionPoolSocketFactoryImpl( host, port);
           else
               sf = new ConnectionPoolSocketFactoryImpl( 
                       SSLContextFactory.getClientSSLSocketFactory(m_config.m_sslConfig), host, port );
               
                
           // The pool id is host + ":" + port, so port 9710 yields an id ending in ":9710".
           return new ConnectionPool(m_config.m_nMinConnections, 
                                     m_config.m_nMaxConnections, 
                                     m_config.m_lIdleDurationMls, 
                                     m_config.m_lIdleCheckFreqMls,
                                     m_config.m_lShortHeartbeatFreqMls,
                                     m_config.m_lLongHeartbeatFreqMls,
                                     m_config.m_bUseNewSocketForHearbeat, 
                                     m_config.m_bTcpNoDelay,
                                     host+":"+port,
                                     sf);
       }
   }
   
} // class
