/*
 * Flattens a product's subway object into ContentValues through a Parser.ParserCase keyed by
 * subway. It stores title, name, color and distance as strings, plus one icon URL read from a
 * nested object.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;

import com.selmetec.youla.database.parser.Parser;

import org.json.JSONObject;

public class ProductSubway {

	public static final Parser.ParserCase parserCase = new Parser.ParserCase() {

		@Override
		public void parse(ContentValues values, Object data) {
			JSONObject categoryObj = (JSONObject) data;
			

			values.put(getFieldName(FIELDS.TITLE), categoryObj.optString(FIELDS.TITLE));
			values.put(getFieldName(FIELDS.NAME), categoryObj.optString(FIELDS.NAME));
			values.put(getFieldName(FIELDS.COLOR), categoryObj.optString(FIELDS.COLOR));
			// distance is kept as text even when the JSON holds a number, because optString
			// converts it.
			values.put(getFieldName(FIELDS.DISTANCE), categoryObj.optString(FIELDS.DISTANCE));

			JSONObject icon = null;
			String url = "";
			// Walks from icon to its url object to the and key, reassigning icon at each level. If
			// any level is missing or not an object, the stored value stays an empty string.
			if (categoryObj.has(FIELDS.ICON) && (icon = categoryObj.optJSONObject(FIELDS.ICON)) != null && icon.has(FIELDS.Icon.URL)
					&& (icon = icon.optJSONObject(FIELDS.Icon.URL)) != null && icon.has(FIELDS.Icon.AND)) {
				url =icon.optString(FIELDS.Icon.AND);
			}
			values.put(getFieldName(FIELDS.ICON), url);
		}

		@Override
		public String getCaseKey() {
			return "subway";
		}
	};

	private  class FIELDS {

		private static final String TITLE = "title";
		private static final String NAME = "name";
		private static final String COLOR = "color";
		private static final String DISTANCE = "distance";
		private static final String ICON = "icon";


		private class Icon {
			private static final String URL = "url";
			private static final String AND = "and";
		}
	}
}
