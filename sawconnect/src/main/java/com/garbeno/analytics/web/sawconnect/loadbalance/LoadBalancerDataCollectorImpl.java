/*
 * Tracks one server's health and turns it into a score that weights how often the balancer picks
 * that server. Completed requests reported through onRequestCompleted feed time-decayed moving
 * averages of request quality, error ratio and hanging ratio. Ping and connect results count
 * failures toward declaring the server down. A timer thread calls updateCurRequestsTiming every
 * update interval to blend those averages with a snapshot of in-flight requests and store the
 * score. getServerK returns that score, or 0 while the server is down, and it locks on the
 * attached statistics, so setServerLoadStatistics must come first.
 */
package com.garbeno.analytics.web.sawconnect.loadbalance;

import java.io.PrintWriter;
import java.util.Timer;
import java.util.TimerTask;

public class LoadBalancerDataCollectorImpl implements LoadBalancerDataCollector {
	public LoadBalancerDataCollectorImpl (LoadBalancerImplConfig conf){
		
		this.m_dblHowLongHistoricalDataIsRelevantMls = conf.m_dblHowLongHistoricalDataIsRelevantMls; 
		// This is the decay rate per millisecond. With the 1,200,000 ms config default, 600,000 ms
		// without a completed request halves the request count read by getRequestsMovingAverage.
		this.m_dblTimeK = 1.0/this.m_dblHowLongHistoricalDataIsRelevantMls;
		
		this.m_nStatisticsUpdateTime = conf.m_nStatisticsUpdateTime;
		this.m_nNumberOfPingFailedBeforeDeclaredDead = conf.m_nNumberOfPingFailedBeforeDeclaredDead;
		this.m_nExpectedReqThinkTimeMls = conf.m_nExpectedReqThinkTimeMls;
		this.m_dblExpectedBytesPerMls = conf.m_ExpectedBytesPerMls;
		this.m_dblTooBadReqQuality = conf.m_dblTooBadReqQuality;
		this.m_dblErrorK = conf.m_dblErrorK;
		this.m_dblHangingReqK = conf.m_dblHangingReqK;
		this.m_dblRequestBurstBarrier = conf.m_dblRequestBurstBarrier;
		
		// create timer and get values from the ServerLoadStatistics.
		// kind of dummy implementation - just get stuff from ServerLoadStatistics
		m_timer.schedule(
		        new TimerTask() {
		            public void run() {
		            	LoadBalancerDataCollectorImpl.this.updateCurRequestsTiming();
		            }
		        },
		        m_nStatisticsUpdateTime,	// the first shoot
		        m_nStatisticsUpdateTime		// next calls
		);
	}
	
	public void	setServerLoadStatistics (ServerLoadStatistics stats){
		this.m_stats = stats;
	}

	private boolean isServerDown (){
		// A server is down only after strictly more failures than the limit. With a limit of 2,
		// the third counted failure marks it down.
		return this.m_nPingFailed > this.m_nNumberOfPingFailedBeforeDeclaredDead;
	}

//	request quality: [0..)
    static private class RequestQuality {
    	public RequestQuality(double qual, double hangingPart){
    		this.m_dblRelativeThroughput = qual;
    		this.m_dblReqHangingPartK = hangingPart;
    	}

		// relative duration. 1 corresponds to the expected time,
    	// bigger numbers corresponding to a slower
    	// throughput then expected. Max value is limited by m_dblTooBadReqQuality.
    	public double		m_dblRelativeThroughput;
    	// how big part of the req can be treated hanging
    	public double		m_dblReqHangingPartK;
    }

    // Calculate quality of the request: elapsed time relative to the expected one, capped by m_dblTooBadReqQuality.
    private RequestQuality calculateRequestQuality (long bytesTransferred, long timeElapsedMls){
    	// Expected time is a fixed think time plus transfer time. With 3000 ms and 5000 bytes/ms,
    	// 50,000 bytes expect 3010 ms, so 9000 ms elapsed gives a ratio of about 2.99.
    	double requestThinkTime = m_nExpectedReqThinkTimeMls + bytesTransferred/m_dblExpectedBytesPerMls;
    	double realThroughput = timeElapsedMls/requestThinkTime;
    	if (realThroughput > m_dblTooBadReqQuality){
    		// Above the cap the ratio is clamped and the overshoot becomes a hanging part. With a
    		// cap of 30, a ratio of 40 gives (40-30)/30 ≈ 0.33, and any ratio of 60 or more gives
    		// 1.
    		double dblReqHangingPartK =  Math.min ((realThroughput - m_dblTooBadReqQuality)/m_dblTooBadReqQuality, 1.0);
    		return new RequestQuality (this.m_dblTooBadReqQuality,dblReqHangingPartK);
    	} else {
    		return new RequestQuality (realThroughput, 0);
    	}
    }

