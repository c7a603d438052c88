/*
 * Keeps a bounded pool of handshaken SAW connections to one endpoint, shared by threads that
 * borrow them with getConnection and hand them back with releaseConnection. Every change to the
 * two connection collections happens under the pool's monitor, and borrowers wait on that monitor
 * when all slots are taken. A Timer runs two periodic tasks: one closes available connections idle
 * past the configured duration, the other sends heartbeats and tracks their failures, and runs
 * only when the new-socket heartbeat flag is false. Completed requests, pings and failed connects
 * are reported to an optional load-balancer collector, which also reads live statistics of in-use
 * connections through a callback.
 */
package com.garbeno.analytics.web.sawconnect;

import com.garbeno.analytics.web.sawconnect.loadbalance.LoadBalancerDataCollector;
import com.garbeno.analytics.web.sawconnect.loadbalance.RequestsStats;
import com.garbeno.analytics.web.sawconnect.loadbalance.ServerLoadStatistics;
import com.garbeno.analytics.web.sawconnect.sawprotocol.SAWProtocol;
import com.garbeno.analytics.web.sawconnect.sawprotocol.SAWProtocolException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 *
 *  Class representing pool of connecions
 */
public class ConnectionPool 
{
    /**
     * Supplies a connected raw socket; createNewConnection adds the version handshake and trace-ID
     * exchange on top of it.
     */
    interface SocketFactory
    {
        Socket createSocket() throws IOException;    
    }
    
    SocketFactory m_socketFactory;
    
    private int m_iMinC, m_iMaxC;
    private long m_lIdleDuration;
    private boolean m_bNoDelay = true;
    /**
     * Connections currently lent out; their count plus the available list's size is what
     * getConnection compares against the maximum.
     */
    private HashSet m_lstSocketsInUse = new HashSet();
    /**
     * Ordered most recently released first: releaseConnection adds at the head and getConnection
     * takes from the head, so the tail holds the connections idle longest, which cleanUp relies
     * on.
     */
    private LinkedList m_lstSocketsAvail = new LinkedList();
    private boolean m_bCreateNewSocketsForHearbeat ;
    private String m_id;
    
    public String getID(){return m_id;} 

    public ConnectionPool(int iMinC, 
                          int iMaxC, 
                          long lIdleDuration, 
                          long iIdleEnforceTimeout,
                          long lShortHeartbeatFreqMls,
                          long lLongHeartbeatFreqMls,
                          boolean bCreateNewSocketsForHearbeat,
                          boolean bNoDelay,
                          String id,
                          SocketFactory socketFactory)
    {
        m_socketFactory = socketFactory;
        m_id = id;
        m_iMinC         = iMinC;
        m_iMaxC         = iMaxC;
        m_bNoDelay         = bNoDelay;
        m_lIdleDuration = lIdleDuration;
        m_bCreateNewSocketsForHearbeat = bCreateNewSocketsForHearbeat;
        // Number of heartbeat ticks in one long-heartbeat period; with the defaults 30000 / 10000
        // = 3, so ticks 0, 3, 6 and so on are long. A long period shorter than the short one gives
        // 0, which is raised to 1 so every tick is long.
        m_nShortHeratbeatsPerLong = lLongHeartbeatFreqMls / lShortHeartbeatFreqMls;
        if( m_nShortHeratbeatsPerLong == 0 )
            m_nShortHeratbeatsPerLong = 1;
        
        m_timer.schedule(new TimerTask(){
            public void run()
            {
                // Closes available connections whose checkpoint is older than now minus the idle
                // duration; e.g. an idle duration of 240000 ms at time 1000000 closes those
                // checkpointed before 760000.
                cleanUp( System.currentTimeMillis() - m_lIdleDuration );
            }
        }, iIdleEnforceTimeout, iIdleEnforceTimeout);   // Enforce idle duration once per timeout

        // java.util.Timer runs both tasks on its one thread, so a heartbeat that blocks also
        // delays the idle cleanup.
        if( bCreateNewSocketsForHearbeat == false )
            m_timer.schedule(new TimerTask(){
                public void run()
                {
                    sendHeartBeat();
                    
                    // if short heartbeat were not successful than terminate idle sockets,
                    // in hope that they are broken
                    if( m_bShortHeartbeatDisabled && m_dataCollector != null && m_dataCollector.getServerK() == 0 )
                        disconnectAllSockets();
                }
            }, lShortHeartbeatFreqMls, lShortHeartbeatFreqMls);   // Send “short" heartbeat every “short" interval 
    }
    
