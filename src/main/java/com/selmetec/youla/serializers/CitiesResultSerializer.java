/*
 * Gson deserializer for CitiesResult that reads a boolean flag, a city list and a raw filters
 * block from one JSON object. The cities list goes through a private Gson that has
 * CityEntitySerializer registered, so each city is parsed by that class. Non-object input yields
 * null.
 */
package com.selmetec.youla.serializers;

import com.selmetec.youla.models.CitiesResult;
import com.selmetec.youla.models.entity.CityEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CitiesResultSerializer implements JsonDeserializer<CitiesResult> {

	private Gson mGson;

	public CitiesResultSerializer() {
		// A separate Gson is used so city parsing does not depend on what the outer Gson
		// registers.
		mGson = new GsonBuilder()
				.registerTypeAdapter(CityEntity.class, new CityEntitySerializer())
				.create();
	}

	@Override
	public CitiesResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		if (json.isJsonObject()) {

			CitiesResult result = new CitiesResult();
			Type citiesListType = new TypeToken<List<CityEntity>>(){}.getType();

			JsonObject jsonObject = json.getAsJsonObject();
			result.showCities = jsonObject.get("show_cities").getAsBoolean();
			result.cities = mGson.fromJson(jsonObject.get("cities") , citiesListType);
			// Filters are kept as JSON text, not parsed. For example, {"a":1} is stored as the
			// string {"a":1}.
			result.filtersJson = jsonObject.get("filters").toString();

			return result;
		}

		// Arrays, primitives and JSON null all end up here.
		return null;
	}
}
