package com.oracle.config;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.oracle.config package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.oracle.config
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link TargetObjectT }
     * 
     */
    public TargetObjectT createTargetObjectT() {
        // JAXBContext.newInstance with this package name finds this @XmlRegistry class. Each bound
        // type needs a create method here.
        return new TargetObjectT();
    }

    /**
     * Create an instance of {@link Configuration }
     * 
     */
    public Configuration createConfiguration() {
        return new Configuration();
    }

    /**
     * Create an instance of {@link TemplateObjectT }
     * 
     */
    public TemplateObjectT createTemplateObjectT() {
        return new TemplateObjectT();
    }

    /**
     * Create an instance of {@link InstanceT }
     * 
     */
    public InstanceT createInstanceT() {
        return new InstanceT();
    }

    /**
     * Create an instance of {@link ReportObjectT }
     * 
     */
    public ReportObjectT createReportObjectT() {
        return new ReportObjectT();
    }

    /**
     * Create an instance of {@link SubjectAreaT }
     * 
     */
    public SubjectAreaT createSubjectAreaT() {
        return new SubjectAreaT();
    }

    /**
     * Create an instance of {@link RepositoryT }
     * 
     */
    public RepositoryT createRepositoryT() {
        return new RepositoryT();
    }

    /**
     * Create an instance of {@link MappingT }
     * 
     */
    public MappingT createMappingT() {
        // Each call returns a new object, so every mapping built by getMapping is a separate
        // instance.
        return new MappingT();
    }

}