    /**
     * Stops both timer tasks and closes only the available connections; connections still lent out
     * are left with their borrowers.
     */
    public void destroy()
    {
        m_timer.cancel();
        while( m_lstSocketsAvail.isEmpty() == false )
        {
            SAWConnection con = (SAWConnection) m_lstSocketsAvail.removeLast();
            con.close();
        }
    }

    /**
     * Takes an available connection, creates a new one while below the maximum,
     * or waits until a connection is released.
     */
    public  synchronized SAWConnection getConnection() throws IOException
    {
        SAWConnection con = null;
        
        try
        {
            while( true ) // exit loop by break or exception
            {
                // An available connection is always preferred, so a new socket is opened only when
                // the list is empty.
                if( m_lstSocketsAvail.isEmpty() == false )
                {
                    con = (SAWConnection) m_lstSocketsAvail.removeFirst();
                    break;
                }
                
                   // Example: with a maximum of 128, 128 lent out and none available, the loop
                   // reaches wait(), which gives up the monitor until releaseConnection or cleanUp
                   // calls notifyAll. createNewConnection runs with the monitor held, so other
                   // borrowers and releasers block during its handshake.
                   if( m_lstSocketsInUse.size() + m_lstSocketsAvail.size() < m_iMaxC )
                   {
                    con = createNewConnection();        // can throw exception
                    break;
                   }
                   
                   wait();
            }   
        }
        catch( InterruptedException ie )
        {
            // Interruption is turned into IOException so callers deal with a single failure type.
            throw new IOException("Unexpected InterruptedException occured");
        }
        
        m_lstSocketsInUse.add( con );
        // Stamps the borrow time; releaseConnection and the statistics callback measure elapsed
        // time from this stamp.
        con.checkPoint();
        return con;
    }
    
    /**
     * Removes the connection from the in-use set, then either puts it at the head of the available
     * list or closes it; both paths notify waiting borrowers, since a connection or a slot has
     * just become free.
     */
    public synchronized void releaseConnection( SAWConnection con, int nFlags, boolean bClose)
    {
        m_lstSocketsInUse.remove( con );
        // Read before the connection is checkpointed again below, so the reported duration spans
        // from getConnection to this release.
        long startTs = con.getCheckPointTS();
        long dataRead = con.getTotalBytes();
        
        if( bClose == false )
        {
            con.checkPoint();
            m_lstSocketsAvail.addFirst( con );
            notifyAll();
        }
        else
        {
            con.close();
            notifyAll();
        }   
        // Flags are bit masks: USED|PING (0x05) reports a success with request type 1,
        // USED|FAILED|PING (0x07) reports a failure, and without USED nothing is reported. Type 2
        // is sent by createNewConnection for failed connects.
        if( (nFlags & RELEASE_CON_USED) != 0 && m_dataCollector != null )
        {
            m_dataCollector.onRequestCompleted(System.currentTimeMillis() - startTs, 
                                               dataRead, 
                                               (nFlags & RELEASE_CON_FAILED) == 0, 
                                               (nFlags & RELEASE_CON_PING) == 0 ? 0 : 1);
        }
    }
    
    private final boolean m_bDebugHeartbeat = false;
    
