package com.garbeno.analytics.web.sawconnect.loadbalance;

/**
 * Source of the statistics of the requests in progress on one server (its connection pool).
 */
public interface ServerLoadStatistics {

	/**
	 * Read while holding the lock of getSyncObject(), which guards these statistics.
	 */
	public RequestsStats getCurRequestsStats();

	/**
	 * @return the object that guards the statistics
	 */
	public Object getSyncObject();
}
