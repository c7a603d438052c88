/*
 * Wraps the Axis-generated SOAP stubs for the session service and the web catalog service so that
 * callers can log on and then read, write, list and create catalog items. The constructor only
 * loads the two service locators. login points both locators at either the source or the target
 * addresses inherited from ServiceLocator, builds fresh ports and stores the session id. Every
 * catalog method then passes that id. login must therefore run before any other call, because the
 * ports stay null until it does. synchronizeReferences combines listing, readObject,
 * StringUtil.applyMapping and writeObject to rewrite every object under a folder tree.
 */
package com.oracle.bi.services.client;

import com.garbeno.analytics.web.soap.CatalogObject;
import com.garbeno.analytics.web.soap.ErrorDetailsLevel;
import com.garbeno.analytics.web.soap.ErrorInfo;
import com.garbeno.analytics.web.soap.ItemInfo;
import com.garbeno.analytics.web.soap.ItemInfoType;
import com.garbeno.analytics.web.soap.SAWSessionService;
import com.garbeno.analytics.web.soap.SAWSessionServiceLocator;
import com.garbeno.analytics.web.soap.SAWSessionServiceSoap;
import com.oracle.bi.services.soap.ServiceLocator;
import com.garbeno.analytics.web.soap.WebCatalogService;
import com.garbeno.analytics.web.soap.WebCatalogServiceLocator;
import com.garbeno.analytics.web.soap.WebCatalogServiceSoap;
import com.oracle.exception.GenericException;
import com.oracle.logger.LogHandler;
import com.oracle.util.StringUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.ServiceFactory;

public class WSClient extends ServiceLocator {
	
	/**
	 * Returned by getObjectType; Others is used when neither marker text is found in the object
	 * XML.
	 */
	public enum ObjectType {Others, Request, Dashboard};
	
	/**
	 * The token returned by logon and passed to every catalog call. It is null before login and
	 * after logoff.
	 */
	private String strSessionId = null;
	
	private ServiceFactory factory = null;	
	/**
	 * The two ports stay null until setServiceAddress runs inside login. Calling any port-based
	 * method before that throws NullPointerException.
	 */
	private SAWSessionServiceSoap sawSessionPort = null;	
	private SAWSessionServiceLocator sawSessionService = null;
	private WebCatalogServiceLocator webCatalogService = null;	
	private WebCatalogServiceSoap webCatalogPort = null;
	
	public WSClient() throws ServiceException
	{
		// Axis loads an implementation for each generated service interface. The casts depend on
		// that implementation being the generated locator class.
		factory = org.apache.axis.client.ServiceFactory.newInstance();
		
		//locator for session service
		sawSessionService =
			(SAWSessionServiceLocator)factory.loadService(SAWSessionService.class);
		//locator for webcatalog Service
		webCatalogService =
			(WebCatalogServiceLocator)factory.loadService(WebCatalogService.class);
	}
	
	/**
	 * Each locator's endpoint is set before its port is requested, so the new port uses the chosen
	 * source or target address. Switching instances means calling this again, which happens on
	 * each login.
	 */
	private void setServiceAddress(boolean bSourceInstance) throws ServiceException
	{
		if(bSourceInstance)
			sawSessionService.setSAWSessionServiceSoapEndpointAddress(getSourceServiceSoapAddress("nQSessionService"));
		else
			sawSessionService.setSAWSessionServiceSoapEndpointAddress(getTargetServiceSoapAddress("nQSessionService"));
		
		//new instance of session service
		sawSessionPort = sawSessionService.getSAWSessionServiceSoap();
		
		if(bSourceInstance)
			webCatalogService.setWebCatalogServiceSoapEndpointAddress(getSourceServiceSoapAddress("webCatalogService"));
		else
			webCatalogService.setWebCatalogServiceSoapEndpointAddress(getTargetServiceSoapAddress("webCatalogService"));		
					
		//new instance of catalogmgr
		webCatalogPort = webCatalogService.getWebCatalogServiceSoap();
	}
	
	public void login(String strUsername, String strPassword, boolean bSourceInstance) throws ServiceException, RemoteException, Exception, GenericException
	{		
		// Ports are rebuilt on every login, so the same client can move between source and target
		// by logging in again.
		setServiceAddress(bSourceInstance);
		
		strSessionId = sawSessionPort.logon(strUsername, strPassword);
		
		// A null session id is reported as a GenericException with a credentials message rather
		// than being stored silently.
		if(strSessionId == null){
			GenericException exception = new GenericException();			
			exception.setErrorMsg("Invalid username / password !!!");
			throw exception;            
		}
    }
	