    /**
     * Failure handling is a two-step state machine: the first failure sets
     * m_bPreviousHeartbeatFailed, a second consecutive one disables short heartbeats; from then
     * only long heartbeats run, and the first success clears both flags.
     */
    private void sendHeartBeat()
    {
        // Tested before the increment, so the very first tick (count 0) is a long heartbeat.
        boolean bLongHeartbeat = m_HeartBeatCount % m_nShortHeratbeatsPerLong == 0;
        m_HeartBeatCount++;

        // short heartbeats are skipped while they are disabled
        if( bLongHeartbeat == false && m_bShortHeartbeatDisabled == true )
            return;
        
        boolean bCreatedNew = false;
        // Snapshot of the state before this attempt, deciding whether a failure here is the first
        // or the second in a row.
        boolean bPreviousFailed = m_bPreviousHeartbeatFailed;
        SAWConnection con;

        try
        {
            // A heartbeat on a new socket marks the connection so that it
            // will be closed
            if( bLongHeartbeat == true || m_bPreviousHeartbeatFailed == true)       // create new conection for heartbeat
            {
                con = createNewConnection();
                bCreatedNew = true;
            }
            else
            {
                // A short heartbeat borrows a pooled connection, which blocks in getConnection
                // while the pool is full.
                con = getConnection();
            }
        }
        catch( Exception ioe )
        {
            // Client side or SAW-server problem and either way OFF until one of the
            // long heartbeats will leave it us know that connection is back
            if( bPreviousFailed )
                m_bShortHeartbeatDisabled = true;
            else
                m_bPreviousHeartbeatFailed = true;
            
            return;
        }
        
        try
        {
            // The input stream is passed only when a collector is attached; otherwise null is
            // passed.
            SAWProtocol.sendHeartBeat( con.getOutputStream().getBaseStream(),
                                       m_dataCollector == null ? null : con.getInputStream().getBaseStream());
            // SendHeartBeatSucceeded
            releaseConnection( con, RELEASE_CON_USED | RELEASE_CON_PING, bCreatedNew );
            // A newly created socket is closed after use (bClose is bCreatedNew) while a pooled
            // one goes back to the pool; either way success re-enables short heartbeats.
            m_bPreviousHeartbeatFailed = false;
            m_bShortHeartbeatDisabled = false;
        }
        catch( IOException ioe )
        {
            // A connection that failed the heartbeat is closed rather than returned to the pool.
            releaseConnection( con, RELEASE_CON_USED | RELEASE_CON_FAILED | RELEASE_CON_PING, true);
            
            // Client side or SAW-server problem and either way OFF until one of the
            // long heartbeats will leave it us know that connection is back
            if( bPreviousFailed )
                m_bShortHeartbeatDisabled = true;
            else
                m_bPreviousHeartbeatFailed = true;
        }
    }
    
    /**
     * Walks the available list from its tail, the longest idle end, and stops at the first
     * connection still inside the idle window, since every connection nearer the head was released
     * later.
     */
    private void cleanUp( long tsOlderFrom ) 
    {
        List lstToClose = new Vector();
        
        boolean bSockClosed = false;
        
        synchronized (this)
        {
            while( m_lstSocketsAvail.isEmpty() == false )
            {
                SAWConnection con = (SAWConnection) m_lstSocketsAvail.getLast();

                if( con.getCheckPointTS() < tsOlderFrom )
                {
                    m_lstSocketsAvail.removeLast();
                    bSockClosed = true;
                    lstToClose.add( con );
                }
                else
                    break;
            }
            
            // Removing connections lowers the total count, so a waiting borrower may now be
            // allowed to open a new one.
            if( bSockClosed == true )
            {
                // Send event to the possible waiter
                notifyAll();
            }
        }       // synchronized
    
        // close sockets
        ListIterator it = lstToClose.listIterator();
        // Closing happens after the monitor is released so slow socket closes do not stall
        // borrowers.
        while( it.hasNext() )
        {
            SAWConnection con = (SAWConnection) it.next();
            con.close();
        }
    }
    
    /**
     * Like destroy, but also shuts down the attached collector; ConnectionPoolRegistry.shutdown
     * calls this for each pool.
     */
    public synchronized void shutdown()
    {   
        // Close all available sockets
        ListIterator it = m_lstSocketsAvail.listIterator();
        
        while( it.hasNext() )
        {
            SAWConnection con = (SAWConnection) it.next();
            con.close();
        }
        
        // Sockets in use are not cleared.
        m_lstSocketsAvail.clear();
        
        // Close all scheduled tasks
        m_timer.cancel();
        
        // Shutdown load balanser functionality
        if( m_dataCollector != null )
            m_dataCollector.shutdown();
    }
    
    /**
     * Called from the heartbeat task when short heartbeats are disabled and the collector's
     * getServerK() returns 0; only available connections are dropped.
     */
    private void disconnectAllSockets()
    {
        // closing sockets could take time, so don't do it in 
        // synchronoized block
        SAWConnection [] consToClose;
        
        synchronized( this )
        {
            consToClose = new SAWConnection[m_lstSocketsAvail.size()];
            consToClose = (SAWConnection [])m_lstSocketsAvail.toArray(consToClose);
            m_lstSocketsAvail.clear();
        }
        
        // disconnect connections
        for( int lc = 0; lc < consToClose.length; lc++ )
            consToClose[lc].close();
    }
    
    // Protocol version of the driver
    final short m_ProtocolVersion = 1;
    
