/*
 * Abstract entry point that turns configuration into the load-balancing setup. Data bundles the
 * resulting pools, balancer, pool registry and pool config so readLBConfig can return them
 * together.
 */
package com.garbeno.analytics.web.sawconnect.loadbalance;

import com.garbeno.analytics.utils.AbstractConfig;
import com.garbeno.analytics.utils.AbstractConfigException;
import com.garbeno.analytics.web.sawconnect.ConnectionPool;
import com.garbeno.analytics.web.sawconnect.ConnectionPoolConfig;
import com.garbeno.analytics.web.sawconnect.ConnectionPoolRegistry;

public abstract class LoadBalancerFactory {
	static public class Data {
		public ConnectionPool[]	m_connectionPools;
		/**
		 * LoadBalancerFactoryImpl leaves this null when only one pool is configured.
		 */
		public LoadBalancer		m_LoadBalancer;
		public ConnectionPoolRegistry		m_ConnectionPoolRegistry;
		public ConnectionPoolConfig			m_conPoolConfig;
		public Data (ConnectionPool[] pools, LoadBalancer lb, ConnectionPoolRegistry reg, ConnectionPoolConfig conCof){
			this.m_connectionPools = pools;
			this.m_LoadBalancer = lb;
			this.m_ConnectionPoolRegistry = reg;
			this.m_conPoolConfig = conCof;
		}
	}

	public abstract Data readLBConfig (AbstractConfig cfg) throws AbstractConfigException;
}
