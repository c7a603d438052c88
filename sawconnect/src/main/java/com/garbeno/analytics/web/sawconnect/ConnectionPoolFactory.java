package com.garbeno.analytics.web.sawconnect;

/**
 *  Abstract factory that creates connection pool to different end points.
 *  End point is defined by host and port parameters
 *
 */
public interface ConnectionPoolFactory
{
    /**
     * Builds the pool for one host and port, and may throw on setup failure.
     */
    ConnectionPool createConnectionPool( String host, int port ) throws Exception;
}