    // Connection tracing
    private static Random m_rand = new Random(System.currentTimeMillis());
    /**
     * Shared by every pool of this class and sent with each connection's trace request;
     * m_ProcessSubID is drawn separately for each pool instance.
     */
    private static int    m_ProcessID = m_rand.nextInt();
    private        int    m_ProcessSubID = m_rand.nextInt();
    /**
     * Opens a socket, applies the no-delay setting, exchanges the version handshake and the
     * trace-ID request, then wraps the socket with the trace ID the server returned. getConnection
     * calls it with the monitor held; sendHeartBeat calls it without the monitor for long
     * heartbeats.
     */
    private SAWConnection createNewConnection( ) throws IOException
    {
        Socket       sock = null;
        
        // Try to establish TCP connection
        try
        {
            sock = m_socketFactory.createSocket();
            sock.setTcpNoDelay( m_bNoDelay );
            OutputStream ostrm = sock.getOutputStream();
            InputStream  istrm = sock.getInputStream();
            
            // Try to complete SAW handshake protocol on new conneciton
            SAWProtocol.sendHandshake( m_ProtocolVersion, m_ProtocolVersion, ostrm);
            short status = SAWProtocol.readHandshakeResponse(istrm);
            
            // Only an exact echo of the protocol version is accepted; any other status fails the
            // connection.
            if( status == m_ProtocolVersion )
            {
                // Connection succeeded. Try to send TRACE id 
            }
            else
                throw new SAWProtocolException();
            
            SAWProtocol.sendTraceIDMessage( ostrm, m_ProcessID, m_ProcessSubID);
            int nTraceID = SAWProtocol.readTraceIDResponse( istrm );
            
            // Initialized connection
            SAWConnection con = new SAWConnection( sock, nTraceID );
            return con;
        }
        catch( IOException ioe )
        {
            // report connection failure
            if( m_dataCollector != null )
            {
                // Collector calls are made under the pool monitor, as in releaseConnection,
                // matching the lock that getSyncObject hands to the collector.
                synchronized (this)
                {
                    m_dataCollector.onRequestCompleted( 0, 0, false, 2 );
                }
            }
            // The partly set-up socket is closed before rethrowing, so a failed handshake leaves
            // no open socket behind.
            if( sock != null ) sock.close();
            throw ioe;
        }
    }
    
    /**
     * Attaches the collector and gives it a callback that snapshots the in-use connections.
     */
    public void setLDDataCollector( LoadBalancerDataCollector x )
    {
        m_dataCollector = x;        
        x.setServerLoadStatistics( new ServerLoadStatistics(){
            public RequestsStats getCurRequestsStats()
            {
                long tsCurTime;
                long[] tarrElapsedTime;
                long[] tarrBytesProcessed;
                // Taken once before locking so that every elapsed time shares one reference
                // instant; e.g. a connection checkpointed at 1000 ms and read at 1500 ms reports
                // 500.
                tsCurTime = System.currentTimeMillis();
                RequestsStats rs;
                
                synchronized(ConnectionPool.this)
                {
                    // Sized and filled under the same lock, so the set cannot change between
                    // sizing the arrays and iterating.
                    tarrBytesProcessed = new long[ m_lstSocketsInUse.size() ];
                    tarrElapsedTime = new long[ m_lstSocketsInUse.size() ];
                    final Iterator it = m_lstSocketsInUse.iterator();
                    for( int lc = 0; lc < tarrElapsedTime.length; lc++ )
                    {
                        SAWConnection con = (SAWConnection )it.next();
                        tarrElapsedTime[lc] =  tsCurTime - con.getCheckPointTS();
                        tarrBytesProcessed[lc] = con.getTotalBytes();
                    }
                    rs = new RequestsStats(tarrElapsedTime, tarrBytesProcessed);
                }
                return rs;
            }

            public Object getSyncObject()
            {
                return ConnectionPool.this;
            }});
    }
    
    // Public constants
    public static final int RELEASE_CON_USED = 0x01;
    public static final int RELEASE_CON_FAILED = 0x02;
    public static final int RELEASE_CON_PING = 0x04;
    
    // Private data
    private Timer m_timer = new Timer();
    LoadBalancerDataCollector m_dataCollector;
    boolean   m_bPreviousHeartbeatFailed = false;
    boolean   m_bShortHeartbeatDisabled = false;
    /**
     * Ticks since the pool started; compared modulo m_nShortHeratbeatsPerLong to decide which
     * ticks are long heartbeats.
     */
    long      m_HeartBeatCount = 0;
    /**
     * Overwritten in the constructor; 3 is only its value before the constructor body runs.
     */
    long      m_nShortHeratbeatsPerLong = 3;
}
