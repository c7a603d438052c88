/*
 * Holds the XML binding for physicalHierarchy_t: an ObjectT with three optional child elements and
 * several attributes. Columns wraps a list of cube-column references, while MemberKey and
 * ParentKey each wrap a single one. Attributes include a required external name, a required
 * hierarchy type from PhysicalHierarchyTypeT, an optional row count and a time-dimension flag. The
 * wrappers are null when absent and are never created on demand, so callers set them before
 * filling them.
 */
package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Child elements follow the inherited Description in the order Columns, MemberKey, ParentKey.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "physicalHierarchy_t", propOrder = {
    "columns",
    "memberKey",
    "parentKey"
})
public class PhysicalHierarchyT
    extends ObjectT {

    @XmlElement(name = "Columns")
    protected PhysicalHierarchyT.Columns columns;
    @XmlElement(name = "MemberKey")
    protected PhysicalHierarchyT.MemberKey memberKey;
    @XmlElement(name = "ParentKey")
    protected PhysicalHierarchyT.ParentKey parentKey;
    @XmlAttribute
    protected String memberType;
    // Required here, while the extName of PhysicalColumnT is optional; as a schema constraint it
    // is still not enforced without validation.
    @XmlAttribute(required = true)
    protected String extName;
    // Marshalled through the XmlEnumValue strings of PhysicalHierarchyTypeT, such as FULLY
    // BALANCED, not through the Java constant names.
    @XmlAttribute(required = true)
    protected PhysicalHierarchyTypeT type;
    @XmlAttribute
    protected Double rowCount;
    @XmlAttribute
    protected Boolean isTimeDim;
    @XmlAttribute
    protected String dimUniqueName;

    public PhysicalHierarchyT.Columns getColumns() {
        return columns;
    }

    public void setColumns(PhysicalHierarchyT.Columns value) {
        this.columns = value;
    }

    public PhysicalHierarchyT.MemberKey getMemberKey() {
        return memberKey;
    }

    public void setMemberKey(PhysicalHierarchyT.MemberKey value) {
        this.memberKey = value;
    }

    public PhysicalHierarchyT.ParentKey getParentKey() {
        return parentKey;
    }

    public void setParentKey(PhysicalHierarchyT.ParentKey value) {
        this.parentKey = value;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String value) {
        this.memberType = value;
    }

    public String getExtName() {
        return extName;
    }

    public void setExtName(String value) {
        this.extName = value;
    }

    public PhysicalHierarchyTypeT getType() {
        return type;
    }

    public void setType(PhysicalHierarchyTypeT value) {
        this.type = value;
    }

    // Unlike PhysicalColumnT.getRowCount, this returns the boxed Double, which is null when the
    // attribute is absent. Unboxing it without a null check throws NullPointerException.
    public Double getRowCount() {
        return rowCount;
    }

    public void setRowCount(Double value) {
        this.rowCount = value;
    }

    // Reads as false when the attribute is absent; otherwise the stored Boolean is unboxed.
    public boolean isIsTimeDim() {
        if (isTimeDim == null) {
            return false;
        } else {
            return isTimeDim;
        }
    }

    public void setIsTimeDim(Boolean value) {
        this.isTimeDim = value;
    }

    public String getDimUniqueName() {
        return dimUniqueName;
    }

    public void setDimUniqueName(String value) {
        this.dimUniqueName = value;
    }

    // An unnamed wrapper; once set, it is marshalled as a Columns element even if its list is
    // empty.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refCubeColumn"
    })
    public static class Columns {

        @XmlElement(name = "RefCubeColumn", required = true)
        protected List<RefT> refCubeColumn;

        // Created on first access and returned live; callers add cube-column references in place.
        public List<RefT> getRefCubeColumn() {
            if (refCubeColumn == null) {
                refCubeColumn = new ArrayList<>();
            }
            return this.refCubeColumn;
        }

    }

    // Holds one cube-column reference; MemberKey and ParentKey share this shape but are separate
    // types, one for each XML element name.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refCubeColumn"
    })
    public static class MemberKey {

        @XmlElement(name = "RefCubeColumn", required = true)
        protected RefT refCubeColumn;

        public RefT getRefCubeColumn() {
            return refCubeColumn;
        }

        public void setRefCubeColumn(RefT value) {
            this.refCubeColumn = value;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refCubeColumn"
    })
    public static class ParentKey {

        @XmlElement(name = "RefCubeColumn", required = true)
        protected RefT refCubeColumn;

        public RefT getRefCubeColumn() {
            return refCubeColumn;
        }

        public void setRefCubeColumn(RefT value) {
            this.refCubeColumn = value;
        }

    }

}
