/*
 * Holds the XML binding for physicalDimension_t: an ObjectT with three optional wrapper elements,
 * holding hierarchy references, cube-column references for user attributes, and plain alternate
 * hierarchy names. Each wrapper is a nested unnamed type that owns one lazily created list. The
 * wrappers themselves are not created lazily, so a caller must set a new wrapper before adding
 * items to it.
 */
package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "physicalDimension_t", propOrder = {
    "hierarchies",
    "userAttributes",
    "alternateHierarchyNames"
})
public class PhysicalDimensionT
    extends ObjectT {

    // The getters for the three wrappers return null when the element is absent. Calling
    // getHierarchies().getRefPhysicalHierarchy() on a dimension read without Hierarchies throws
    // NullPointerException.
    @XmlElement(name = "Hierarchies")
    protected PhysicalDimensionT.Hierarchies hierarchies;
    @XmlElement(name = "UserAttributes")
    protected PhysicalDimensionT.UserAttributes userAttributes;
    @XmlElement(name = "AlternateHierarchyNames")
    protected PhysicalDimensionT.AlternateHierarchyNames alternateHierarchyNames;

    public PhysicalDimensionT.Hierarchies getHierarchies() {
        return hierarchies;
    }

    public void setHierarchies(PhysicalDimensionT.Hierarchies value) {
        this.hierarchies = value;
    }

    public PhysicalDimensionT.UserAttributes getUserAttributes() {
        return userAttributes;
    }

    public void setUserAttributes(PhysicalDimensionT.UserAttributes value) {
        this.userAttributes = value;
    }

    public PhysicalDimensionT.AlternateHierarchyNames getAlternateHierarchyNames() {
        return alternateHierarchyNames;
    }

    public void setAlternateHierarchyNames(PhysicalDimensionT.AlternateHierarchyNames value) {
        this.alternateHierarchyNames = value;
    }

    // Holds plain strings rather than references, each written as a Name element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "name"
    })
    public static class AlternateHierarchyNames {

        @XmlElement(name = "Name", required = true)
        protected List<String> name;

        // Created on first access and returned live; duplicates are kept in the order they were
        // added.
        public List<String> getName() {
            if (name == null) {
                name = new ArrayList<>();
            }
            return this.name;
        }

    }

    // Wraps the list of physical hierarchy references written as RefPhysicalHierarchy elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refPhysicalHierarchy"
    })
    public static class Hierarchies {

        @XmlElement(name = "RefPhysicalHierarchy", required = true)
        protected List<RefT> refPhysicalHierarchy;

        public List<RefT> getRefPhysicalHierarchy() {
            if (refPhysicalHierarchy == null) {
                refPhysicalHierarchy = new ArrayList<>();
            }
            return this.refPhysicalHierarchy;
        }

    }

    // Wraps the list of cube-column references written as RefCubeColumn elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refCubeColumn"
    })
    public static class UserAttributes {

        @XmlElement(name = "RefCubeColumn", required = true)
        protected List<RefT> refCubeColumn;

        public List<RefT> getRefCubeColumn() {
            if (refCubeColumn == null) {
                refCubeColumn = new ArrayList<>();
            }
            return this.refCubeColumn;
        }

    }

}
