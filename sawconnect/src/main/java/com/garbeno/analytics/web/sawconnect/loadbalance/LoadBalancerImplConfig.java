/*
 * Plain holder of load-balancing settings and their defaults. LoadBalancerImpl reads the strategy,
 * session and refresh fields, and each data collector copies the rest.
 */
package com.garbeno.analytics.web.sawconnect.loadbalance;

public class LoadBalancerImplConfig {
    public static final int								LOADBALANCE_RANDOM		= 1;
    public static final int								LOADBALANCE_FAILOVER	= 2;

    public double		m_dblKeepSessionTreshholdK = 0;
    public long			m_lUpdateFreqMls = 15000;
    /**
     * RANDOM picks servers with probability proportional to their score, while FAILOVER takes the
     * first server with a non-zero score.
     */
    public int			m_nStrategy = LOADBALANCE_RANDOM;
    public boolean		m_alwaysKeepSessionAffiliation = false;
    
    // data collections stuff
    public double				m_dblHowLongHistoricalDataIsRelevantMls = 300000*4;
    public int					m_nStatisticsUpdateTime = 5000;
    public int					m_nNumberOfPingFailedBeforeDeclaredDead = 2;
    public int					m_nExpectedReqThinkTimeMls = 3000;
    public double				m_ExpectedBytesPerMls = 5000;		// this is actually like 5-10 MB/sec
    public double				m_dblTooBadReqQuality = 30;
    public double				m_dblErrorK = 3;
    public double				m_dblHangingReqK = 3;
    public double				m_dblRequestBurstBarrier = 30;
}
