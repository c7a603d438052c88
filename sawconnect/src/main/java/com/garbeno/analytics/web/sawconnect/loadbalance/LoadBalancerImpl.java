package com.garbeno.analytics.web.sawconnect.loadbalance;

import com.garbeno.analytics.web.sawconnect.ConnectionPool;

import java.io.PrintWriter;
import java.util.Random;

public class LoadBalancerImpl implements LoadBalancer {

	public LoadBalancerImpl (ConnectionPool[] pools, LoadBalancerImplConfig conf)
											throws Exception{
		this.m_config = conf;
		this.m_dataCollectors = new LoadBalancerDataCollector [pools.length];
		this.m_arrConnectionPoolIDs = new String [pools.length];
		// A pool's position in the array is its server index in pickServer.
		for (int	i=0; i<pools.length; ++i){
			m_dataCollectors[i] = createLoadBalancerDataCollector ();
			pools[i].setLDDataCollector (m_dataCollectors[i]);
			this.m_arrConnectionPoolIDs[i] = pools[i].getID();
		}
		this.m_dblKeepSessionTreshholdK = conf.m_dblKeepSessionTreshholdK;
		this.m_lUpdateFreqMls = conf.m_lUpdateFreqMls;

		this.m_alwaysKeepSessionAffiliation = conf.m_alwaysKeepSessionAffiliation;

		// The threshold is a share per server: K 0.5 with 2 pools gives 0.25.
		this.m_dblKeepSessionTreshhold = this.m_dblKeepSessionTreshholdK/pools.length;

		this.m_nStrategy = conf.m_nStrategy;
	}

	/**
	 * returns server index to use.
	 *
	 * @param m_requestedServerIdx is a prefered server index. It is good to try keeping this index because of the session affiliation.
	 *        it could return the same index value if the current situation is bit not ideal
	 */
	public int pickServer(int m_requestedServerIdx) {
		CachedCoefficients cachedCoefficients = getCachedCoefficients ();
		// an index out of range means it is not set - usual scenario.
		if (m_requestedServerIdx >= 0 && m_requestedServerIdx < cachedCoefficients.m_serverKs.length){
			//
			if (cachedCoefficients.m_bAllDisabled || m_alwaysKeepSessionAffiliation){
				// well, it means that the sever is down - but we let caller make decision about what to do
				// so here we do nothing. If all servers are down - we will get exception from the connection lib level.
				return m_requestedServerIdx;
			} else {
				// normal situation
				if (m_requestedServerIdx==0 && cachedCoefficients.m_serverKs[0] > m_dblKeepSessionTreshhold){
					// m_serverKs is cumulative, so a server's own share is its value minus the one
					// before it. With {0.2, 0.7, 1.0}, server 1 has 0.5 and keeps the session only
					// if that exceeds the threshold.
					return m_requestedServerIdx;
				} else
				if (	m_requestedServerIdx>0 &&
						cachedCoefficients.m_serverKs[m_requestedServerIdx] - cachedCoefficients.m_serverKs[m_requestedServerIdx-1] > m_dblKeepSessionTreshhold){
					return m_requestedServerIdx;
				}
			}
		}

		if (cachedCoefficients.m_bAllDisabled)
			return 0;	// pick first and let him throw an exception

		// Takes the first index whose cumulative value is nonzero.
		if (m_nStrategy==LoadBalancerImplConfig.LOADBALANCE_FAILOVER){
			for (int i=0; i<cachedCoefficients.m_serverKs.length;++i){
				if (cachedCoefficients.m_serverKs[i] != 0)
					return i;
			}
			return cachedCoefficients.m_serverKs.length-1;
		}

		// yeah, flip a coin then
		double serverK = m_randSrc.nextDouble();
		if (serverK < cachedCoefficients.m_serverKs[0])
			return 0;
		for (int i=1; i<cachedCoefficients.m_serverKs.length; ++i){
			if ((serverK >= cachedCoefficients.m_serverKs[i-1] && cachedCoefficients.m_serverKs[i]>serverK))
				return i;
		}
		// we should not be here, but...
		return cachedCoefficients.m_serverKs.length-1;
	}

