/*
 * Gson deserializer that builds a CityEntity from a JSON object. "title" and "slug" are required.
 * "match_slug" is read only when it is an array, and "filters" is stored as raw JSON text.
 * Non-object input yields null.
 */
package com.selmetec.youla.serializers;

import com.selmetec.youla.models.entity.CityEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CityEntitySerializer implements JsonDeserializer<CityEntity> {

	@Override
	public CityEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		if (json.isJsonObject()) {

			CityEntity entity = new CityEntity();
			JsonObject jsonObject = json.getAsJsonObject();

			entity.setTitle(jsonObject.get("title").getAsString());
			entity.setSlug(jsonObject.get("slug").getAsString());

			// A non-array "match_slug" is ignored, leaving the field unset.
			if (jsonObject.has("match_slug") && jsonObject.get("match_slug").isJsonArray()) {

				final JsonArray array = jsonObject.get("match_slug").getAsJsonArray();
				final List<String> matchSlugList = mapJson(array);

				entity.setMatchSlug(matchSlugList);
			}

			// toString keeps the filters object as compact JSON text for later parsing.
			if (jsonObject.has("filters")) {
				entity.setFiltersJson(jsonObject.get("filters").toString());
			}

			return entity;
		}

		return null;
	}

	/**
	 * Collects the primitive elements as strings and skips objects and arrays. For example,
	 * ["a",{},"b"] gives [a, b]. A null or empty array returns null rather than an empty list, so
	 * an empty "match_slug" is stored as null.
	 */
	private List<String> mapJson(JsonArray jsonArray) {

		if (jsonArray != null && jsonArray.size() > 0) {

			List<String> matchSlugList = new ArrayList<>();

			for (JsonElement jsonElement : jsonArray) {
				if (jsonElement.isJsonPrimitive()) {
					matchSlugList.add(jsonElement.getAsJsonPrimitive().getAsString());
				}
			}
			return matchSlugList;
		}
		return null;
	}
}
