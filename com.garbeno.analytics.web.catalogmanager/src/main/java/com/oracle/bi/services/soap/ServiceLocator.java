package com.oracle.bi.services.soap;

/**
 * Where the web services of the source and the target BI presentation server are: each instance is given as
 * "host:port", and a service's SOAP address is that server's saw.dll with the service's SoapImpl.
 */
public class ServiceLocator {
	private String sourceInstance;
	private String targetInstance;

	public void setSourceInstance(String hostPort) {
		sourceInstance = hostPort;
	}

	public void setTargetInstance(String hostPort) {
		targetInstance = hostPort;
	}

	/** The SOAP address of the service {@code impl} (e.g. "webCatalogService") on the source instance. */
	public String getSourceServiceSoapAddress(String impl) {
		return address(sourceInstance, impl);
	}

	/** The SOAP address of the service {@code impl} on the target instance. */
	public String getTargetServiceSoapAddress(String impl) {
		return address(targetInstance, impl);
	}

	private static String address(String hostPort, String impl) {
		return "http://" + hostPort + "/analytics/saw.dll?SoapImpl=" + impl;
	}
}
