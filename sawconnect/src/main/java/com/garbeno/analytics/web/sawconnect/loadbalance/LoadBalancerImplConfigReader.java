/*
 * Builds a LoadBalancerImplConfig and overrides a field only where its fully named parameter is
 * set. It does this by passing the field's current value as the default to each typed getter.
 * Strategy is read as text and mapped to one of two constants. The other parameters are parsed as
 * numbers or booleans, and an unparseable value throws AbstractConfigException instead of keeping
 * the default.
 */
package com.garbeno.analytics.web.sawconnect.loadbalance;

import com.garbeno.analytics.utils.AbstractConfig;
import com.garbeno.analytics.utils.AbstractConfigException;
import com.garbeno.analytics.utils.AbstractConfigReader;

/**
 * Reads LoadBalancerImplConfig; a parameter that is not set keeps the default of LoadBalancerImplConfig.
 */
public class LoadBalancerImplConfigReader extends AbstractConfigReader {
	final String m_strStrategy = "oracle.bi.presentation.sawconnect.LoadBalancer.Strategy";	// random or failover
	final String m_strKeepSessionThresholdK = "oracle.bi.presentation.sawconnect.LoadBalancer.KeepSessionThresholdK";
	final String m_strUpdateFreq = "oracle.bi.presentation.sawconnect.LoadBalancer.UpdateFreqMls";
	final String m_strAlwaysKeepSessionAffiliation = "oracle.bi.presentation.sawconnect.LoadBalancer.AlwaysKeepSessionAffiliation";
	final String m_strHistoricalDataRelevance = "oracle.bi.presentation.sawconnect.LoadBalancer.HistoricalDataRelevanceMls";
	final String m_strStatisticsUpdateTime = "oracle.bi.presentation.sawconnect.LoadBalancer.StatisticsUpdateTimeMls";
	final String m_strPingsFailedBeforeDead = "oracle.bi.presentation.sawconnect.LoadBalancer.PingsFailedBeforeDeclaredDead";
	final String m_strExpectedReqThinkTime = "oracle.bi.presentation.sawconnect.LoadBalancer.ExpectedReqThinkTimeMls";
	final String m_strExpectedBytesPerMls = "oracle.bi.presentation.sawconnect.LoadBalancer.ExpectedBytesPerMls";
	final String m_strTooBadReqQuality = "oracle.bi.presentation.sawconnect.LoadBalancer.TooBadReqQuality";
	final String m_strErrorK = "oracle.bi.presentation.sawconnect.LoadBalancer.ErrorK";
	final String m_strHangingReqK = "oracle.bi.presentation.sawconnect.LoadBalancer.HangingReqK";
	final String m_strRequestBurstBarrier = "oracle.bi.presentation.sawconnect.LoadBalancer.RequestBurstBarrier";

	public LoadBalancerImplConfig readLBConfig (AbstractConfig cfg) throws AbstractConfigException {
		LoadBalancerImplConfig conf = new LoadBalancerImplConfig();

		// Strategy is matched case-insensitively. Any other word leaves the default strategy in
		// place without an error, unlike the typed parameters below.
		String strStrategy = getStringParam(cfg, m_strStrategy, null, false);
		if (strStrategy != null){
			if (strStrategy.equalsIgnoreCase("random"))
				conf.m_nStrategy = LoadBalancerImplConfig.LOADBALANCE_RANDOM;
			else if (strStrategy.equalsIgnoreCase("failover"))
				conf.m_nStrategy = LoadBalancerImplConfig.LOADBALANCE_FAILOVER;
		}
		// Each getter receives the field's initial value from LoadBalancerImplConfig as its
		// default, so a blank or missing parameter changes nothing.
		conf.m_dblKeepSessionTreshholdK = getDoubleParam(cfg, m_strKeepSessionThresholdK, conf.m_dblKeepSessionTreshholdK, false);
		conf.m_lUpdateFreqMls = getLongParam(cfg, m_strUpdateFreq, conf.m_lUpdateFreqMls, false);
		conf.m_alwaysKeepSessionAffiliation = getBooleanParam(cfg, m_strAlwaysKeepSessionAffiliation, conf.m_alwaysKeepSessionAffiliation, false);

		// This duration is read as a double, so fractional milliseconds such as 1500.5 are
		// accepted.
		conf.m_dblHowLongHistoricalDataIsRelevantMls = getDoubleParam(cfg, m_strHistoricalDataRelevance, conf.m_dblHowLongHistoricalDataIsRelevantMls, false);
		// The int fields are read as long and then cast, which keeps only the low 32 bits, so
		// 4294967297 becomes 1 and 2147483648 becomes -2147483648.
		conf.m_nStatisticsUpdateTime = (int)getLongParam(cfg, m_strStatisticsUpdateTime, conf.m_nStatisticsUpdateTime, false);
		conf.m_nNumberOfPingFailedBeforeDeclaredDead = (int)getLongParam(cfg, m_strPingsFailedBeforeDead, conf.m_nNumberOfPingFailedBeforeDeclaredDead, false);
		conf.m_nExpectedReqThinkTimeMls = (int)getLongParam(cfg, m_strExpectedReqThinkTime, conf.m_nExpectedReqThinkTimeMls, false);
		// This is a rate in bytes per millisecond and is read as a double, so values below one
		// such as 0.25 are allowed.
		conf.m_ExpectedBytesPerMls = getDoubleParam(cfg, m_strExpectedBytesPerMls, conf.m_ExpectedBytesPerMls, false);
		conf.m_dblTooBadReqQuality = getDoubleParam(cfg, m_strTooBadReqQuality, conf.m_dblTooBadReqQuality, false);
		conf.m_dblErrorK = getDoubleParam(cfg, m_strErrorK, conf.m_dblErrorK, false);
		conf.m_dblHangingReqK = getDoubleParam(cfg, m_strHangingReqK, conf.m_dblHangingReqK, false);
		// The last override is applied before the filled config is returned to the caller.
		conf.m_dblRequestBurstBarrier = getDoubleParam(cfg, m_strRequestBurstBarrier, conf.m_dblRequestBurstBarrier, false);
		return conf;
	}
}
