/*
 * Copies a product's badge object (its title and two colors) into flat ContentValues through a
 * Parser.ParserCase keyed by badge. Column names come from getFieldName applied to each JSON key.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;

import com.selmetec.youla.database.parser.Parser;

import org.json.JSONObject;

public class ProductBadge {

	public static final Parser.ParserCase parserCase=new Parser.ParserCase() {
		

		@Override
		public void parse(ContentValues values, Object data) {
			JSONObject badge=(JSONObject)data;

			// optString stores an empty string for any of the three keys that is missing.
			values.put(getFieldName(FIELDS.TITLE), badge.optString(FIELDS.TITLE));
			values.put(getFieldName(FIELDS.COLOR_BACKGROUND), badge.optString(FIELDS.COLOR_BACKGROUND));
			values.put(getFieldName(FIELDS.COLOR_TEXT), badge.optString(FIELDS.COLOR_TEXT));
		}
		
		@Override
		public String getCaseKey() {
			return "badge";
		}
	};
	
	public static class FIELDS{
		
		public static final String TITLE 			=  "title";
		public static final String COLOR_BACKGROUND =  "color_background";
		public static final String COLOR_TEXT       = "color_text";
	}

}
