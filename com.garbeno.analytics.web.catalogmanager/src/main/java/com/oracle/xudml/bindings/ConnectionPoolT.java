package com.oracle.xudml.bindings;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for connectionPool_t complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "connectionPool_t", propOrder = {"afterQueryString", "beforeQueryString", "postConnectString", "preDisconnectString", "relationalConnPool", "relationalDataFolder", "sqlBypassDB"})
public class ConnectionPoolT
    extends ObjectT
{

    // The four list fields below hold the repeatable child elements. Each stays null until its
    // getter is first called or the unmarshaller fills it. With FIELD access, JAXB binds these
    // fields directly, and propOrder in the class annotation names them by Java field name.
    // Renaming a field therefore also requires changing propOrder, or JAXB rejects the class when
    // the context is built.
    @XmlElement(name = "AfterQueryString")
    protected List<ConnectionPoolT.AfterQueryString> afterQueryString;
    @XmlElement(name = "BeforeQueryString")
    protected List<ConnectionPoolT.BeforeQueryString> beforeQueryString;
    @XmlElement(name = "PostConnectString")
    protected List<ConnectionPoolT.PostConnectString> postConnectString;
    @XmlElement(name = "PreDisconnectString")
    protected List<ConnectionPoolT.PreDisconnectString> preDisconnectString;
    // The three fields below are single, optional child elements. Null means the element is
    // absent, and their getters supply no default.
    @XmlElement(name = "RelationalConnPool")
    protected ConnectionPoolT.RelationalConnPool relationalConnPool;
    @XmlElement(name = "RelationalDataFolder")
    protected ConnectionPoolT.RelationalDataFolder relationalDataFolder;
    @XmlElement(name = "SQLBypassDB")
    protected ConnectionPoolT.SQLBypassDB sqlBypassDB;
    // The schema limits this to nonNegativeInteger, but BigInteger itself accepts negative values
    // and the setter passes any value through unchanged.
    @XmlAttribute
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger bulkInsertBufferSize;
    @XmlAttribute
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger transactionBoundary;
    // The Boolean attributes from here on are wrapper objects, so an absent attribute stays null
    // and is left out when marshalled. Their is... getters supply the default on read instead, and
    // that default is true for some and false for others.
    @XmlAttribute
    protected Boolean unicodeDB;
    @XmlAttribute
    protected String tempTablePrefix;
    @XmlAttribute
    protected String tempTableOwner;
    @XmlAttribute
    protected String tempTableDatabase;
    @XmlAttribute
    protected String tempTableSpace;
    @XmlAttribute
    protected String user;
    @XmlAttribute
    protected String password;
    // Unlike bulkInsertBufferSize, timeout and maxConnDiff carry no schema type annotation. Their
    // getters return a default when the attribute is absent.
    @XmlAttribute
    protected BigInteger timeout;
    @XmlAttribute
    protected BigInteger maxConnDiff;
    @XmlAttribute
    protected String dataSource;
    @XmlAttribute
    protected Boolean shareStatus;
    // With no name given, the attribute name is the field name, so the spelling
    // reqQualifedTableName is what appears in the XML. Renaming the field renames the attribute
    // and breaks reading existing files.
    @XmlAttribute
    protected Boolean reqQualifedTableName;
    @XmlAttribute
    protected Boolean isSharedLogin;
    @XmlAttribute
    protected Boolean isConcurrentQueriesInConnection;
    @XmlAttribute
    protected Boolean isCloseAfterEveryRequest;
    @XmlAttribute
    protected Boolean isAsyncExecution;
    @XmlAttribute
    protected String executeOnCmd;
    @XmlAttribute
    protected String xslPath;
    // maxConn has no getter default, so it reads as null when absent, unlike maxConnDiff.
    @XmlAttribute
    protected BigInteger maxConn;
    @XmlAttribute
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger xmlRefreshInterval;
    @XmlAttribute
    protected String scriptPath;
    @XmlAttribute
    protected String outputType;
    @XmlAttribute
    protected String gwDelim;
    @XmlAttribute
    protected String xpath;
    @XmlAttribute
    protected String convertScriptPath;
    @XmlAttribute
    protected Boolean ignoreFirstLine;
    @XmlAttribute
    protected String xmlHeaderPath;
    @XmlAttribute
    protected String trailerPath;
    @XmlAttribute
    protected Boolean supportParams;
    // isolationLevel is a free string with no enumeration here. Its getter returns the literal
    // "default" when the attribute is absent.
    @XmlAttribute
    protected String isolationLevel;
    @XmlAttribute
    protected String xmlaInfo;
    @XmlAttribute
    protected String xmlaCatalog;
    @XmlAttribute
    protected Boolean xmlaUseSession;
    @XmlAttribute
    protected Boolean multiThreaded;
    @XmlAttribute
    protected String type;
    @XmlAttribute
    protected String appServerName;
    @XmlAttribute
    protected String appServerPort;
    @XmlAttribute
    protected String appID;
    @XmlAttribute
    protected String appEJBBean;
    @XmlAttribute
    protected String javaHostServiceName;
    // Unlike the other flags in this class, the accessor for isSiebelJDBSecured returns the
    // Boolean wrapper with no default. Callers must handle null.
    @XmlAttribute
    protected Boolean isSiebelJDBSecured;
    @XmlAttribute
    protected String csfKey;

    /**
     * Gets the value of the afterQueryString property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the afterQueryString property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getAfterQueryString().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConnectionPoolT.AfterQueryString }
     *
     *
     */
    public List<ConnectionPoolT.AfterQueryString> getAfterQueryString() {
        // The list is created lazily on first call. An empty list marshals to no elements, the
        // same as null, so calling this getter only to read does not change the output.
        if (afterQueryString == null) {
            afterQueryString = new ArrayList<ConnectionPoolT.AfterQueryString>();
        }
        // This is the live list held by the object. Items added or removed through it are exactly
        // what gets marshalled, and their order is kept.
        return this.afterQueryString;
    }

    /**
     * Gets the value of the beforeQueryString property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the beforeQueryString property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getBeforeQueryString().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConnectionPoolT.BeforeQueryString }
     *
     *
     */
    public List<ConnectionPoolT.BeforeQueryString> getBeforeQueryString() {
        // Lazily created, as in getAfterQueryString. An empty list writes no BeforeQueryString
        // elements.
        if (beforeQueryString == null) {
            beforeQueryString = new ArrayList<ConnectionPoolT.BeforeQueryString>();
        }
        // This is the live list, not a copy, and changes show up in the marshalled output.
        return this.beforeQueryString;
    }

    /**
     * Gets the value of the postConnectString property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the postConnectString property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getPostConnectString().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConnectionPoolT.PostConnectString }
     *
     *
     */
    public List<ConnectionPoolT.PostConnectString> getPostConnectString() {
        // Lazily created on first access. An empty list and null both produce no PostConnectString
        // elements.
        if (postConnectString == null) {
            postConnectString = new ArrayList<ConnectionPoolT.PostConnectString>();
        }
        // This is the live list, and callers modify the object through it.
        return this.postConnectString;
    }

    /**
     * Gets the value of the preDisconnectString property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the preDisconnectString property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getPreDisconnectString().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConnectionPoolT.PreDisconnectString }
     *
     *
     */
    public List<ConnectionPoolT.PreDisconnectString> getPreDisconnectString() {
        // Lazily created on first access. An empty list and null both produce no
        // PreDisconnectString elements.
        if (preDisconnectString == null) {
            preDisconnectString = new ArrayList<ConnectionPoolT.PreDisconnectString>();
        }
        // This is the live list, and callers modify the object through it.
        return this.preDisconnectString;
    }

    /**
     * Gets the value of the relationalConnPool property.
     *
     * @return possible object is {@link ConnectionPoolT.RelationalConnPool }
     *
     */
    public ConnectionPoolT.RelationalConnPool getRelationalConnPool() {
        // Returns null when the element is absent. No default object is created.
        return relationalConnPool;
    }

    /**
     * Sets the value of the relationalConnPool property.
     *
     * @param value
     *            allowed object is {@link ConnectionPoolT.RelationalConnPool }
     *
     */
    public void setRelationalConnPool(ConnectionPoolT.RelationalConnPool value) {
        // Passing null removes the RelationalConnPool element from the marshalled output.
        this.relationalConnPool = value;
    }

    /**
     * Gets the value of the relationalDataFolder property.
     *
     * @return possible object is {@link ConnectionPoolT.RelationalDataFolder }
     *
     */
    public ConnectionPoolT.RelationalDataFolder getRelationalDataFolder() {
        // Returns null when the element is absent.
        return relationalDataFolder;
    }

    /**
     * Sets the value of the relationalDataFolder property.
     *
     * @param value
     *            allowed object is {@link ConnectionPoolT.RelationalDataFolder
     *            }
     *
     */
    public void setRelationalDataFolder(ConnectionPoolT.RelationalDataFolder value) {
        // Null removes the element from the output.
        this.relationalDataFolder = value;
    }

    /**
     * Gets the value of the sqlBypassDB property.
     *
     * @return possible object is {@link ConnectionPoolT.SQLBypassDB }
     *
     */
    public ConnectionPoolT.SQLBypassDB getSQLBypassDB() {
        // Returns null when the element is absent.
        return sqlBypassDB;
    }

    /**
     * Sets the value of the sqlBypassDB property.
     *
     * @param value
     *            allowed object is {@link ConnectionPoolT.SQLBypassDB }
     *
     */
    public void setSQLBypassDB(ConnectionPoolT.SQLBypassDB value) {
        // Null removes the SQLBypassDB element from the output.
        this.sqlBypassDB = value;
    }

    /**
     * Gets the value of the bulkInsertBufferSize property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getBulkInsertBufferSize() {
        // Returns null when absent. No default is applied, even though the schema restricts the
        // value to be non-negative.
        return bulkInsertBufferSize;
    }

    /**
     * Sets the value of the bulkInsertBufferSize property.
     *
     * @param value
     *            allowed object is {@link BigInteger }
     *
     */
    public void setBulkInsertBufferSize(BigInteger value) {
        this.bulkInsertBufferSize = value;
    }

    /**
     * Gets the value of the transactionBoundary property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getTransactionBoundary() {
        // Returns null when absent, with no default.
        return transactionBoundary;
    }

    /**
     * Sets the value of the transactionBoundary property.
     *
     * @param value
     *            allowed object is {@link BigInteger }
     *
     */
    public void setTransactionBoundary(BigInteger value) {
        this.transactionBoundary = value;
    }

    /**
     * Gets the value of the unicodeDB property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isUnicodeDB() {
        // An absent attribute reads as false. The field itself stays null, so marshalling still
        // omits the attribute. Only an explicit setUnicodeDB(false) writes unicodeDB="false".
        if (unicodeDB == null) {
            return false;
        } else {
            return unicodeDB;
        }
    }

    /**
     * Sets the value of the unicodeDB property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setUnicodeDB(Boolean value) {
        // Null restores the absent state, which reads as false.
        this.unicodeDB = value;
    }

    /**
     * Gets the value of the tempTablePrefix property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTempTablePrefix() {
        return tempTablePrefix;
    }

    /**
     * Sets the value of the tempTablePrefix property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setTempTablePrefix(String value) {
        this.tempTablePrefix = value;
    }

    /**
     * Gets the value of the tempTableOwner property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTempTableOwner() {
        return tempTableOwner;
    }

    /**
     * Sets the value of the tempTableOwner property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setTempTableOwner(String value) {
        this.tempTableOwner = value;
    }

    /**
     * Gets the value of the tempTableDatabase property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTempTableDatabase() {
        return tempTableDatabase;
    }

    /**
     * Sets the value of the tempTableDatabase property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setTempTableDatabase(String value) {
        this.tempTableDatabase = value;
    }

    /**
     * Gets the value of the tempTableSpace property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTempTableSpace() {
        return tempTableSpace;
    }

    /**
     * Sets the value of the tempTableSpace property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setTempTableSpace(String value) {
        this.tempTableSpace = value;
    }

    /**
     * Gets the value of the user property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setUser(String value) {
        this.user = value;
    }

    /**
     * Gets the value of the password property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Gets the value of the timeout property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getTimeout() {
        // A new BigInteger is built on each call and never stored, so the field stays null and the
        // attribute stays omitted. An explicit 0 and an absent attribute read the same. Compare
        // results with equals or compareTo, not ==.
        if (timeout == null) {
            return new BigInteger("0");
        } else {
            return timeout;
        }
    }

    /**
     * Sets the value of the timeout property.
     *
     * @param value
     *            allowed object is {@link BigInteger }
     *
     */
    public void setTimeout(BigInteger value) {
        // Null reverts to the absent state, which reads as 0.
        this.timeout = value;
    }

    /**
     * Gets the value of the maxConnDiff property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getMaxConnDiff() {
        // Reads as 10 when the attribute is absent. Any explicit value, including 0, overrides
        // this. For example, after setMaxConnDiff(BigInteger.ZERO) the getter returns 0, not 10.
        if (maxConnDiff == null) {
            return new BigInteger("10");
        } else {
            return maxConnDiff;
        }
    }

    /**
     * Sets the value of the maxConnDiff property.
     *
     * @param value
     *            allowed object is {@link BigInteger }
     *
     */
    public void setMaxConnDiff(BigInteger value) {
        // Null reverts to the default of 10 on read.
        this.maxConnDiff = value;
    }

    /**
     * Gets the value of the dataSource property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDataSource() {
        return dataSource;
    }

    /**
     * Sets the value of the dataSource property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setDataSource(String value) {
        this.dataSource = value;
    }

    /**
     * Gets the value of the shareStatus property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isShareStatus() {
        // Unlike most flags here, shareStatus defaults to true when absent. Turning it off needs
        // an explicit Boolean.FALSE.
        if (shareStatus == null) {
            return true;
        } else {
            return shareStatus;
        }
    }

    /**
     * Sets the value of the shareStatus property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setShareStatus(Boolean value) {
        // Null reverts the reading to true, not false.
        this.shareStatus = value;
    }

    /**
     * Gets the value of the reqQualifedTableName property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isReqQualifedTableName() {
        // Defaults to false when absent.
        if (reqQualifedTableName == null) {
            return false;
        } else {
            return reqQualifedTableName;
        }
    }

    /**
     * Sets the value of the reqQualifedTableName property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setReqQualifedTableName(Boolean value) {
        this.reqQualifedTableName = value;
    }

    /**
     * Gets the value of the isSharedLogin property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isIsSharedLogin() {
        // Defaults to false when absent. The doubled "IsIs" in the name comes from the field
        // itself starting with "is".
        if (isSharedLogin == null) {
            return false;
        } else {
            return isSharedLogin;
        }
    }

    /**
     * Sets the value of the isSharedLogin property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setIsSharedLogin(Boolean value) {
        this.isSharedLogin = value;
    }

    /**
     * Gets the value of the isConcurrentQueriesInConnection property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isIsConcurrentQueriesInConnection() {
        // Defaults to false when absent.
        if (isConcurrentQueriesInConnection == null) {
            return false;
        } else {
            return isConcurrentQueriesInConnection;
        }
    }

    /**
     * Sets the value of the isConcurrentQueriesInConnection property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setIsConcurrentQueriesInConnection(Boolean value) {
        this.isConcurrentQueriesInConnection = value;
    }

    /**
     * Gets the value of the isCloseAfterEveryRequest property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isIsCloseAfterEveryRequest() {
        // Defaults to false when absent.
        if (isCloseAfterEveryRequest == null) {
            return false;
        } else {
            return isCloseAfterEveryRequest;
        }
    }

    /**
     * Sets the value of the isCloseAfterEveryRequest property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setIsCloseAfterEveryRequest(Boolean value) {
        this.isCloseAfterEveryRequest = value;
    }

    /**
     * Gets the value of the isAsyncExecution property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isIsAsyncExecution() {
        // Defaults to false when absent.
        if (isAsyncExecution == null) {
            return false;
        } else {
            return isAsyncExecution;
        }
    }

    /**
     * Sets the value of the isAsyncExecution property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setIsAsyncExecution(Boolean value) {
        this.isAsyncExecution = value;
    }

    /**
     * Gets the value of the executeOnCmd property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getExecuteOnCmd() {
        return executeOnCmd;
    }

    /**
     * Sets the value of the executeOnCmd property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setExecuteOnCmd(String value) {
        this.executeOnCmd = value;
    }

    /**
     * Gets the value of the xslPath property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXslPath() {
        return xslPath;
    }

    /**
     * Sets the value of the xslPath property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setXslPath(String value) {
        this.xslPath = value;
    }

    /**
     * Gets the value of the maxConn property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getMaxConn() {
        // Returns null when absent. Unlike maxConnDiff, no default is applied.
        return maxConn;
    }

    /**
     * Sets the value of the maxConn property.
     *
     * @param value
     *            allowed object is {@link BigInteger }
     *
     */
    public void setMaxConn(BigInteger value) {
        this.maxConn = value;
    }

    /**
     * Gets the value of the xmlRefreshInterval property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getXmlRefreshInterval() {
        // A fresh zero is returned when absent and not stored, so the attribute is still omitted
        // on output.
        if (xmlRefreshInterval == null) {
            return new BigInteger("0");
        } else {
            return xmlRefreshInterval;
        }
    }

    /**
     * Sets the value of the xmlRefreshInterval property.
     *
     * @param value
     *            allowed object is {@link BigInteger }
     *
     */
    public void setXmlRefreshInterval(BigInteger value) {
        this.xmlRefreshInterval = value;
    }

    /**
     * Gets the value of the scriptPath property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getScriptPath() {
        return scriptPath;
    }

    /**
     * Sets the value of the scriptPath property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setScriptPath(String value) {
        this.scriptPath = value;
    }

    /**
     * Gets the value of the outputType property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOutputType() {
        return outputType;
    }

    /**
     * Sets the value of the outputType property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setOutputType(String value) {
        this.outputType = value;
    }

    /**
     * Gets the value of the gwDelim property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getGwDelim() {
        return gwDelim;
    }

    /**
     * Sets the value of the gwDelim property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setGwDelim(String value) {
        this.gwDelim = value;
    }

    /**
     * Gets the value of the xpath property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXpath() {
        return xpath;
    }

    /**
     * Sets the value of the xpath property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setXpath(String value) {
        this.xpath = value;
    }

    /**
     * Gets the value of the convertScriptPath property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getConvertScriptPath() {
        return convertScriptPath;
    }

    /**
     * Sets the value of the convertScriptPath property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setConvertScriptPath(String value) {
        this.convertScriptPath = value;
    }

    /**
     * Gets the value of the ignoreFirstLine property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isIgnoreFirstLine() {
        if (ignoreFirstLine == null) {
            return false;
        } else {
            return ignoreFirstLine;
        }
    }

    /**
     * Sets the value of the ignoreFirstLine property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setIgnoreFirstLine(Boolean value) {
        this.ignoreFirstLine = value;
    }

    /**
     * Gets the value of the xmlHeaderPath property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXmlHeaderPath() {
        return xmlHeaderPath;
    }

    /**
     * Sets the value of the xmlHeaderPath property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setXmlHeaderPath(String value) {
        this.xmlHeaderPath = value;
    }

    /**
     * Gets the value of the trailerPath property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTrailerPath() {
        return trailerPath;
    }

    /**
     * Sets the value of the trailerPath property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setTrailerPath(String value) {
        this.trailerPath = value;
    }

    /**
     * Gets the value of the supportParams property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isSupportParams() {
        // Defaults to true when absent, so parameters read as supported unless the attribute says
        // false.
        if (supportParams == null) {
            return true;
        } else {
            return supportParams;
        }
    }

    /**
     * Sets the value of the supportParams property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setSupportParams(Boolean value) {
        // Null reverts the reading to true.
        this.supportParams = value;
    }

    /**
     * Gets the value of the isolationLevel property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIsolationLevel() {
        // Returns the literal string "default" when absent. The field stays null, so the attribute
        // is not written unless it was set.
        if (isolationLevel == null) {
            return "default";
        } else {
            return isolationLevel;
        }
    }

    /**
     * Sets the value of the isolationLevel property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setIsolationLevel(String value) {
        // Null reverts the reading to "default".
        this.isolationLevel = value;
    }

    /**
     * Gets the value of the xmlaInfo property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXmlaInfo() {
        return xmlaInfo;
    }

    /**
     * Sets the value of the xmlaInfo property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setXmlaInfo(String value) {
        this.xmlaInfo = value;
    }

    /**
     * Gets the value of the xmlaCatalog property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getXmlaCatalog() {
        return xmlaCatalog;
    }

    /**
     * Sets the value of the xmlaCatalog property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setXmlaCatalog(String value) {
        this.xmlaCatalog = value;
    }

    /**
     * Gets the value of the xmlaUseSession property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isXmlaUseSession() {
        // Defaults to false when absent.
        if (xmlaUseSession == null) {
            return false;
        } else {
            return xmlaUseSession;
        }
    }

    /**
     * Sets the value of the xmlaUseSession property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setXmlaUseSession(Boolean value) {
        this.xmlaUseSession = value;
    }

    /**
     * Gets the value of the multiThreaded property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isMultiThreaded() {
        // Defaults to true when absent, like shareStatus and supportParams.
        if (multiThreaded == null) {
            return true;
        } else {
            return multiThreaded;
        }
    }

    /**
     * Sets the value of the multiThreaded property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setMultiThreaded(Boolean value) {
        // Null reverts the reading to true.
        this.multiThreaded = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the appServerName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAppServerName() {
        return appServerName;
    }

    /**
     * Sets the value of the appServerName property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setAppServerName(String value) {
        this.appServerName = value;
    }

    /**
     * Gets the value of the appServerPort property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAppServerPort() {
        return appServerPort;
    }

    /**
     * Sets the value of the appServerPort property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setAppServerPort(String value) {
        this.appServerPort = value;
    }

    /**
     * Gets the value of the appID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAppID() {
        return appID;
    }

    /**
     * Sets the value of the appID property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setAppID(String value) {
        this.appID = value;
    }

    /**
     * Gets the value of the appEJBBean property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAppEJBBean() {
        return appEJBBean;
    }

    /**
     * Sets the value of the appEJBBean property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setAppEJBBean(String value) {
        this.appEJBBean = value;
    }

    /**
     * Gets the value of the javaHostServiceName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getJavaHostServiceName() {
        return javaHostServiceName;
    }

    /**
     * Sets the value of the javaHostServiceName property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setJavaHostServiceName(String value) {
        this.javaHostServiceName = value;
    }

    /**
     * Gets the value of the isSiebelJDBSecured property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isIsSiebelJDBSecured() {
        // Returns the wrapper with no default, so the result may be null. Unboxing it in a
        // condition throws NullPointerException when the attribute is absent.
        return isSiebelJDBSecured;
    }

    /**
     * Sets the value of the isSiebelJDBSecured property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setIsSiebelJDBSecured(Boolean value) {
        this.isSiebelJDBSecured = value;
    }

    /**
     * Gets the value of the csfKey property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCsfKey() {
        return csfKey;
    }

    /**
     * Sets the value of the csfKey property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCsfKey(String value) {
        this.csfKey = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"value"})
    public static class AfterQueryString {

        // Value is declared required for the schema, but a new instance holds null until setValue
        // is called or the unmarshaller fills it.
        @XmlElement(name = "Value", required = true)
        protected String value;
        // flag has no default. Unlike the boolean getters of the outer class, isFlag returns the
        // wrapper, which is null when the attribute is absent.
        @XmlAttribute
        protected Boolean flag;

        /**
         * Gets the value of the value property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         *
         * @param value
         *            allowed object is {@link String }
         *
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Gets the value of the flag property.
         *
         * @return possible object is {@link Boolean }
         *
         */
        public Boolean isFlag() {
            // May return null. Unboxing it directly, as in if (item.isFlag()), throws
            // NullPointerException when the attribute is absent.
            return flag;
        }

        /**
         * Sets the value of the flag property.
         *
         * @param value
         *            allowed object is {@link Boolean }
         *
         */
        public void setFlag(Boolean value) {
            this.flag = value;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"value"})
    public static class BeforeQueryString {

        // Required for the schema, but null on a new instance until set.
        @XmlElement(name = "Value", required = true)
        protected String value;
        // flag has no default, and isFlag returns null when the attribute is absent.
        @XmlAttribute
        protected Boolean flag;

        /**
         * Gets the value of the value property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         *
         * @param value
         *            allowed object is {@link String }
         *
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Gets the value of the flag property.
         *
         * @return possible object is {@link Boolean }
         *
         */
        public Boolean isFlag() {
            // May return null, so guard before unboxing.
            return flag;
        }

        /**
         * Sets the value of the flag property.
         *
         * @param value
         *            allowed object is {@link Boolean }
         *
         */
        public void setFlag(Boolean value) {
            this.flag = value;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"value"})
    public static class PostConnectString {

        // Required for the schema, but null on a new instance until set.
        @XmlElement(name = "Value", required = true)
        protected String value;
        // flag has no default, and isFlag returns null when the attribute is absent.
        @XmlAttribute
        protected Boolean flag;

        /**
         * Gets the value of the value property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         *
         * @param value
         *            allowed object is {@link String }
         *
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Gets the value of the flag property.
         *
         * @return possible object is {@link Boolean }
         *
         */
        public Boolean isFlag() {
            // May return null, so guard before unboxing.
            return flag;
        }

        /**
         * Sets the value of the flag property.
         *
         * @param value
         *            allowed object is {@link Boolean }
         *
         */
        public void setFlag(Boolean value) {
            this.flag = value;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"value"})
    public static class PreDisconnectString {

        // Required for the schema, but null on a new instance until set.
        @XmlElement(name = "Value", required = true)
        protected String value;
        // flag has no default, and isFlag returns null when the attribute is absent.
        @XmlAttribute
        protected Boolean flag;

        /**
         * Gets the value of the value property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         *
         * @param value
         *            allowed object is {@link String }
         *
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Gets the value of the flag property.
         *
         * @return possible object is {@link Boolean }
         *
         */
        public Boolean isFlag() {
            // May return null, so guard before unboxing.
            return flag;
        }

        /**
         * Sets the value of the flag property.
         *
         * @param value
         *            allowed object is {@link Boolean }
         *
         */
        public void setFlag(Boolean value) {
            this.flag = value;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"refConnectionPool"})
    public static class RelationalConnPool {

        // Required for the schema, yet null on a new instance until set or unmarshalled.
        @XmlElement(name = "RefConnectionPool", required = true)
        protected RefT refConnectionPool;

        /**
         * Gets the value of the refConnectionPool property.
         *
         * @return possible object is {@link RefT }
         *
         */
        public RefT getRefConnectionPool() {
            return refConnectionPool;
        }

        /**
         * Sets the value of the refConnectionPool property.
         *
         * @param value
         *            allowed object is {@link RefT }
         *
         */
        public void setRefConnectionPool(RefT value) {
            this.refConnectionPool = value;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"refPhysicalCatalog", "refSchema"})
    public static class RelationalDataFolder {

        // Both references are optional, so either or both may be null after unmarshalling.
        @XmlElement(name = "RefPhysicalCatalog")
        protected RefT refPhysicalCatalog;
        @XmlElement(name = "RefSchema")
        protected RefT refSchema;

        /**
         * Gets the value of the refPhysicalCatalog property.
         *
         * @return possible object is {@link RefT }
         *
         */
        public RefT getRefPhysicalCatalog() {
            return refPhysicalCatalog;
        }

        /**
         * Sets the value of the refPhysicalCatalog property.
         *
         * @param value
         *            allowed object is {@link RefT }
         *
         */
        public void setRefPhysicalCatalog(RefT value) {
            this.refPhysicalCatalog = value;
        }

        /**
         * Gets the value of the refSchema property.
         *
         * @return possible object is {@link RefT }
         *
         */
        public RefT getRefSchema() {
            return refSchema;
        }

        /**
         * Sets the value of the refSchema property.
         *
         * @param value
         *            allowed object is {@link RefT }
         *
         */
        public void setRefSchema(RefT value) {
            this.refSchema = value;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"refDatabase"})
    public static class SQLBypassDB {

        // Required for the schema, yet null on a new instance until set or unmarshalled.
        @XmlElement(name = "RefDatabase", required = true)
        protected RefT refDatabase;

        /**
         * Gets the value of the refDatabase property.
         *
         * @return possible object is {@link RefT }
         *
         */
        public RefT getRefDatabase() {
            return refDatabase;
        }

        /**
         * Sets the value of the refDatabase property.
         *
         * @param value
         *            allowed object is {@link RefT }
         *
         */
        public void setRefDatabase(RefT value) {
            this.refDatabase = value;
        }

    }

}
