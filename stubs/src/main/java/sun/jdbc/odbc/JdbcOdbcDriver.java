/*
 * Stand-in for the JDBC-ODBC bridge driver (sun.jdbc.odbc.JdbcOdbcDriver), which Java no longer has.
 * It takes "jdbc:odbc:" URLs and refuses them: there is no ODBC bridge here.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver
{
	private static final String URL_PREFIX = "jdbc:odbc:";

	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
			return null;
		throw new SQLException("No JDBC-ODBC bridge exists here: cannot open the ODBC data source "
				+ url.substring(URL_PREFIX.length()) + " (the bridge was removed from Java)");
	}

	public boolean acceptsURL(String url)
	{
		return url != null && url.startsWith(URL_PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion()
	{
		return 1;
	}

	public int getMinorVersion()
	{
		return 0;
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
