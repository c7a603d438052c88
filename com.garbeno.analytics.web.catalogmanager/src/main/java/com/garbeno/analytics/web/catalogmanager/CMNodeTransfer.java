/*
 * Moves catalog items between views through SWT drag-and-drop or the clipboard, using one custom
 * byte format registered under a single type name. The javaToNative and nativeToJava pair carries
 * an archive string plus a flag saying whether any non-folder is included. The Old pair carries a
 * source path and a list of node XML strings, which toByteArray builds and fromByteArray parses
 * back. Each writer and its reader must use the same field order, because DataInputStream reads by
 * position. One shared instance serves all callers through getInstance.
 */
package com.garbeno.analytics.web.catalogmanager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.PlatformUI;
import org.jdom.JDOMException;

/**
 * CMNodeTransfer
 * Encapsulates CMNode group transfer between two Views
 */
public class CMNodeTransfer extends ByteArrayTransfer {
	
	private static CMNodeTransfer instance = new CMNodeTransfer();
	private final static String TYPE_NAME = "catalogobject-transfer-format"; //$NON-NLS-1$
	/**
	 * registerType asks SWT for the platform id bound to TYPE_NAME; getTypeIds and getTypeNames
	 * must list that id and that name at the same index.
	 */
	private final static int TYPEID = registerType(TYPE_NAME);
	public CMViewController m_tVC = null;
	public String m_sXml = null;
	
	/**
	 * Returns the singleton instance.
	 */
	public static CMNodeTransfer getInstance() {
		return instance;
	}
	/**
	 * Private constructor.
	 */
	private CMNodeTransfer() {
	}
	/**
	 * @see org.eclipse.swt.dnd.Transfer#isSupportedType
	 */
	public boolean isSupportedType(TransferData transferData) {
		return super.isSupportedType(transferData);
	}
	/**
	 * build a CMNodeTransferObject from a byte[]
	 */
	protected CMNodeTransferObject fromByteArray(byte[] bytes) {
		
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
		try {
			// The layout read here matches toByteArray: a UTF header (a catalog path or the text
			// "null"), an int count, then that many UTF XML strings.
			String sURL = in.readUTF();
			int n = in.readInt();
			CMNode[] tNodes = new CMNode[n];
			for(int i = 0; i < n; i++)
			{
				try {
					CMNode tNode = readCMNode(null, in);
					// A null node makes the whole read return null rather than a partial array.
					if(tNode == null)
						return null;
					tNodes[i] = tNode;
				} catch (JDOMException e) {
					System.err.println(e.getLocalizedMessage());
				}
			}
			return new CMNodeTransferObject(sURL, tNodes);
		} catch (IOException ex) {
			// A truncated buffer, for example a count larger than the number of strings present,
			// ends in EOFException and yields null.
			return null;
		}

	}
	protected int[] getTypeIds() {
		return new int[]{TYPEID};
	}
	protected String[] getTypeNames() {
		return new String[]{TYPE_NAME};
	}
	/**
	 * @see org.eclipse.swt.dnd.Transfer#javaToNative
	 */
	protected void javaToNative(Object object, TransferData transferData) {
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(byteOut);
		try {
			CMArchiveTransferObject tObj = (CMArchiveTransferObject)object;
			// The boolean goes first and the archive second; nativeToJava reads them back in that
			// same order.
			out.writeBoolean(tObj.containsAtLeastOneNonFolder());
			// writeUTF throws if the encoded archive exceeds 65535 bytes, and the catch then
			// returns without setting any transfer data.
			out.writeUTF(tObj.getArchive());
			out.close();
		} catch (IOException ex) {
			return;
		}
		super.javaToNative(byteOut.toByteArray(), transferData);
	}
	protected void javaToNativeOld(Object object, TransferData transferData) {

		byte[] bytes = toByteArray(((CMNodeTransferObject)object).getNodes());
		if (bytes != null)
			super.javaToNative(bytes, transferData);
	}
	/**
	 * @see org.eclipse.swt.dnd.Transfer#nativeToJava
	 */
	protected Object nativeToJava(TransferData transferData) {
		// The superclass turns the platform data back into the byte array written by javaToNative,
		// or gives null if none is available.
		byte[] bytes = (byte[]) super.nativeToJava(transferData);
		if (bytes == null)
			return null;
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
		try {
			boolean bContainsAtLeastOneNonFolder = in.readBoolean();
			String sArchive = in.readUTF();
			return new CMArchiveTransferObject(sArchive, bContainsAtLeastOneNonFolder);
		} catch (IOException ex) {
			return null;
		}
	}
	protected Object nativeToJavaOld(TransferData transferData) {
		byte[] bytes = (byte[]) super.nativeToJava(transferData);
		if (bytes == null) {
			return null;
		}

		return fromByteArray(bytes);
	}
	/**
	 * Method readCMNode
	 * 
	 */
	private CMNode readCMNode(CMNode parent, DataInputStream dataIn)
		throws IOException, JDOMException {
			String sXml = dataIn.readUTF();
			return new CMNode(sXml, null);
	}
	/**
	 * Method toByteArray
	 * 
	 */
	protected byte[] toByteArray(CMNode[] tNodes) {
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(byteOut);
		
		byte[] bytes = null;
		try {
			// Only a copy records the source catalog path; any other action writes the literal
			// string "null", so the reader still finds a UTF header.
			if (CMViewController.getInstance().getAction() != null &&
					    CMViewController.getInstance().getAction().equals("copyObject"))
			    out.writeUTF(CatalogmanagerPlugin.getConnection().getCatalogPath());
			else out.writeUTF("null");
			// The count is written before the nodes so that fromByteArray can size its array.
			out.writeInt(tNodes.length);
			for(int i = 0; i < tNodes.length; i++)
			{
				writeCMNode(tNodes[i], out);
			} 
			out.close();
			bytes = byteOut.toByteArray();
		} catch (IOException e) {
			// A failure while writing, or while building a node's XML, shows an error dialog and
			// leaves bytes null, which makes javaToNativeOld skip the transfer.
			CatalogManager.openError(
				PlatformUI
					.getWorkbench()
					.getActiveWorkbenchWindow()
					.getShell(),
				"Error",
				e.getLocalizedMessage());
		} catch (CMException e) {
			CatalogManager.openError(
				PlatformUI
					.getWorkbench()
					.getActiveWorkbenchWindow()
					.getShell(),
				"Error",
				e);
		}
		return bytes;
	}
	/**
	 * Method writeCMNode
	 * 
	 */
	private void writeCMNode(CMNode tNode, DataOutputStream dataOut)
		throws IOException, CMException {
			// Each node travels as its full XML text and is rebuilt from that text in readCMNode;
			// the 65535-byte writeUTF limit applies to each node.
			dataOut.writeUTF(tNode.getFullXmlAsString());
	}
}