	public void logoff() throws ServiceException, RemoteException
	{
		sawSessionPort.logoff(strSessionId);
		// The id is cleared so that later catalog calls no longer carry the ended session.
		strSessionId=null;
	}

	/**
	 * With bRecursive true, each parent is created before its child. For "/shared/a/b" the list
	 * becomes "/shared/a/b", "/shared/a", "/shared", and the folders are then created in the
	 * reverse order.
	 */
	public void createFolder(String strFolderName, boolean bRecursive) throws ServiceException, RemoteException, Exception
	  {		
		if(bRecursive)
		{
			ArrayList<String> alFolders = new ArrayList();
			String strFolder = new String(strFolderName);
			int iIndex = 0;
			int iInd = -1;
			
			// The loop ends when the remaining text has no "/". After "/shared" is stripped it is
			// "", so nothing more is added. A name without any "/" adds nothing at all.
			iIndex = strFolder.lastIndexOf("/");
			
			// collect the path and each of its parent paths
			while(iIndex != -1)
			{
				alFolders.add(strFolder);
				strFolder = strFolder.substring(0, strFolder.lastIndexOf("/"));				
				iIndex = strFolder.lastIndexOf("/");
			}
			
			// create from the outermost folder inwards
			for(iInd = alFolders.size() - 1; iInd >= 0; iInd--)
			{
				strFolder = alFolders.get(iInd);
				// Each level goes through the single-path overload below, so each one is logged
				// and sent as its own service call.
				createFolder(strFolder);
			}

		}	
	  }
	
	
	public void createFolder(String strFolderName) throws ServiceException, RemoteException, Exception
	{
		LogHandler.logInfo("Creating Folder : " + strFolderName);		
	    webCatalogPort.createFolder(strFolderName, true, strSessionId);
	}	
	
	public void deleteFolder(String strItemName) throws ServiceException, RemoteException, Exception
	{
		// The name is treated as relative to a fixed user folder, so "a/b" becomes
		// "/users/administrator/a/b".
		StringBuffer sbFolderPath = new StringBuffer("/users/administrator/");
		sbFolderPath.append(strItemName);
		webCatalogPort.removeFolder(sbFolderPath.toString(), true, strSessionId);
		
		LogHandler.logInfo("Folder " + sbFolderPath.toString() + " deleted successfully");
	}
	
	 
	/**
	 * This method is used to obtain the object XML
	 * @param strObjectName
	 * @return
	 * @throws ServiceException
	 * @throws RemoteException
	 * @throws Exception
	 */
	public String readObject(String strObjectName) throws ServiceException, RemoteException, Exception
	{
		CatalogObject catalogObject = webCatalogPort.readObject(strObjectName, true, strSessionId);
		// A null reply from the service is turned into an exception, so callers never receive a
		// null XML string.
		if(catalogObject == null)
		{
			throw new Exception("Object : " + strObjectName + "does not exist!!!");
		}
		String strReportXML = catalogObject.getCatalogObject();
		return strReportXML;
	}
	 
	/**
	 * This method is used to determine the type of object
	 * @param strObjectName
	 * @return
	 * @throws ServiceException
	 * @throws RemoteException
	 * @throws Exception
	 */
	public ObjectType getObjectType(String strObjectName) throws ServiceException, RemoteException, Exception
	{
		ObjectType type = ObjectType.Others;
		CatalogObject catalogObject = webCatalogPort.readObject(strObjectName, true, strSessionId);
		if(catalogObject == null)
		{
			throw new Exception("Object : " + strObjectName + "does not exist!!!");
		}
		// The "report>" text is checked first, so XML containing both markers is classified as
		// Request. Only text ending in ">" matches, such as a closing tag.
		if(catalogObject.getCatalogObject().indexOf("report>") >= 0)
		{
			type = ObjectType.Request;
		}
		else if(catalogObject.getCatalogObject().indexOf("dashboardPage>") >= 0)
		{
			type = ObjectType.Dashboard;
		}
		
		return type;
	}
	
	 
	 
