/*
 * Gson deserializer that builds a SubwayItem from a JSON object. Its "value" becomes the name,
 * alongside a required id and order. An optional "params" block, when present, must supply a line
 * name and an icon URL under icon.url.and, and may add station coordinates.
 */
package com.selmetec.youla.serializers;

import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class SubwayItemSerializer implements JsonDeserializer<SubwayItem>{
	public SubwayItemSerializer() {
	}

	@Override
	public SubwayItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		SubwayItem item = new SubwayItem();

		JsonObject mainObject = json.getAsJsonObject();
		JsonElement value = mainObject.get("value");
		// A JSON null "value" makes the whole item null, so callers must allow null entries.
		// "value" itself must be present, or isJsonNull is called on null.
		if (value.isJsonNull()) return null;

		item.setId(mainObject.get("id").getAsJsonPrimitive().getAsLong());
		item.setName(mainObject.get("value").getAsJsonPrimitive().getAsString());
		item.setOrder(mainObject.get("order").getAsJsonPrimitive().getAsInt());

		if (mainObject.has("params")) {
			JsonObject paramsJsonObj = mainObject.get("params").getAsJsonObject();

			// Once "params" exists, its line name and icon path are required; either one missing
			// throws.
			item.setLine(paramsJsonObj.get("subway_line_name").getAsJsonPrimitive().getAsString());

			item.setIcon(paramsJsonObj.get("icon").getAsJsonObject()
					.get("url").getAsJsonObject()
					.get("and").getAsJsonPrimitive().getAsString());

			// Without coordinates, latitude and longitude are left at whatever SubwayItem defaults
			// to.
			if (paramsJsonObj.has("subway_station_coord")) {
				JsonObject subwayCoordJsonObj = paramsJsonObj.get("subway_station_coord").getAsJsonObject();

				item.setLatitude(subwayCoordJsonObj.get("latitude").getAsDouble());
				item.setLongitude(subwayCoordJsonObj.get("longitude").getAsDouble());
			}
		}

		return item;
	}
}