    public void onRequestCompleted(long durationMls, long bytesTransmitted, boolean success, int typeOfTheRequest){
		if (typeOfTheRequest == REQUEST_PING || typeOfTheRequest == REQUEST_CONNECT){
			if (success){
				// Only a success on a server already declared down resets the failure count and
				// wipes the history, so recovery starts fresh. A success before that point leaves
				// the count unchanged.
				if (isServerDown()){
					// oops...
					m_nPingFailed = 0;
					// our server was dead and is back. init all...
					m_dblRequestsNumberMovingAverage = 0;
					m_dblRequestQualityMovingAverage = 0;
					m_dblErrorsRatioMovingAverage = 0;
					m_dblRequestsNumberMovingAverage = 0;
					m_LastTimeRequestCompletedCalledMls = 0;
					m_dblHangingRequestsRatioMovingAverage = 0;
				}
			} else {
				++m_nPingFailed;
			}
		} else {
	    	long time = System.currentTimeMillis();
	    	// The decayed count must be read before the last-completion time is overwritten below;
	    	// otherwise no decay would apply.
	    	double requestsAverage = getRequestsMovingAverage(time);
	    	// The blend weight shrinks as traffic grows. The first request (count 0) gets weight 1
	    	// and replaces the averages outright, while a decayed count of 3 gives the new sample
	    	// 0.25.
	    	double geomK = 1.0/(requestsAverage + 1);
	    	m_LastTimeRequestCompletedCalledMls = time;
	    	RequestQuality requestQuality = calculateRequestQuality (bytesTransmitted, durationMls);
	    	m_dblRequestQualityMovingAverage = m_dblRequestQualityMovingAverage*((1.0 - geomK)) + geomK*requestQuality.m_dblRelativeThroughput;
	    	m_dblErrorsRatioMovingAverage = m_dblErrorsRatioMovingAverage*((1.0 - geomK)) + geomK*(success ? 0 : 1);
	    	m_dblRequestsNumberMovingAverage = requestsAverage + 1;
	    	m_dblHangingRequestsRatioMovingAverage = m_dblHangingRequestsRatioMovingAverage*((1.0 - geomK)) + geomK*requestQuality.m_dblReqHangingPartK;
		}
    }

    private double getRequestsMovingAverage(long currentTimeMillis) {
    	// A zero last-completion time, as at start or after a recovery reset, makes the elapsed
    	// time huge. The portion then caps at 1 and the count reads as 0.
    	double m_timePortion = (currentTimeMillis - m_LastTimeRequestCompletedCalledMls)*m_dblTimeK;
    	if (m_timePortion > 1) m_timePortion = 1;
    	return m_dblRequestsNumberMovingAverage*(1.0 - m_timePortion);
	}

    // get current server state and update score.
    private void   updateCurRequestsTiming (){
    	// Until statistics are attached each tick does nothing, and the timer retries on the next
    	// interval.
    	if (m_stats==null) return;
    	RequestsStats curRequestsStats = m_stats.getCurRequestsStats();
    	final long [] m_DurationMls = curRequestsStats.m_DurationMls;
    	final long [] m_lBytesTransmitted = curRequestsStats.m_lBytesTransmitted;
		int num = m_DurationMls.length;
		double averageCurQuality = 0;
		double curReqHangingPartK = 0;
		for (int i=0; i<num;	i++){
			RequestQuality curReqQuality = calculateRequestQuality (m_lBytesTransmitted [i], m_DurationMls[i]);
			averageCurQuality += curReqQuality.m_dblRelativeThroughput;
			curReqHangingPartK += curReqQuality.m_dblReqHangingPartK;
		}
		if (num==0){
			 averageCurQuality = 0; curReqHangingPartK = 0;			
		} else {
			averageCurQuality /= (double)num;
			curReqHangingPartK /= (double)num;
		}
		// finalize average andcalc server score
		long currentTimeMillis = System.currentTimeMillis();
		// Score fields are written under the same lock that getServerK and dumpStatistics hold, so
		// readers see one update's values together.
		synchronized (m_stats.getSyncObject()){
			m_nCurRequestsTotal = num;
			m_dblCurHangingRequestsRatio = curReqHangingPartK;
			m_dblCurReqQualityAverage = averageCurQuality;
			double avNum = getRequestsMovingAverage(currentTimeMillis);
			// The extra 1 in the denominator pulls both weights toward zero when data is scarce.
			// With nothing in flight and no history, both are 0 and the score comes out as 1.
			double curStatW = num/(double)(num + avNum + 1);	// a weight for "current" statistics
			double avStatW = avNum/(double)(num + avNum + 1);	// a weight for "average" statistics

			double hangingReqRatio = curReqHangingPartK*curStatW + m_dblHangingRequestsRatioMovingAverage*avStatW;
			final double rq = averageCurQuality*curStatW + m_dblRequestQualityMovingAverage*avStatW;
			// Errors count in proportion to history size, so failures carry no weight while the
			// decayed count is 0.
			final double errRatio = m_dblErrorsRatioMovingAverage*avNum/(1.0 + avNum);
			// The score is the inverse quality factor times the error and hanging penalties, times
			// a burst factor that drops below 1 only when more than barrier+1 requests are in
			// flight. With avNum 10, 41 in flight and a barrier of 30, that factor is 11/max(11,
			// 21) ≈ 0.52.
			m_dblCurScore = 1.0/(rq + 1.0)*Math.pow(1.0 - errRatio,m_dblErrorK)*Math.pow(1.0-hangingReqRatio, m_dblHangingReqK)*(1+avNum)/(Math.max(1+avNum,  avNum + num - m_dblRequestBurstBarrier));
		}
    }