	public void	dumpStatistics (PrintWriter pw){
		for (int i=0; i<this.m_dataCollectors.length;++i){
			 pw.print (this.m_arrConnectionPoolIDs[i]);
			 pw.println (":");
			 m_dataCollectors[i].dumpStatistics(pw);
			 pw.print ("\n\n\n\n");
		}
	}

    private double			m_dblKeepSessionTreshholdK = 0;
    private long			m_lUpdateFreqMls = 15000;
    private int				m_nStrategy = LoadBalancerImplConfig.LOADBALANCE_RANDOM;
    private boolean			m_alwaysKeepSessionAffiliation = false;

    private LoadBalancerImplConfig 		m_config;
    private String[]					m_arrConnectionPoolIDs;
    private Random						m_randSrc = new Random ();

// should be ok by architecture to have them "as is" (no getters or blocks)
	private LoadBalancerDataCollector 		m_dataCollectors[];
	private double							m_dblKeepSessionTreshhold;
	

    // cumulative normalized server coefficients and the time they were calculated.
    static private class  CachedCoefficients {
    	
    	public long m_lWhenWasCreated = -1;
    	public double[] m_serverKs;
    	boolean			m_bAllDisabled = false;
 
    	/**
    	 * The array is shared, not copied. A recalculation always builds a new array and never
    	 * changes one that is in use.
    	 */
    	public Object clone (){
    		CachedCoefficients result = new CachedCoefficients ();    		
    		result.m_serverKs = this.m_serverKs;
    		result.m_bAllDisabled = this.m_bAllDisabled;
    		result.m_lWhenWasCreated = this.m_lWhenWasCreated;
    		return result;
    	}
    }
    
    ThreadLocal m_CachedCoefficients = new ThreadLocal (){
    	protected Object initialValue (){
    		return new CachedCoefficients ();
    	}
    };
    CachedCoefficients m_GlobalCachedCoefficients = new CachedCoefficients ();

    private CachedCoefficients 		getCachedCoefficients (){
    	CachedCoefficients cachedCoefficients = (CachedCoefficients)m_CachedCoefficients.get();
    	long currentTimeMillis = System.currentTimeMillis ();
    	// -1 means the values were never computed.
    	if (cachedCoefficients.m_lWhenWasCreated != -1){
    		long delta = (currentTimeMillis - cachedCoefficients.m_lWhenWasCreated);
    		if (delta <= this.m_lUpdateFreqMls)
    			return cachedCoefficients;
    	}
    	// oops...
		synchronized (this){
	    	// try global
	    	cachedCoefficients = (CachedCoefficients)m_GlobalCachedCoefficients.clone();
	    	if (cachedCoefficients.m_lWhenWasCreated != -1){
	    		long delta = (currentTimeMillis - cachedCoefficients.m_lWhenWasCreated);
	    		if (delta <= this.m_lUpdateFreqMls)
	    			return cachedCoefficients;
	    	}
	    	// still no relevant m_serverKs values - re-calculate them
	    	cachedCoefficients.m_lWhenWasCreated = currentTimeMillis;
	    	// Running sums, then normalized: Ks {1, 3, 1} give {1, 4, 5}, then {0.2, 0.8, 1.0}.
	    	cachedCoefficients.m_serverKs = new double [this.m_dataCollectors.length];
	    	double sum = 0;
	    	for (int i=0; i<this.m_dataCollectors.length;++i){
	    		double serverK = this.m_dataCollectors[i].getServerK();
	    		sum += serverK;
	    		cachedCoefficients.m_serverKs[i] = sum;
	    	}
	    	if (sum > 0.0){
	    		System.out.println();
	    		for (int i=0; i<this.m_dataCollectors.length;++i){
	    			cachedCoefficients.m_serverKs[i] = cachedCoefficients.m_serverKs[i]/sum;
	    		}
	    		cachedCoefficients.m_bAllDisabled = false;
	    	} else {
	    		// ops.. all servers are down!
	    		cachedCoefficients.m_bAllDisabled = true;  
	    	}
	    	// Replaced under this lock, so every thread reads a complete set of values.
	    	this.m_GlobalCachedCoefficients = cachedCoefficients;
	    	return cachedCoefficients;
		}
    }

    private LoadBalancerDataCollector createLoadBalancerDataCollector() {
		// Each pool gets its own collector, built from the same config.
		return new LoadBalancerDataCollectorImpl (this.m_config);
	}
}
