package com.garbeno.analytics.web.sawconnect.loadbalance;

import java.io.PrintWriter;

/**
 * Analytics NNQ load balancing. An interface to statistics collector
 */
public interface LoadBalancerDataCollector {

	/**
	 * Any value other than REQUEST_PING or REQUEST_CONNECT is handled as a normal request by the
	 * implementation.
	 */
	public static int	REQUEST_NORMAL	= 0;
	public static int	REQUEST_PING	= 1;
	public static int	REQUEST_CONNECT	= 2;

	/**
	 * Sets the source of the current requests statistics.
	 */
	public void setServerLoadStatistics(ServerLoadStatistics stats);

	/**
	 * Relative server weight; the implementation returns 0 for a server declared down.
	 */
	public double getServerK();

	/**
	 * @param typeOfTheRequest: LoadBalancerDataCollector.REQUEST_NORMAL, LoadBalancerDataCollector.REQUEST_PING or
	 * LoadBalancerDataCollector.REQUEST_CONNECT
	 */
	public void onRequestCompleted(long durationMls, long bytesTransmitted, boolean success, int typeOfTheRequest);

	public void dumpStatistics(PrintWriter pw);

	public void shutdown();
}
