/*
 * Builds the pool set and balancer from configuration. It reads the connection pool settings and
 * creates a registry, then turns the server list parameter into one pool per entry. When that
 * parameter is absent in both spellings, it uses the configured default host and port instead. A
 * balancer is created only when there is more than one pool; otherwise Data carries null.
 */
package com.garbeno.analytics.web.sawconnect.loadbalance;

import com.garbeno.analytics.utils.AbstractConfig;
import com.garbeno.analytics.utils.AbstractConfigException;
import com.garbeno.analytics.web.sawconnect.ConnectionPool;
import com.garbeno.analytics.web.sawconnect.ConnectionPoolConfig;
import com.garbeno.analytics.web.sawconnect.ConnectionPoolConfigReader;
import com.garbeno.analytics.web.sawconnect.ConnectionPoolRegistry;

import java.util.Vector;

/**
 * oracle.bi.presentation.Sawservers=host1.example:9520;host2.example:9510
 */
public class LoadBalancerFactoryImpl extends LoadBalancerFactory {

	public LoadBalancerFactory.Data readLBConfig (AbstractConfig cfg) throws AbstractConfigException {
		try{
			ConnectionPoolConfigReader rdr = new  ConnectionPoolConfigReader();
			ConnectionPoolConfig 		cfg_Con = rdr.readConnectionPoolConfig(cfg);
			ConnectionPoolRegistry		con_pools = new ConnectionPoolRegistry(cfg_Con);
	
			String strUseMultiServers =  cfg.getConfigParam("oracle.bi.presentation.Sawservers");		// uppercase S
			if (strUseMultiServers == null){
				strUseMultiServers =  cfg.getConfigParam("oracle.bi.presentation.sawservers");			/// lowercase s.
			}
			Vector	connetionPools = new Vector ();
			if (strUseMultiServers != null){
				// Entries split on spaces, semicolons, commas, tabs and line breaks, and empty
				// tokens from doubled separators are skipped. A missing or empty port means 9710,
				// so "hostA:9520;;hostB" yields hostA on 9520 and hostB on 9710.
				String[] arrRows = strUseMultiServers.split("[ ;,\r\n\t]");
				for (int i=0; i<arrRows.length;i++){
					if (arrRows[i] == null || arrRows[i].length()==0) continue;
					String[] arrNamePort = arrRows[i].split(":");
					int portToUse = 9710;
					if (arrNamePort.length > 1 && arrNamePort[1].length()>0 ){
						portToUse = Integer.parseInt(arrNamePort[1]);
					}
					connetionPools.add (con_pools.getConnectionPool(arrNamePort[0], portToUse));
				}
			} else {
				// if it is not enabled - just one server is in use
				// use the default server from the connection pool config
				connetionPools.add(con_pools.getConnectionPool(cfg_Con.m_strDefaultHost, cfg_Con.m_nDefaultPort));
			}
			ConnectionPool[] pools = (ConnectionPool[])connetionPools.toArray(new ConnectionPool[0]);
	
			// create load balancer
			LoadBalancerImpl loadBalancer = null;
			if (pools.length > 1){
				LoadBalancerImplConfigReader lbImplRdr = new LoadBalancerImplConfigReader ();
				LoadBalancerImplConfig lbConf = lbImplRdr.readLBConfig(cfg);
				loadBalancer = new LoadBalancerImpl(pools, lbConf);
			}
			return new LoadBalancerFactory.Data (pools, loadBalancer, con_pools, cfg_Con);
		}catch (AbstractConfigException exc){
			// Config errors are rethrown as they are, so they are not wrapped twice.
			throw exc;
		}catch (Exception exc){
			// Any other failure, such as a non-numeric port from parseInt, is wrapped so callers
			// only ever see AbstractConfigException.
			throw new AbstractConfigException(exc);
		}
	}

}
