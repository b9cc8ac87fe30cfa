/*
 * Static helpers that save lists and integer-keyed maps of AbsDynamicItem as JSON strings and
 * restore them. Writing goes through a lazily built Gson that routes the registered item classes
 * through DynamicItemSerializer, which stamps each object with "className". Reading uses org.json
 * to split arrays and objects, then reads "className" to pick the concrete class for Gson. The map
 * and list readers build on the single-item reader. Any JSONException or unknown class is printed
 * and turns into a null result rather than an exception.
 */
package com.selmetec.youla.serializers;

import com.selmetec.youla.adapters.baseadapter.PhotoAdapterItem;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.features.dynamic.presentation.model.AddressItem;
import com.selmetec.youla.models.dynamic.ApartmentParamItem;
import com.selmetec.youla.models.dynamic.ApartmentPhotoCollectionItem;
import com.selmetec.youla.models.dynamic.FieldItem;
import com.selmetec.youla.models.dynamic.InputItem;
import com.selmetec.youla.models.dynamic.PhotoItem;
import com.selmetec.youla.models.dynamic.PreviewGroupItem;
import com.selmetec.youla.models.dynamic.PriceItem;
import com.selmetec.youla.models.dynamic.ProfileDataItem;
import com.selmetec.youla.models.dynamic.ProgressItem;
import com.selmetec.youla.models.dynamic.SectionItem;
import com.selmetec.youla.models.dynamic.SelectExtItem;
import com.selmetec.youla.models.dynamic.SelectItem;
import com.selmetec.youla.models.dynamic.SwitchItem;
import com.selmetec.youla.models.dynamic.TextAreaItem;
import com.selmetec.youla.models.dynamic.TextLargeItem;
import com.selmetec.youla.models.dynamic.TextSmallItem;
import com.selmetec.youla.models.dynamic.YearSelectItem;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.selmetec.youla.utils.TypeFormatter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicItemSerializerUtil {
    private static Gson sGson;

    /**
     * Builds the shared Gson on first use; later calls return at once. Only the classes listed
     * here pass through DynamicItemSerializer. An item of any other class is written without
     * "className" and cannot be read back by deserialize.
     */
    private static void initGson() {
        if(sGson != null) return;
        DynamicItemSerializer serializer = new DynamicItemSerializer();
        sGson = new GsonBuilder()
                .registerTypeAdapter(ProgressItem.class, serializer)
                .registerTypeAdapter(ApartmentParamItem.class, serializer)
                .registerTypeAdapter(ApartmentPhotoCollectionItem.class, serializer)
                .registerTypeAdapter(AddressItem.class, serializer)
                .registerTypeAdapter(FieldItem.class, serializer)
                .registerTypeAdapter(InputItem.class, serializer)
                .registerTypeAdapter(PhotoAdapterItem.class, serializer)
                .registerTypeAdapter(PhotoItem.class, serializer)
                .registerTypeAdapter(Photos.class, serializer)
                .registerTypeAdapter(PreviewGroupItem.class, serializer)
                .registerTypeAdapter(PriceItem.class, serializer)
                .registerTypeAdapter(ProfileDataItem.class, serializer)
                .registerTypeAdapter(SectionItem.class, serializer)
                .registerTypeAdapter(SelectExtItem.class, serializer)
                .registerTypeAdapter(SelectItem.class, serializer)
                .registerTypeAdapter(SwitchItem.class, serializer)
                .registerTypeAdapter(TextAreaItem.class, serializer)
                .registerTypeAdapter(TextSmallItem.class, serializer)
                .registerTypeAdapter(TextLargeItem.class, serializer)
                .registerTypeAdapter(YearSelectItem.class, serializer)
                .create();
    }

	/**
	 * Writes each key as its decimal string, with the list as a JSON array. For example, {3:
	 * [item]} becomes {"3":[{...,"className":"..."}]}. Returns null if a list cannot be turned
	 * into a JSONArray.
	 */
	public static String serializeMap(final Map<Integer, List<AbsDynamicItem>> map) {
		try {
			final JSONObject mainObject = new JSONObject();
			final Set<Integer> keySet = map.keySet();
			for (Integer key : keySet) {
				final List<AbsDynamicItem> itemList = map.get(key);
				// serializeList returns JSON text, so it is parsed back into a JSONArray before
				// being nested in the object.
				final JSONArray array = new JSONArray(serializeList(itemList));
				mainObject.put(Integer.toString(key), array);
			}
			return mainObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

    /**
     * Reverses serializeMap. Each property must hold an array, or the whole map becomes null. List
     * entries that fail to read stay in as nulls.
     */
    public static Map<Integer, List<AbsDynamicItem>> deserializeMap(String json) {
		try {
			final JSONObject mainObject = new JSONObject(json);
			final Iterator<String> jsonIterator = mainObject.keys();
			final Map<Integer, List<AbsDynamicItem>> map = new HashMap<>();
			while (jsonIterator.hasNext()) {

				final String key = jsonIterator.next();
				final JSONArray dynamicArray = mainObject.getJSONArray(key);

				// Keys go back to Integer through TypeFormatter.parseIntSafely.
				map.put(TypeFormatter.parseIntSafely(key), deserializeList(dynamicArray.toString()));
			}
			return map;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

    /**
     * Gson writes the list by each element's runtime class, so registered items go through
     * DynamicItemSerializer and gain "className".
     */
    public static String serializeList(final List<AbsDynamicItem> dynamicItems) {
        initGson();
        return sGson.toJson(dynamicItems);
	}

	/**
	 * Reads each element as an object and restores it through deserialize. A non-object element
	 * throws JSONException, which makes the whole result null. A single item that fails to restore
	 * is added as null instead.
	 */
	public static List<AbsDynamicItem> deserializeList(String json) {
		try {
			final JSONArray mainArray = new JSONArray(json);
			final List<AbsDynamicItem> list = new ArrayList<>();

			final int length = mainArray.length();
			for (int i = 0; i < length; i++) {

				final JSONObject obj = mainArray.getJSONObject(i);
				list.add(deserialize(obj.toString()));
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Restores one item from JSON carrying a "className". It returns null when the property is
	 * missing, the JSON is invalid or the class is not found.
	 */
	public static AbsDynamicItem deserialize(String json) {
        initGson();
		try {
			final JSONObject object = new JSONObject(json);
			final Class c = Class.forName(object.getString("className"));
			// The named class decides both the return type and, if it is registered, whether
			// DynamicItemSerializer reads it.
			return (AbsDynamicItem) sGson.fromJson(json, c);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
}
