/*
 * Talks to the analytics server's SOAP services for the catalog manager. connect() stores the
 * catalog path and logs on to obtain a session ID. Nearly every other public method then builds a
 * fresh service stub through getCatalogSoap() or getSecuritySoap() and passes that session ID as
 * the last argument. Stubs come from four static locators that the constructor creates and every
 * instance shares. Catalog and security failures are rethrown as CMException, connect() and
 * getBrowserSessionID() show an error dialog, and disconnect() prints to standard error.
 */
package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.catalog.ACL;
import com.garbeno.analytics.web.catalogmanager.catalog.Account;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.catalog.ErrorInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsParams;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateACLParams;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateCatalogItemACLParams;
import com.garbeno.analytics.web.catalogmanager.catalog.soap.SOAPACLImpl;
import com.garbeno.analytics.web.catalogmanager.catalog.soap.SOAPAccountImpl;
import com.garbeno.analytics.web.catalogmanager.catalog.soap.SOAPCOImpl;
import com.garbeno.analytics.web.catalogmanager.catalog.soap.SOAPErrorInfoImpl;
import com.garbeno.analytics.web.catalogmanager.catalog.soap.SOAPGetSubItemsParams;
import com.garbeno.analytics.web.catalogmanager.catalog.soap.SOAPItemInfoImpl;
import com.garbeno.analytics.web.catalogmanager.catalog.soap.SOAPUpdateACLParams;
import com.garbeno.analytics.web.catalogmanager.catalog.soap.SOAPUpdateCatalogItemACLParams;
import com.garbeno.analytics.web.catalogmanager.tools.BrowserManager;
import com.garbeno.analytics.web.sawconnect.SAWConnection;
import com.garbeno.analytics.web.soap.AccountsFilter;
import com.garbeno.analytics.web.soap.AuthResult;
import com.garbeno.analytics.web.soap.ErrorDetailsLevel;
import com.garbeno.analytics.web.soap.ReportEditingServiceLocator;
import com.garbeno.analytics.web.soap.ReportEditingServiceSoap;
import com.garbeno.analytics.web.soap.SAWLocale;
import com.garbeno.analytics.web.soap.SAWSessionParameters;
import com.garbeno.analytics.web.soap.SAWSessionServiceLocator;
import com.garbeno.analytics.web.soap.SAWSessionServiceSoap;
import com.garbeno.analytics.web.soap.SecurityServiceLocator;
import com.garbeno.analytics.web.soap.SecurityServiceSoap;
import com.garbeno.analytics.web.soap.WebCatalogServiceLocator;
import com.garbeno.analytics.web.soap.WebCatalogServiceSoap;

import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPException;

import org.apache.axis.AxisFault;
import org.eclipse.ui.PlatformUI;

public class SOAPConnectionManager extends ConnectionManager
{

  /**
   * Session ID set by a successful connect(). It becomes "" after disconnect(), and isConnected()
   * treats both "" and null as not connected.
   */
  private String m_sSessionID;
  /**
   * Second server session, created on demand by getBrowserSessionID(). It is reset to null by
   * disconnect() or when the probe against the server fails.
   */
  private String m_sBrowserSessionID;
  private String m_sBrowserID;

