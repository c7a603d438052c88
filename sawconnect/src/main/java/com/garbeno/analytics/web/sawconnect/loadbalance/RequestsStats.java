package com.garbeno.analytics.web.sawconnect.loadbalance;

/**
 * Requests in progress on a server: for each one, the time elapsed since it started and the bytes transmitted.
 */
public class RequestsStats {
	/**
	 * Both arrays are kept as given, not copied; index i describes one request in both.
	 */
	public RequestsStats (long[] elapsedMls, long[] bytesTransmitted){
		this.m_DurationMls = elapsedMls;
		this.m_lBytesTransmitted = bytesTransmitted;
	}

	public final long[]	m_DurationMls;
	public final long[]	m_lBytesTransmitted;
}
