/*
 * Holds one join between a master and a detail table as plain mutable fields: the table names, the
 * join id and expression, and the binding objects for either a complex join or a foreign key with
 * its key. Every field starts null and is changed only through its setter or by code in the same
 * package, since the fields have package access.
 */
package com.oracle.repository;

import com.oracle.xudml.bindings.ComplexJoinT;
import com.oracle.xudml.bindings.PhysicalForeignKeyT;
import com.oracle.xudml.bindings.PhysicalKeyT;

public class PhysicalJoin {
	String strMasterTable = null;
	String strDetailTable = null;
	String strJoinId = null;
	String strJoinExpr = null;
	ComplexJoinT complexJoinT = null;
	PhysicalForeignKeyT physicalForeignKeyT = null;
	PhysicalKeyT physicalKeyT = null;

	/**
	 * A join counts as complex exactly when a ComplexJoinT has been set. The key fields play no
	 * part in this test, so an object holding both kinds still reports true.
	 */
	public boolean isComplexJoin() {
		return (complexJoinT != null);
	}

	public void setMasterTable(String strMasterTable) {
		this.strMasterTable = strMasterTable;
	}

	public String getMasterTable() {
		return strMasterTable;
	}

	public void setDetailTable(String strDetailTable) {
		this.strDetailTable = strDetailTable;
	}

	public String getDetailTable() {
		return strDetailTable;
	}

	public void setJoinExpr(String strJoinExpr) {
		this.strJoinExpr = strJoinExpr;
	}

	public String getJoinExpr() {
		return strJoinExpr;
	}

	public void setComplexJoin(ComplexJoinT complexJoin) {
		this.complexJoinT = complexJoin;
	}

	public ComplexJoinT getComplexJoin() {
		return complexJoinT;
	}

	public void setPhysicalForeignKey(PhysicalForeignKeyT physicalForeignKey) {
		this.physicalForeignKeyT = physicalForeignKey;
	}

	public PhysicalForeignKeyT getPhysicalForeignKey() {
		return physicalForeignKeyT;
	}

	public void setPhysicalKey(PhysicalKeyT physicalKey) {
		this.physicalKeyT = physicalKey;
	}

	public PhysicalKeyT getPhysicalKey() {
		return physicalKeyT;
	}

	public void setJoinId(String strJoinId) {
		this.strJoinId = strJoinId;
	}

	public String getJoinId() {
		return strJoinId;
	}
}