  public String getSessionID()
  {
    return m_sSessionID;
  }

  
  public String getBrowserSessionID()
  {
  	
  	// A cached browser session is probed with getCurUser. Any exception at all, not only a service
  	// fault, counts as expiry and clears the cache, so the block below logs on again.
  	if (m_sBrowserSessionID != null)
  	{
  		try
  		{
  			//still valid
  			getSessionSoap().getCurUser(m_sBrowserSessionID);
  		}
  		catch (Exception e)
  		{
  			//invalid
  			m_sBrowserSessionID = null;
  		}
  	}
    // Reached on first use or after a failed probe. Logon uses getUser()/getPassword(), which
    // connect() sets; after disconnect() the password is blank. If logon throws, a dialog is shown
    // and the field stays null, so the caller receives null.
    if (m_sBrowserSessionID == null)
    {
      try
      {
	  		SAWSessionParameters tSession = new SAWSessionParameters();

	  		// The user agent sent with this session is chosen from the browser selected in
	  		// BrowserManager.
	  		setUserAgent(tSession);
	  		
        AuthResult tResult = getSessionSoap().logonex(getUser(), getPassword(), tSession);
        m_sBrowserSessionID = tResult.getSessionID();
      }
      catch (ServiceException e)
      {
    	  CatalogManager.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.Error, e.getLocalizedMessage());
      }
      catch (MalformedURLException e)
      {
	
    	  CatalogManager.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.Error, e.getLocalizedMessage());
      }
      catch (AxisFault e)
      {
    	  // Handled ahead of RemoteException because AxisFault is its subclass; reversing the
    	  // order would make this catch unreachable and fail to compile. openAxisError receives
    	  // the whole fault rather than only its message.
    	  CatalogManager.openAxisError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.Error, e);
      }
      catch (RemoteException e)
      {
    	  CatalogManager.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.Error, e.getLocalizedMessage());
      }
    }
    // Either the still-valid cached ID, a newly issued one, or null when logon failed.
    return m_sBrowserSessionID;

  }


  public String getBrowserID()
  {
    return m_sBrowserID;
  }


  public void setBrowserID(String sID)
  {
    m_sBrowserID = sID;
  }

  SAWConnection m_tConnection;
  /**
   * Created in the constructor from SOAPConnectionFactory and closed by dispose(); it stays null
   * if the factory threw.
   */
  private SOAPConnection m_tSOAPConnection;

  public SOAPConnection getConnection()
  {
    return m_tSOAPConnection;
  }

  /**
   * Returns true whatever the session state; isConnected() is the check that looks at the session
   * ID.
   */
  public boolean isOnline()
  {
    return true;
  }


  protected void setSessionID(String sSessionID)
  {
    m_sSessionID = sSessionID;
  }

  
  private void setUserAgent(SAWSessionParameters tSession)
  {
   
		// Only the exact string "Internet Explorer" selects the MSIE agent. Any other name,
		// including a differently cased one, gets the Gecko string.
		String browserName = BrowserManager.getInstance().getCurrentBrowser();
		if (browserName.equals("Internet Explorer"))
		{		
			tSession.setUserAgent("Mozilla/4.0 (MSIE)");
    }
		else
		{			
			tSession.setUserAgent("Mozilla/5.0 Gecko");
		}

  }
  

  /**
   * The SOAP connection is created first. If that throws SOAPException, the four locator
   * assignments are skipped and the static getters keep their previous values, which are null on
   * first construction. The failure is only printed.
   */
  protected SOAPConnectionManager()
  {
    try
    {

      SOAPConnectionFactory connectionFactory =
        SOAPConnectionFactory.newInstance();

      m_tSOAPConnection = connectionFactory.createConnection();

      // These are static, so each new manager replaces the locators that every other instance
      // resolves its stubs from.
      sessionService = new SAWSessionServiceLocator();
      catalogService = new WebCatalogServiceLocator();
      securityService = new SecurityServiceLocator();
      reportEditingService = new ReportEditingServiceLocator();

    }
    catch (SOAPException e)
    {
      System.out.println("SOAPException!");
    }
  }

  /**
   * Plain concatenation with nothing inserted: catalog path P and "?SoapImpl=securityService" give
   * "P?SoapImpl=securityService", so each argument carries its own leading "?". Whatever
   * getCatalogPath returns at call time is used.
   */
  private URL getFullURL(String sArgs) throws MalformedURLException
  {
    return new URL(getCatalogPath() + sArgs);
  }



  /**
   * Shared by all instances and assigned only in the constructor. The static getters below return
   * null until a manager has been constructed without a SOAPException.
   */
  private static SAWSessionServiceLocator sessionService = null;
  private static WebCatalogServiceLocator catalogService = null;
  private static SecurityServiceLocator securityService = null;
  private static ReportEditingServiceLocator reportEditingService = null;


  public static WebCatalogServiceLocator getCatalogService()
  {
    return catalogService;
  }

  public static SAWSessionServiceLocator getSessionService()
  {
    return sessionService;
  }

  public static SecurityServiceLocator getSecurityService()
  {
    return securityService;
  }

    public static ReportEditingServiceLocator getReportEditingService() {
        return reportEditingService;
    }

  /**
   * A stub for the webCatalogService endpoint is requested from the shared locator on each call,
   * so the URL reflects the current catalog path. MalformedURLException comes from getFullURL.
   */
  public WebCatalogServiceSoap getCatalogSoap() throws ServiceException,
    MalformedURLException
  {
    return getCatalogService().getWebCatalogServiceSoap(
      getFullURL("?SoapImpl=webCatalogService"));
  }

  public SecurityServiceSoap getSecuritySoap()
    throws ServiceException, MalformedURLException
  {
    return getSecurityService().getSecurityServiceSoap(
      getFullURL("?SoapImpl=securityService"));
  }

  /**
   * Used for logon, logoff and the browser-session probe. This endpoint is named nQSessionService
   * in the query string.
   */
  public SAWSessionServiceSoap getSessionSoap()
    throws ServiceException, MalformedURLException
  {
    return getSessionService().getSAWSessionServiceSoap(
      getFullURL("?SoapImpl=nQSessionService"));
  }
  
  public ReportEditingServiceSoap getReportEditingSoap()
  	throws ServiceException, MalformedURLException
  {
  	return getReportEditingService().getReportEditingServiceSoap(getFullURL("?SoapImpl=reportService"));
  }


  public boolean connect(String sURL, String sUser, String sPassword)
  {
    try
    {

      // Must come before getSessionSoap(), because every stub URL is built from the catalog path.
      setCatalogPath(sURL);

       SAWSessionParameters sessionParameters = new SAWSessionParameters();
        // The main session's locale is fixed to language "en" and country "US". Unlike the browser
        // session, no user agent is set here.
        SAWLocale sawlocale = new SAWLocale();
        sawlocale.setLanguage("en");
        sawlocale.setCountry("US");
        sessionParameters.setLocale(sawlocale);  
      	
        AuthResult tResult = getSessionSoap().logonex(sUser, sPassword, sessionParameters);
      String sSessionID = tResult.getSessionID();

      // The credentials are stored even when the server returns an empty session ID;
      // getBrowserSessionID() later logs on with them.
      setUser(sUser);
      setPassword(sPassword);

      // An empty session ID is treated as a refused logon, and m_sSessionID keeps its previous
      // value.
      if ("".equals(sSessionID))
      {
        return false;
      }
      else
      {
        m_sSessionID = sSessionID;
        return true;
      }

      
    }
    catch (ServiceException e)
    {
    	CatalogManager.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.Error, e.getLocalizedMessage());
      return false;
    }
    catch (MalformedURLException e)
    {
    	CatalogManager.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.Error, Messages.ErrorBadURLFormat);
      return false;
    }
    catch (AxisFault e)
    {
    	// The fault is mapped to a user message. A wrapped cause (detail) is examined first, by
    	// type and by exact message text, and the fault's own message only when there is no
    	// detail. For example, a detail NumberFormatException means HTTPS is required, "(404)Not
    	// Found" means a bad URL, and ConnectException means the host could not be reached.
    	String errorMsg = Messages.ErrorUnknownConn;
    	
      if (e.detail != null)
      {
      	// The tests run in order, so a MalformedURLException detail matches the bad-URL case
      	// before ConnectException is considered. Any unmatched detail appends its own message to
      	// the generic text.
      	if (e.detail instanceof NumberFormatException)
      	{
      		errorMsg = Messages.ConnectionRequiresHttps;
      	}
      	else if (e.detail.getMessage().equals("(400)Bad Request") || e.detail.getMessage().equals("(404)Not Found") || e.detail instanceof MalformedURLException)
        {
        	errorMsg = Messages.ErrorBadURLFormat;
        }
        else if (e.detail.getMessage().equals("Content is not allowed in prolog."))
        {
        	errorMsg = Messages.ErrorSAWDown;
        }  
        else if (e.detail instanceof ConnectException)
        {
        	errorMsg = Messages.ErrorUnableToConnect;
        }
        else
        {
        	errorMsg = Messages.ErrorUnknownConn + " : " + e.detail.getMessage(); //$NON-NLS-1$
        }
      }
      
      else if (e.getMessage().equals("(400)Bad Request") || e.getMessage().equals("(404)Not Found") || e.getMessage().equals("(405)Method Not Found") )
      {
      	// Without a detail, the status texts for 400, 404 and 405 in the fault message are read as
      	// a wrong URL. The 405 text is checked only on this path.
      	errorMsg = Messages.ErrorBadURLFormat;
      }
	  else
	  {
		// Any other fault shows the generic text followed by the fault string.
		errorMsg = Messages.ErrorUnknownConn + " : " + e.getFaultString(); //$NON-NLS-1$  
	  }
            
      CatalogManager.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.Error, errorMsg);
      
      return false;
    }
    catch (RemoteException e)
    {
    	// Remaining remote errors show their localized message. Every failure path of connect()
    	// shows one dialog and returns false.
    	CatalogManager.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.Error, e.getLocalizedMessage());
        return false;
           
    }
  }

  public boolean isConnected()
  {
    // True only when the session ID is neither null nor empty.
    return !"".equals(getSessionID()) && (getSessionID() != null);
  }

  public void disconnect()
  {
    try
    {
      // The main session is logged off first. If that throws, the browser-session logoff is
      // skipped, though the finally block still forgets both IDs.
      getSessionSoap().logoff(getSessionID());
      if (m_sBrowserSessionID != null)
      {
        getSessionSoap().logoff(m_sBrowserSessionID);
      }
    }
    catch (ServiceException e)
    {
      // Failures are only printed, so none of these exceptions reaches callers of disconnect().
      System.err.println(e);
    }
    catch (MalformedURLException e)
    {
      System.err.println(e);
    }
    catch (AxisFault e)
    {
      System.err.println(e);
    }
    catch (RemoteException e)
    {
      System.err.println(e);
    }
    finally
    {
      // Runs whether or not logoff succeeded. The session becomes "", so isConnected() turns
      // false; the browser session becomes null, the password blank, and the window title is
      // reset. The user name is kept.
      setSessionID("");
      m_sBrowserSessionID = null;
      setPassword("");
      CMViewController.getConfigurer().setTitle(Messages.OBICatalogManager);
    }
  }

  public void dispose()
      {
        try
        {
          // Closes the connection created in the constructor; a SOAPException on close is
          // discarded.
          m_tSOAPConnection.close();
        }
        catch (SOAPException e)
        {
        }
      }

  public void deleteItem(String path) throws CMException
  {
    try
    {
      // The catalog operations that follow share one pattern: a fresh catalog stub, the current
      // session ID sent without an isConnected() check, and each of the four checked exceptions
      // wrapped in CMException.
      getCatalogSoap().deleteItem(path, getSessionID());

    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }

  public void removeFolder(String path, boolean recursive) throws CMException
  {
    try
    {
      // The recursive flag is forwarded unchanged; the server decides what happens to a non-empty
      // folder.
      getCatalogSoap().removeFolder(path, recursive, getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }

  public void createFolder(String path, boolean createIfNotExists)
    throws CMException
  {
    try
    {
      // createIfNotExists is forwarded unchanged to the server.
      getCatalogSoap().createFolder(path, createIfNotExists, getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }

  public void createLink(String path, String pathTarget,
                         boolean overwriteIfExists) throws CMException
  {
    try
    {
      getCatalogSoap().createLink(path, pathTarget, overwriteIfExists,
                                  getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }

  public void moveItem(String pathSrc, String pathDest, int flagACL)
    throws CMException
  {
    try
    {
      // The int flag is boxed because the stub's moveItem takes an Integer.
      Integer i = new Integer(flagACL);
      getCatalogSoap().moveItem(pathSrc, pathDest, i, getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }

  public void copyItem(String pathSrc, String pathDest, int flagACL)
    throws CMException
  {
    try
    {
      // Boxed for the same reason as in moveItem.
      Integer i = new Integer(flagACL);
      getCatalogSoap().copyItem(pathSrc, pathDest, i, getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }
  
  public String copyItem2(String[] pathes, boolean bRecursive, boolean bPermissions, boolean bTimestamps)
    throws CMException
  {
    try
    {
      // The three flags are boxed for the stub, and the server's String reply is returned
      // unchanged.
      Boolean recursive = new Boolean(bRecursive);
      Boolean permissions = new Boolean(bPermissions);
      Boolean timestamps = new Boolean(bTimestamps);
      return getCatalogSoap().copyItem2(pathes, recursive, permissions, timestamps, getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }  
   
  public void pasteItem2(String sArchive, String sReplacePath, int nFlagACL, int nFlagOverwrite)
  	throws CMException
  {
    try
    {
      // Unlike moveItem and copyItem, the int flags go to this stub method unboxed.
      getCatalogSoap().pasteItem2(sArchive, sReplacePath, nFlagACL, nFlagOverwrite, getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }  
    
    
  

  public ItemInfo[] getSubItems(String path, String mask,
                                        boolean resolveLinks,
                                        GetSubItemsParams options)
    throws CMException
  {
    try
    {
      // options must be a SOAPGetSubItemsParams, otherwise the cast throws ClassCastException
      // before any request is sent.
      com.garbeno.analytics.web.soap.ItemInfo[] aInfo =
        getCatalogSoap().getSubItems(path, mask, resolveLinks,
                                        ((SOAPGetSubItemsParams)options).getSOAP(),
                                        getSessionID());

      // A null reply is passed on as null, while an empty array yields an empty array, so callers
      // must handle both.
      if (aInfo == null)
      {
        return null;
      }
      // Each raw item is wrapped in SOAPItemInfoImpl, keeping the reply's order and count.
      ItemInfo[] aNew = new ItemInfo[aInfo.length];
      for (int i = 0; i < aInfo.length; i++)
      {
        aNew[i] = new SOAPItemInfoImpl(aInfo[i]);
      }
      return aNew;
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }

  public ItemInfo getItemInfo(String path, boolean resolveLinks)
    throws CMException
  {
    try
    {
      // The reply is wrapped without a null check, unlike the arrays in getSubItems.
      return new SOAPItemInfoImpl(getCatalogSoap().getItemInfo(path, resolveLinks,
                                                                  getSessionID()));
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }

  public void setItemProperties(String[] pathes, String[] names,
                              String[] values, boolean recurse)
    throws CMException
  {
      try
      {
          // The three arrays and the recurse flag go to the stub's setItemProperty as given.
          getCatalogSoap().setItemProperty(pathes, names, values, recurse, getSessionID());

      }
      catch (AxisFault e)
      {
        throw new CMException(e);
      }
      catch (RemoteException e)
      {
        throw new CMException(e);
      }

      catch (ServiceException e)
      {
        throw new CMException(e);
      }

      catch (MalformedURLException e)
      {
        throw new CMException(e);
      }
  }

  public CatalogObject readObject(String path) throws CMException
  {
    try
    {
      // The second argument is fixed to true for every read.
      CatalogObject tObj = new SOAPCOImpl(getCatalogSoap().readObject(path,
        true, getSessionID()));

      // A reply that carries error info becomes a CMException with its message. Callers therefore
      // receive either an object without error info or an exception.
      if (tObj.getErrorInfo() != null)
      {
        throw new CMException(tObj.getErrorInfo().getMessage());
      }
      return tObj;
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }

    catch (ServiceException e)
    {
      throw new CMException(e);
    }

    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }

  public void writeObject(CatalogObject obj, String path, boolean resolveLinks, boolean allowOverwrite)
    throws CMException
  {
    try
    {
      // obj must be a SOAPCOImpl; its raw SOAP object is what gets written.
      com.garbeno.analytics.web.soap.CatalogObject tSOAPObj =
        ((SOAPCOImpl)obj).getSOAP();

      getCatalogSoap().writeObject(tSOAPObj, path, resolveLinks, allowOverwrite,
                                   getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }

    catch (ServiceException e)
    {
      throw new CMException(e);
    }

    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }

  public ErrorInfo[] writeObjects(CatalogObject[] catalogObjects, boolean allowOverwrite, String errorMode)
    throws CMException
  {
    try
    {
      com.garbeno.analytics.web.soap.CatalogObject[] aObj = new com.garbeno.analytics.web.soap.CatalogObject[catalogObjects.length];
      // Inputs are unwrapped in order. An element that is not a SOAPCOImpl throws
      // ClassCastException before anything is sent.
      for (int i = 0; i < catalogObjects.length; i++)
      {
        aObj[i] = ((SOAPCOImpl)catalogObjects[i]).getSOAP();
      }

      // errorMode is converted with ErrorDetailsLevel.fromString, so it must name one of that
      // type's values. The result's length is taken from the server's reply, not from
      // catalogObjects.
      com.garbeno.analytics.web.soap.ErrorInfo[] aError = getCatalogSoap().writeObjects(aObj, allowOverwrite, ErrorDetailsLevel.fromString(errorMode), getSessionID());
      ErrorInfo[] aNew = new ErrorInfo[aError.length];
      for (int i = 0; i < aError.length; i++)
      {
        aNew[i] = new SOAPErrorInfoImpl(aError[i]);
      }
      return aNew;
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }

    catch (ServiceException e)
    {
      throw new CMException(e);
    }

    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }

  
  public void updateCatalogItemACL(String path, ACL acl, UpdateCatalogItemACLParams options) throws CMException
  {
    try
    {
      // Both acl and options must be the SOAP implementations for the casts to succeed.
      getCatalogSoap().updateCatalogItemACL(path,((SOAPACLImpl)acl).getSOAP(),((SOAPUpdateCatalogItemACLParams)options).getSOAP(),getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }

  }

  public void setOwnership(String[] pathes,
    String name,
    boolean recursive) throws CMException
  {
    try
    {
      // setOwnership maps to the stub's takeOwnership, passing the paths, name and recursive flag
      // unchanged.
      getCatalogSoap().takeOwnership(
        pathes,
        name,
        recursive,
        getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }

  public void setItemAttributes(String[] pathes,
    int on,
    int off,
    boolean recursive) throws CMException
  {
    try
    {
      // on and off are forwarded as plain ints without any checks here.
      getCatalogSoap().setItemAttributes(
        pathes,
        on,
        off,
        recursive,
        getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }    
  }

  public Account[] getAccounts(boolean bGetGroups, boolean bGetUsers) throws CMException
  {
    try
    {
      // AccountsFilter takes users first and groups second, the reverse of this method's
      // parameters: getAccounts(true, false) builds AccountsFilter(false, true). The list comes
      // from the security service, not the catalog service.
      com.garbeno.analytics.web.soap.Account[] aSoapAccts =
        getSecuritySoap().getCatalogAccountsDatabase(new AccountsFilter(bGetUsers, bGetGroups),getSessionID());

      // A null reply gives null; otherwise each account is wrapped in SOAPAccountImpl in reply
      // order.
      if (aSoapAccts == null)
      {
        return null;
      }

      Account[] aNew = new Account[aSoapAccts.length];
      for (int i = 0; i < aSoapAccts.length; i++)
      {
        aNew[i] = new SOAPAccountImpl(aSoapAccts[i]);
      }
      return aNew;
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }


  public int getPermissions(ACL tACL, Account tAcct) throws CMException
  {
    try
    {
      // Both arguments must be the SOAP implementations. The server's int permission value is
      // returned unchanged.
      int nPerm = getSecuritySoap().getPermissions(((SOAPACLImpl)tACL).getSOAP(),
        ((SOAPAccountImpl)tAcct).getSOAP(),getSessionID());
        return nPerm;
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }


  public ACL getPrivilege(String sPrivilege) throws CMException
  {
    try
    {
      // The server's ACL for the named privilege is wrapped without a null check.
      com.garbeno.analytics.web.soap.ACL tSOAPacl = getSecuritySoap().getGlobalPrivilegeACL(sPrivilege,getSessionID());
      ACL acl = new SOAPACLImpl(tSOAPacl);
      return acl;
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }


  public void updatePrivilege(String sPrivilege, ACL acl, UpdateACLParams options) throws CMException
  {
    try
    {
      // acl must be a SOAPACLImpl and options a SOAPUpdateACLParams, or the casts throw before the
      // request.
      getSecuritySoap().updateGlobalPrivilegeACL(sPrivilege, ((SOAPACLImpl)acl).getSOAP(), ((SOAPUpdateACLParams)options).getSOAP(),getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }
  }

  public void renameAccount(String sOldName, String sNewName)
    throws CMException
  {
    try
    {
      // Both names go to the security service as given; no local validation is done.
      getSecuritySoap().renameAccount(sOldName, sNewName, getSessionID());
            
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }  
  }

  public void forgetAccount (Account tAcct, int cleanupLevel) throws CMException
  {
    try
    {
      // tAcct must be a SOAPAccountImpl; cleanupLevel is forwarded unchanged.
      getSecuritySoap().forgetAccount(((SOAPAccountImpl)tAcct).getSOAP(), cleanupLevel, getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }            
  }

  public void createAccount(Account tAcct) throws CMException
  {
    try
    {
      
      // tAcct must be a SOAPAccountImpl for the cast to succeed.
      getSecuritySoap().createAccount(((SOAPAccountImpl)tAcct).getSOAP(), getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }      
  }

  public void joinGroup(String sGroupName, String[] members) throws CMException
  {
    try
    {
      // All members are sent in a single call together with the group name.
      getSecuritySoap().joinGroup(sGroupName, members, getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }          
  }
  
  public void leaveGroup(String sGroupName, String[] members) throws CMException
  {
     try
    {
      // All members are removed in a single call, mirroring joinGroup.
      getSecuritySoap().leaveGroup(sGroupName, members, getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }              
  }
  
  public Account[] getGroups(String sMemberName) throws CMException
  {
    try
    {
      // Uses the same null-or-wrap conversion as getAccounts.
      com.garbeno.analytics.web.soap.Account[] aSoapAccts =
        getSecuritySoap().getGroups(sMemberName,getSessionID());

      if (aSoapAccts == null)
      {
        return null;
      }

      Account[] aNew = new Account[aSoapAccts.length];
      for (int i = 0; i < aSoapAccts.length; i++)
      {
        aNew[i] = new SOAPAccountImpl(aSoapAccts[i]);
      }
      return aNew;
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }         
  }
  
  public Account[] getMembers(String sGroupName) throws CMException
  {
    try
    {
      // Uses the same null-or-wrap conversion as getGroups, this time listing a group's members.
      com.garbeno.analytics.web.soap.Account[] aSoapAccts =
        getSecuritySoap().getMembers(sGroupName,getSessionID());

      if (aSoapAccts == null)
      {
        return null;
      }

      Account[] aNew = new Account[aSoapAccts.length];
      for (int i = 0; i < aSoapAccts.length; i++)
      {
        aNew[i] = new SOAPAccountImpl(aSoapAccts[i]);
      }
      return aNew;
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }             
  }  
  
  public boolean isMember(String sGroupName, String sMemberName) throws CMException
  {
     try
    {
      // The server's boolean is returned directly; failures become CMException rather than false.
      return getSecuritySoap().isMember(sGroupName, sMemberName, getSessionID());
    }
    catch (AxisFault e)
    {
      throw new CMException(e);
    }
    catch (RemoteException e)
    {
      throw new CMException(e);
    }
    catch (ServiceException e)
    {
      throw new CMException(e);
    }
    catch (MalformedURLException e)
    {
      throw new CMException(e);
    }   
  }
    
  
}
