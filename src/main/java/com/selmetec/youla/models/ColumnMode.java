/*
 * Lists the three product-list layouts. Each constant carries a column count, an event name for
 * each of two analytics channels and its ProductSource, so a single enum value drives both layout
 * and tracking.
 */
package com.selmetec.youla.models;

import java.util.HashMap;
import java.util.Map;

public enum ColumnMode {
	LIST(1, "ListOn", "list", ProductSource.LIST),
	TILE(2, "TileOn", "tile", ProductSource.TILE),
	BLOCK(1, "BlockOn", "block", ProductSource.BLOCK);

	private int columnsCount;
	private String gaEventName;
	private String beEventName;
	private ProductSource productSource;

	ColumnMode(int min, String ga, String be, ProductSource source){
		columnsCount = min;
		gaEventName = ga;
		beEventName = be;
		productSource = source;
	}

	/**
	 * True only for TILE, whatever the method name suggests.
	 */
	public boolean isTitle(){
		return this == TILE;
	}

	public boolean isList(){
		return this == LIST;
	}

	public boolean isBlock(){
		return this == BLOCK;
	}

	public int getColumnsCount() {
		return columnsCount;
	}

	public String getGaEventName() {
		return gaEventName;
	}

	public String getBeEventName() {
		return beEventName;
	}

	public ProductSource getSource(){
		return productSource;
	}

	/**
	 * Builds a new one-entry map on each call, for example TILE gives mode=tile, so a caller can
	 * add its own entries without touching shared state.
	 */
	public Map<String, String> getBEParams(){
		Map<String, String> params = new HashMap<>();
		params.put("mode", beEventName);
		return params;
	}
}
