/*
 * Gson adapter for AbsDynamicItem subclasses. On write it tags each object with its concrete class
 * name under "className", so a reader can later pick the type. Both directions delegate to a
 * private Gson that knows Uri but not this adapter. That keeps the delegation from recursing back
 * into this class. Reading simply maps the JSON onto the requested type.
 */
package com.selmetec.youla.serializers;

import android.net.Uri;

import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DynamicItemSerializer implements JsonSerializer<AbsDynamicItem>, JsonDeserializer<AbsDynamicItem> {

	/**
	 * Writes a Uri as its string form and reads it back through Uri.parse.
	 */
	private static class UriSerializer implements JsonSerializer<Uri>, JsonDeserializer<Uri> {

		@Override
		public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			return Uri.parse(json.getAsString());
		}

		@Override
		public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.toString());
		}
	}

	private Gson mGson;

	public DynamicItemSerializer() {
		mGson = new GsonBuilder()
				.registerTypeAdapter(Uri.class, new UriSerializer())
				.create();
	}

	@Override
	public JsonElement serialize(AbsDynamicItem src, Type typeOfSrc, JsonSerializationContext context) {
		// The inner Gson has no adapter for these items, so it uses plain reflection instead of
		// calling back here.
		JsonElement element = mGson.toJsonTree(src);
		JsonObject jsonObject = element.getAsJsonObject();
		jsonObject.addProperty("className", src.getClass().getName());
		return jsonObject;
	}

	@Override
	public AbsDynamicItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// typeOfT is the concrete class the caller chose. The extra "className" property has no
		// matching field, and Gson's reflective reading skips unknown properties.
		return mGson.fromJson(json, typeOfT);
	}
}
