package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;

/**
 * CatalogDeltaItem
 */
public class CatalogDeltaItem {

    /**
	 * Method CatalogDeltaItem
	 * 
	 */
	public CatalogDeltaItem(ItemInfo tInfo) {
	}
}
