/*
 * Bundles a list of geo objects with the provider type and the search text they belong to. The
 * no-arg constructor, the three-argument constructor and setGeoObjects all put an empty ArrayList
 * in place of a null list, so getGeoObjects can be iterated without a null check. searchValue has
 * no such guard in the three-argument constructor.
 */
package com.selmetec.youla.models.geo;

import com.selmetec.youla.geo.data.model.GeoObject;

import java.util.ArrayList;
import java.util.List;

public class ListGeoObjectsWithData {
	private List<GeoObject> geoObjects;
	private int providerType;
	private String searchValue;

	public ListGeoObjectsWithData() {
		this.geoObjects = new ArrayList<>();
		// Defaults are provider type 0 and an empty search string, the same value as
		// EMPTY_SEARCH_VALUE.
		this.providerType = 0;
		this.searchValue = "";
	}

	public ListGeoObjectsWithData(List<GeoObject> geoObjects, int geoProviderType, String searchValue) {
		this.geoObjects = geoObjects != null ?  geoObjects: new ArrayList<GeoObject>();
		this.providerType = geoProviderType;
		this.searchValue = searchValue;
	}

	public List<GeoObject> getGeoObjects() {
		return geoObjects;
	}

	public int getProviderType() {
		return providerType;
	}

	public void setGeoObjects(List<GeoObject> geoObjects) {
		this.geoObjects = geoObjects != null ?  geoObjects: new ArrayList<GeoObject>();
	}

	public String getSearchValue() {
		return searchValue;
	}

	public static final String EMPTY_SEARCH_VALUE = "";
}
