/*
 * Converts between the numeric account types and permission masks stored in ACL tokens and the
 * localized strings shown in the permissions dialog's tables, in both directions.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

public class PermissionsHelper
{
	private static int nFull = 65535;
	private static int nChangeDelete = 15;
	private static int nDelete = 8;
	private static int nReadExec = 3;
	private static int nRead = 1;
	private static int nTraverse = 2;
	private static int nGranted = 1;
	private static int nDenied = 0;
	
	/**
	 * 1 is a group and 0 a user; any other value is shown as invalid.
	 */
	public static String getType ( int nType )
	{
		if ( nType == 1 )
			return Messages.Group;
		if ( nType == 0 )
			return Messages.User;
		return Messages.Invalid;
	}
	
	public static int getEnumType ( String sType )
	{
		if ( sType.equals( Messages.Group ) )
			return 1;
		if ( sType.equals( Messages.User ) )
			return 0;
		return 3;
	}
	
	/**
	 * Checks run from strongest to weakest. For example, mask 15 is not all of 65535 but has bit 8
	 * set, so it reads ChangeDelete; mask 3 reads Read; mask 0 reads None. Any nonzero privilege
	 * mask reads Granted.
	 */
	public static String getPerm ( int nPerm, boolean bPrivilege )
	{
		if ( bPrivilege )
		{
			if ( nPerm == nDenied )
				return Messages.Denied;
			else
				return Messages.Granted;
		}
		else
		{
			if ( ( nPerm & nFull ) == nFull )
				return Messages.FullControl;
			else if ( ( nPerm & nDelete ) != 0 )
				return Messages.ChangeDelete;
			else if ( ( nPerm & nRead ) != 0 )
				return Messages.Read;
			else if ( ( nPerm & nTraverse ) != 0 )
				return Messages.Traverse;
		}
		return Messages.None;
	}
	
	/**
	 * This is the inverse of getPerm for each listed label; any other text, such as NoAccess,
	 * gives 0.
	 */
	public static int getMask ( String sPerm, boolean bPrivilege )
	{
		if ( bPrivilege )
		{
			if ( sPerm.equals ( Messages.Granted ) )
				return nGranted;
			return nDenied;
		}
		if ( sPerm.equals ( Messages.FullControl ) )
			return nFull;
		else if ( sPerm.equals ( Messages.ChangeDelete ) )
			return nChangeDelete;
		else if ( sPerm.equals ( Messages.Read ) )
			return nReadExec;
		else if ( sPerm.equals ( Messages.Traverse ) )
			return nTraverse;
		return 0;
	}
}
