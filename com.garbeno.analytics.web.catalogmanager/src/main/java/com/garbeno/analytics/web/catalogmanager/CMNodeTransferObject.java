package com.garbeno.analytics.web.catalogmanager;

/**
 * CMNodeTransferObject
 * To hold sets of CMNodes and their source (Archive or URL)
 */
public class CMNodeTransferObject {
	private String	m_sSrcURL;
	private CMNode[]	m_aNodes;
	/**
	 * Constructor for CMNodeTransferObject.
	 */
	public CMNodeTransferObject(String sSourceURL, CMNode[] aNodes) {
		m_sSrcURL = sSourceURL;
		// The array is held by reference, not copied, so changes the caller makes to it afterwards
		// show through getNodes.
		m_aNodes = aNodes;
	}
	/**
	 * @return m_aNodes
	 */
	public CMNode[] getNodes()
	{
		return m_aNodes;
	}
    /**
     * @param nodes to m_aNodes
     */
    public void setNodes(CMNode[] nodes) {
        m_aNodes = nodes;
    }
	/**
	 * @return m_sSrcURL
	 */
	public String getSrc()
	{
		return m_sSrcURL;
	}
    /**
     * @param srcURL to m_sSrcURL
     */
    public void setSrc(String srcURL) {
        m_sSrcURL = srcURL;
    }

}
