/*
 * Produces a Configuration by regenerating Configuration.xml from the named data source with
 * ConfigurationHelper, then reading that file back through a JAXB unmarshaller; generation must
 * finish first, since both steps use the same fixed file.
 */
package com.oracle.config;

import com.oracle.exception.GenericException;

import java.io.File;
import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.helpers.DefaultValidationEventHandler;

public class UserConfig {
	private UserConfig(){}
	/**
	 * Failures inside the try are printed and replaced by a GenericException with a fixed message;
	 * a JAXBException from creating the context propagates unchanged.
	 */
	public static Configuration getConfiguration(String strDataSourceName) throws IOException, JAXBException, GenericException {
		JAXBContext templateContext = JAXBContext.newInstance("com.oracle.config");
		try {
			// The relative file name resolves against the working directory and is overwritten on
			// every call.
			ConfigurationHelper.generateConfigXML(strDataSourceName,"Configuration.xml");
			Unmarshaller unmarshaller = templateContext.createUnmarshaller();
			unmarshaller.setEventHandler(new DefaultValidationEventHandler());
			Configuration configuration = (Configuration) unmarshaller
					.unmarshal(new File("Configuration.xml"));  // Forcing this filename
			return configuration;
		}  catch (Exception e) {
			e.printStackTrace();
			GenericException exception = new GenericException();
			exception.setErrorMsg("Invalid datasource or configuration file!!!");
			throw exception;
		}
	}
}
