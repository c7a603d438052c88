/*
 * Writes application messages to a main log file and exceptions to a separate exception log, both
 * held as static buffered streams shared by every caller. One of the initialize methods must run
 * before logInfo or logDetail. initializeExcLog must run before logDebug or logStackTrace, which
 * skip writing while that stream is null. Output is buffered, so shutdown should be called to
 * flush and close both files.
 */
package com.oracle.logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Date;

public class LogHandler {

	private static BufferedOutputStream bsLogFile = null;
	private static BufferedOutputStream bsExcLogFile = null;

	public enum Severity {
		INFO, DEBUG, DETAIL
	};
	
	/**
	 * Defaults to INFO and only the initialize overload taking a Severity changes it; only DETAIL
	 * alters output, by enabling logDetail.
	 */
	private static Severity logSeverity = Severity.INFO;

	private LogHandler() {
	}

	public static void initialize(String strLogFilename) {
		initialize(strLogFilename, Severity.INFO);
	}

	public static void initializeExcLog(String strLogFilename) {
		try {
			// Without the append flag, FileOutputStream truncates an existing file; if opening
			// fails, the field keeps its previous stream.
			bsExcLogFile = new BufferedOutputStream(new FileOutputStream(
					new File(strLogFilename)));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void initialize(String strLogFilename, Severity severity) {
		try {
			logSeverity = severity;
			bsLogFile = new BufferedOutputStream(new FileOutputStream(
					new File(strLogFilename)));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Keeps the current severity, and appends to an existing file when bAppendToLog is true.
	 */
	public static void initialize(String strLogFilename, boolean bAppendToLog) {
		try {
			bsLogFile = new BufferedOutputStream(new FileOutputStream(
					new File(strLogFilename), bAppendToLog));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void shutdown() {

		try {
			if (bsExcLogFile != null) {
				bsExcLogFile.flush();
				bsExcLogFile.close();
			}
			if (bsLogFile != null) {
				bsLogFile.flush();
				bsLogFile.close();
			}
		} catch (Throwable exc) {
			exc.printStackTrace();
		}
	}
	
	public static void closeLog() {
		try {
			if (bsLogFile != null) {
				bsLogFile.close();
			}
		} catch (Throwable exc) {
			exc.printStackTrace();
		}
	}

	private static void logMsg(String strMessage) {
		try {
			if (strMessage != null) {
				// Encodes with the platform default charset; any failure, including a missing
				// stream, is printed rather than thrown.
				bsLogFile.write(strMessage.getBytes());
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private static String formatMessage(String strMessage) {

		StringBuffer sbMsg = new StringBuffer();

		// Produces "\n[<date time>]  message" using the default locale's date-time format; a null
		// message leaves only the timestamp prefix.
		sbMsg.append("\n[");
		sbMsg.append(DateFormat.getDateTimeInstance().format(new Date()));
		sbMsg.append("]  ");

		if (strMessage != null) {
			sbMsg.append(strMessage);
		}

		return sbMsg.toString();
	}

	public static void logInfo(String strMessage, boolean bSkipTimestamp) {
		if (bSkipTimestamp) {
			logMsg(strMessage);

		} else {
			logMsg(formatMessage(strMessage));
		}

	}
	
	public static void logDebug(String strMessage) {
		try {
			if (bsExcLogFile != null) {
				bsExcLogFile.write(strMessage.getBytes());
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	public static void logStackTrace(StackTraceElement[] trace) {
		StringBuffer sbTraceMessage = new StringBuffer();
		for (int iInd = 0; iInd < trace.length; iInd++) {
			StackTraceElement element = trace[iInd];
			// Each frame becomes a line such as "\nat com.x.Foo.bar(Foo.java:42)"; a frame without
			// file information prints null in that place.
			sbTraceMessage.append("\nat ");
			sbTraceMessage.append(element.getClassName());
			sbTraceMessage.append(".");
			sbTraceMessage.append(element.getMethodName());
			sbTraceMessage.append("(");
			sbTraceMessage.append(element.getFileName());
			sbTraceMessage.append(":");
			sbTraceMessage.append(element.getLineNumber());
			sbTraceMessage.append(")");
		}
		
		try {
			if (bsExcLogFile != null) {
				bsExcLogFile.write(sbTraceMessage.toString().getBytes());
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	public static void logInfo(String strMessage) {
		logMsg(formatMessage(strMessage));
	}

	public static void logDetail(String strMessage) {
		if (logSeverity == Severity.DETAIL) {
			logMsg(formatMessage(strMessage));
		}
	}

}
