/*
 * Collects invalid mapping names under readable type labels and renders them as one multi-line
 * message. addMapping, which the two-argument constructor also calls, files each name in a list
 * per label inside a shared map. getMappingErrors then walks every label and its list to build the
 * text.
 */
package com.oracle.exception;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 
 * 
 * 	This class is used to log any invalid mapping information relating to Source/Target
 * 	Subject Areas, Business Models, Columns etc..
 * 
 */
public class InvalidMappingException extends GenericException {
	
	public enum MAPPING_TYPE { SOURCE_SUBJECT_AREA, TARGET_SUBJECT_AREA,
									SOURCE_BUSINESS_MODEL, TARGET_BUSINESS_MODEL,
										SOURCE_COLUMN, TARGET_COLUMN,
												SOURCE_LEVEL, TARGET_LEVEL, 
														FORMULA };

	/**
	 * Keys are the labels chosen in addMapping, and values are ArrayLists of mapping names in the
	 * order they were added; a duplicate name is stored again.
	 */
	private HashMap mapInvalidMappings = new HashMap();
	
	public InvalidMappingException () {
	}
	
	public void addMapping (String strMapping, MAPPING_TYPE type) {
		
		ArrayList alMappings = new ArrayList();
		String strType = null;
		
		if(type == MAPPING_TYPE.SOURCE_SUBJECT_AREA) {
			strType = "Source SubjectArea";			
		} else if(type == MAPPING_TYPE.SOURCE_BUSINESS_MODEL) {
			strType = "Source BusinessModel";
		} else if(type == MAPPING_TYPE.SOURCE_COLUMN) {
			strType = "Source Column";
		} else if(type == MAPPING_TYPE.SOURCE_LEVEL) {
			strType = "Source Level";
		} else if(type == MAPPING_TYPE.TARGET_SUBJECT_AREA) {
			strType = "Target SubjectArea";			
		} else if(type == MAPPING_TYPE.TARGET_BUSINESS_MODEL) {
			strType = "Target BusinessModel";
		} else if(type == MAPPING_TYPE.TARGET_COLUMN) {
			strType = "Target Column";
		} else if(type == MAPPING_TYPE.TARGET_LEVEL) {
			strType = "Target Level";
		} else if(type == MAPPING_TYPE.FORMULA) {
			strType = "Formula";
		} else {
			// Every enum constant has its own branch, so only a null type lands here.
			strType = "Mapping";
		}
				
		// Reuse the existing list for this label; otherwise the fresh list created above is put
		// into the map below.
		if (mapInvalidMappings.containsKey(strType)) {
			alMappings = (ArrayList) mapInvalidMappings.get(strType);
		}
		
		alMappings.add(strMapping);
		mapInvalidMappings.put(strType, alMappings);
	}
	
	public InvalidMappingException (String strMapping, MAPPING_TYPE type) {
		this.addMapping(strMapping, type);	
	}
	
	/**
	 * Each entry becomes a line such as "\nInvalid Source Column : Sales.Revenue". Labels come out
	 * in HashMap order and names within a label in insertion order, and an empty map gives an
	 * empty string.
	 */
	public String getMappingErrors () {
        StringBuffer sbErrorMsg = new StringBuffer();

        if (!mapInvalidMappings.isEmpty()) {
            String strType = null;
            Iterator iter = mapInvalidMappings.keySet().iterator();
            while (iter.hasNext()) {
                strType = (String) iter.next();
                ArrayList alMappings = (ArrayList) mapInvalidMappings.get(strType);
                Iterator iterMapping = alMappings.iterator();
                while (iterMapping.hasNext()) {
                    String strMapping = (String) iterMapping.next();
                    sbErrorMsg.append("\nInvalid ");
                    sbErrorMsg.append(strType);
                    sbErrorMsg.append(" : ");
                    sbErrorMsg.append(strMapping);
                }
            }
        }
        return sbErrorMsg.toString();
    }
	
}
