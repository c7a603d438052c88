package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				  A database sign-on: the login a user's queries use on a database
 * 			
 * 
 * <p>Java class for dbSignOn_t complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dbSignOn_t")
public class DbSignOnT
    extends ObjectT
{

    /**
     * Both are optional, so either can be null after unmarshalling.
     */
    @XmlAttribute
    protected String user;
    @XmlAttribute
    protected String password;

    public String getUser() {
        return user;
    }

    public void setUser(String value) {
        this.user = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

}