	/**
	 * This method is used to write a catalog object.
	 * @param strObjectName
	 * @param catalogObject
	 * @throws ServiceException
	 * @throws RemoteException
	 * @throws Exception
	 */
	public void writeObject(String strObjectName, CatalogObject catalogObject) throws ServiceException, RemoteException, Exception
	{
		// The service takes an array, so the single object is wrapped. Error detail level is
		// passed as null.
		CatalogObject catalogObjects[] = new CatalogObject[1];
		catalogObjects[0] = catalogObject;
		ErrorDetailsLevel errorDetailsLevel = null;

		webCatalogPort.writeObjects(catalogObjects, true, errorDetailsLevel, strSessionId);
	}
	
	 
	/**
	 * This method is used to update a dashboard
	 * @param strObjectName
	 * @param catalogObject
	 * @throws ServiceException
	 * @throws RemoteException
	 * @throws Exception
	 */
	public void writeDashboard(String strObjectName, CatalogObject catalogObject) throws ServiceException, RemoteException, Exception
	{
		webCatalogPort.writeDashboard(catalogObject, strObjectName, true, true, strSessionId);
	}
	
	
	/**
	 * This method is used to update a dashboard page
	 * @param strObjectName
	 * @param catalogObject
	 * @throws ServiceException
	 * @throws RemoteException
	 * @throws Exception
	 */
	public void writeDashboardPage(String strObjectName, CatalogObject catalogObject) throws ServiceException, RemoteException, Exception
	{
		webCatalogPort.writeDashboardPage(catalogObject, strObjectName, true, true, strSessionId);
	}

	
	/**
	 * This method is used to update a dashboard prompt
	 * @param strObjectName
	 * @param catalogObject
	 * @throws ServiceException
	 * @throws RemoteException
	 * @throws Exception
	 */
	public void writeDashboardPrompt(String strObjectName, CatalogObject catalogObject) throws ServiceException, RemoteException, Exception
	{
		webCatalogPort.writeDashboardPrompt(catalogObject, strObjectName, true, true, strSessionId);
	}	
	
	 
	/**
	 * Walks the folder tree depth-first from Path. Each object's XML is passed through
	 * StringUtil.applyMapping with mapChangedRefs and written back at the same path.
	 */
	public void synchronizeReferences(String Path, HashMap mapChangedRefs) throws ServiceException, RemoteException, Exception
	{
		ItemInfo[] itemInfoArr = null;		
		String strReportPath = null;
		int iInd = 0;
		
		//get the list of items under the current folder
		itemInfoArr = webCatalogPort.getSubItems(Path, "*", true, null, strSessionId);
		
			 
		if(itemInfoArr != null)
		{
			for(iInd = 0; iInd < itemInfoArr.length; iInd++)
			{
				ItemInfo itemInfo = itemInfoArr[iInd];
						
				ItemInfoType itemInfoType = itemInfo.getType();
				strReportPath = itemInfo.getPath();
						
				// Type names are compared case-insensitively. Items that are neither Folder nor
				// Object are skipped.
				if(itemInfoType.getValue().compareToIgnoreCase("Folder") == 0)
				{
					System.out.print("\nProcessing Children of the Folder :  ");
					System.out.println(itemInfo.getCaption());
					// The recursion carries the same mapping, so the whole subtree is processed
					// with it.
					synchronizeReferences(strReportPath, mapChangedRefs);
				}
				else if(itemInfoType.getValue().compareToIgnoreCase("Object") == 0)
				{
					// Each object is fetched again through readObject, which throws if the service
					// returns nothing and stops the whole walk.
					String strReportXML = readObject(strReportPath);
					
					strReportXML = StringUtil.applyMapping(strReportXML, mapChangedRefs);								
					
					System.out.println("\nSaving Report : " + strReportPath);
					ItemInfo itemInfoModified = new ItemInfo();
					itemInfoModified.setPath(strReportPath);
					// The new ItemInfo reuses the path and the signature from the listing entry,
					// and its type is fixed to Object.
					itemInfoModified.setSignature(itemInfo.getSignature());
					itemInfoModified.setType(ItemInfoType.fromString("Object"));
					CatalogObject catalogObject = new CatalogObject(strReportXML, itemInfoModified, new ErrorInfo());	
					// Every object is rewritten, even when the mapping left its XML unchanged.
					writeObject(strReportPath, catalogObject);					

				}				
			}
		}
	}
	
	public void setItemProperty(String strPath, String strName, String strValue) throws ServiceException, RemoteException, Exception
	{								
		// The service takes parallel arrays, so path, name and value are each wrapped at index 0
		// to set one property on one item.
		String[] arrPaths = new String[1];
		arrPaths[0] = strPath;
				
		String[] arrNames = new String[1];
		arrNames[0] = strName;

		String[] arrValues = new String[1];
		arrValues[0] = strValue;		
		
		webCatalogPort.setItemProperty(arrPaths, arrNames, arrValues, true, strSessionId);
		
	}
	
}
