/*
 * Turns a caught throwable into readable text. handle writes it to the exception log through
 * LogHandler.logDebug or logStackTrace, and getMessage returns it as a string to the caller. Both
 * choose a branch by the exact runtime class. Both rewrite an AxisFault whose fault string holds
 * the "Object expected:" marker into a folder-exists message.
 */
package com.oracle.exception;

import com.oracle.logger.LogHandler;

import org.apache.axis.AxisFault;

/**
 * 
 * 
 * This class is centrailized to handle all the exceptions.
 * 
 *
 */
public class ExceptionHandler {
	
	private ExceptionHandler() {}
	
	public static void handle(Throwable exception) {
		
		LogHandler.logDebug("\n\n*** Unable to proceed due to the following...\n");
		// The two checks together match only when the runtime class is exactly GenericException.
		// Subclasses such as InvalidMappingException go on to the next branch, and an AxisFault
		// subclass reaches the stack-trace branch.
		if(exception.getClass().isInstance(new GenericException()) && exception instanceof GenericException) {
			LogHandler.logDebug(((GenericException)exception).getErrorMsg());
		} else if(exception.getClass().isInstance(new InvalidMappingException()) && exception instanceof InvalidMappingException) {
			LogHandler.logDebug(((InvalidMappingException)exception).getMappingErrors());
		} else if(exception.getClass().isInstance(new AxisFault()) && exception instanceof AxisFault) {
			
			String strAxisMsg = ((AxisFault)exception).getFaultString();
			if(strAxisMsg.indexOf("Object expected:") != -1) {
				// Adding 17 skips the 16-character marker plus the character after it, so "Object
				// expected: Sales" yields "Sales".
				String strFolderName = strAxisMsg.substring(strAxisMsg.indexOf("Object expected:")+17);
				LogHandler.logDebug("A folder with the name \"" + strFolderName + "\" already exists!!!" );
			} else {
				LogHandler.logDebug(strAxisMsg);
			}
			
		} else {
			LogHandler.logStackTrace(exception.getStackTrace());
		}
	}

	public static String getMessage(Throwable throwable) {
		String strMessage = throwable.getMessage();
		// Types with no branch here, including InvalidMappingException, keep the value from
		// Throwable.getMessage().
		if (throwable.getClass().isInstance(new GenericException()) && throwable instanceof GenericException) {
			
			strMessage = ((GenericException) throwable).getErrorMsg();
			
		} else if (throwable.getClass().isInstance(new AxisFault()) && throwable instanceof AxisFault) {
			
			strMessage = ((AxisFault) throwable).getFaultString();
			if (strMessage.indexOf("Object expected:") != -1) {
				String strFolderName = strMessage.substring(strMessage.indexOf("Object expected:") + 17);
				strMessage = "A folder with the name \"" + strFolderName + "\" already exists!!!";
			}

		}
		return strMessage;
	}
}
