package com.garbeno.analytics.web.sawconnect.loadbalance;

import java.io.PrintWriter;

public interface LoadBalancer{
	/**
	 * @param old_idx previous server idx (for session affilation, retry, ... purposes). Use -1 if none available
	 */
	public int	pickServer(int old_idx);

	/**
	 * Writes a human-readable statistics report to pw.
	 */
	public void		dumpStatistics(PrintWriter pw);
}