    public void	logStatistics (PrintWriter pw){
    }

    public void dumpStatistics(PrintWriter pw) {
    	synchronized (m_stats.getSyncObject()){
    		try {
	    		long currentTimeMillis = System.currentTimeMillis();
		    	double avNum = getRequestsMovingAverage(currentTimeMillis);
		    	// Averages are printed scaled by avNum/(1+avNum), so they fade toward 0 as the
		    	// decayed count falls.
		    	double avStatW = avNum/(1 + avNum);	// a weight for "average" statistics
				pw.println ("Server down=" + isServerDown());
				pw.print ("Moving average characteristic time (sec)=");
				pw.println (m_dblHowLongHistoricalDataIsRelevantMls/1000.0);
		    	pw.print ("Requests number over characteristic time=");
		    	pw.println (avNum);
		    	pw.print ("Request quality moving average=");
		    	pw.println (m_dblRequestQualityMovingAverage*avStatW);
		    	pw.print ("Hanging requests ratio moving average=");
		    	pw.println (m_dblHangingRequestsRatioMovingAverage*avStatW);
		    	pw.print ("Errors moving average=");
		    	pw.println (m_dblErrorsRatioMovingAverage*avStatW);

		    	pw.print ("Current requests total=");
		    	pw.println (m_nCurRequestsTotal);
		    	pw.print ("Current request quality average=");
		    	pw.println (m_dblCurReqQualityAverage);
		    	pw.print ("Current hanging requests number average=");
		    	pw.println (m_dblCurHangingRequestsRatio);
		    	pw.print ("Server score=");
		    	pw.println (m_dblCurScore);
    		}catch (Exception exc){
    		}
    	}
    }

	public double getServerK(){
    	synchronized (m_stats.getSyncObject()){
    		if (isServerDown()) return 0;
			return m_dblCurScore;
    	}
	}

	public void shutdown(){
		// Cancelling stops the timer thread, which new Timer() creates as non-daemon.
		if (m_timer!=null)
			m_timer.cancel();
	}

    private int m_nPingFailed = 0;
    // when collecting information:
    long 		m_LastTimeRequestCompletedCalledMls = 0;
    private double 		m_dblRequestsNumberMovingAverage = 0;
    private double 		m_dblRequestQualityMovingAverage = 0;
    private double 		m_dblErrorsRatioMovingAverage = 0;
    private double 		m_dblHangingRequestsRatioMovingAverage = 0;

    // think values on these vars as "final"
    private double      	m_dblCurScore = 1.0;
    private double      	m_dblCurReqQualityAverage = 0;
    private int    			m_nCurRequestsTotal = 0;
    private double 		m_dblCurHangingRequestsRatio = 0;

    // config stuff
    private double		    m_dblHowLongHistoricalDataIsRelevantMls = 300000;
    private double			m_dblTimeK;
    private int      		m_nStatisticsUpdateTime = 5000;
    private int				m_nNumberOfPingFailedBeforeDeclaredDead = 2;
    private double			m_nExpectedReqThinkTimeMls = 2000;
    private double			m_dblExpectedBytesPerMls = 10;		// this is actually like 5-10 KB/sec
    private double			m_dblTooBadReqQuality = 30;
    private double			m_dblErrorK = 3;
    private double			m_dblHangingReqK = 3;
    private double			m_dblRequestBurstBarrier = 30;

    private Timer			m_timer = new Timer ();

	private ServerLoadStatistics m_stats;

}
