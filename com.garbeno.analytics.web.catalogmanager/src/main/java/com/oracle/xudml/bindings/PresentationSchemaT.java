/*
 * Binds presentationSchema_t using only what ObjectT carries; it adds no fields of its own.
 */
package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "presentationSchema_t")
public class PresentationSchemaT
    extends ObjectT
{


}
