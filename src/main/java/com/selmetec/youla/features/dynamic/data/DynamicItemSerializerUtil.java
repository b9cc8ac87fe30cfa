/*
 * Converts dynamic items, lists of them, and maps from section id to lists, to and from JSON
 * strings. Writing goes through a Gson that routes each listed item class to
 * DynamicItemSerializer, which stamps the class name into the object. Reading looks up that name,
 * loads the class and lets the same Gson build it. Map keys are integers written as decimal
 * strings. JSON and class-lookup errors are printed and produce a null result instead of an
 * exception.
 */
package com.selmetec.youla.features.dynamic.data;

import androidx.annotation.Nullable;

import com.selmetec.youla.features.dynamic.presentation.adapter.PhotoAdapterItem;
import com.selmetec.youla.features.dynamic.presentation.model.AddressItem;
import com.selmetec.youla.features.dynamic.presentation.model.ApartmentParamItem;
import com.selmetec.youla.features.dynamic.presentation.model.ApartmentPhotoCollectionItem;
import com.selmetec.youla.features.dynamic.presentation.model.FieldItem;
import com.selmetec.youla.features.dynamic.presentation.model.InputItem;
import com.selmetec.youla.features.dynamic.presentation.model.PhotoItem;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.selmetec.youla.features.dynamic.presentation.model.PriceItem;
import com.selmetec.youla.features.dynamic.presentation.model.ProfileDataItem;
import com.selmetec.youla.features.dynamic.presentation.model.ProgressItem;
import com.selmetec.youla.features.dynamic.presentation.model.SectionItem;
import com.selmetec.youla.features.dynamic.presentation.model.SelectExtItem;
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem;
import com.selmetec.youla.features.dynamic.presentation.model.SwitchItem;
import com.selmetec.youla.features.dynamic.presentation.model.TextAreaItem;
import com.selmetec.youla.features.dynamic.presentation.model.TextLargeItem;
import com.selmetec.youla.features.dynamic.presentation.model.TextSmallItem;
import com.selmetec.youla.features.dynamic.presentation.model.YearSelectItem;
import com.selmetec.youla.presentation.model.AbsDynamicItem;
import com.selmetec.youla.utils.TypeFormatter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicItemSerializerUtil {
    /**
     * Created lazily by initGson on the first serialize or deserialize call and reused after that.
     */
    private static Gson gson;

    private static void initGson() {
        if (gson == null) {
            final DynamicItemSerializer dynamicItemSerializer = new DynamicItemSerializer();
            // Registration is per exact class, so only these classes get the class-name property
            // when written; an item of any other class is written without it, and deserialize then
            // cannot read it back.
            gson = new GsonBuilder().registerTypeAdapter(ProgressItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(ApartmentParamItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(ApartmentPhotoCollectionItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(AddressItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(FieldItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(InputItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(PhotoAdapterItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(PhotoItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(Photos.class, dynamicItemSerializer)
                    .registerTypeAdapter(PriceItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(ProfileDataItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(SectionItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(SelectExtItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(SelectItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(SwitchItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(TextAreaItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(TextSmallItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(TextLargeItem.class, dynamicItemSerializer)
                    .registerTypeAdapter(YearSelectItem.class, dynamicItemSerializer)
                    .create();
        }
    }

    @Nullable
    public static AbsDynamicItem deserialize(String json) {
        initGson();
        try {
            JSONObject object = new JSONObject(json);
            String className = object.getString(DynamicItemSerializer.CLASS_KEY);
            // A stored name that no longer resolves to a class ends in ClassNotFoundException and
            // a null result.
            Class clazz = Class.forName(className);
            // Gson's adapter registered for clazz hands clazz to DynamicItemSerializer, which
            // builds that exact class.
            return (AbsDynamicItem) gson.fromJson(json, clazz);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public static List<AbsDynamicItem> deserializeList(String json) {
        try {
            // initGson is not called here because deserialize, which runs for each element, calls
            // it.
            JSONArray array = new JSONArray(json);
            List<AbsDynamicItem> itemsList = new ArrayList<>();
            for (int idx = 0, size = array.length(); idx < size; idx++) {
                JSONObject object = array.getJSONObject(idx);
                // An element that fails in deserialize adds null to the list instead of being
                // dropped, so list indices match the array's.
                itemsList.add(deserialize(object.toString()));
            }
            // Any JSONException, for example from a non-object element, discards the whole list
            // and returns null.
            return itemsList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public static Map<Integer, List<AbsDynamicItem>> deserializeMap(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // Each key is a section id, converted to an Integer by TypeFormatter.parseIntSafely;
            // the key's value must be a JSON array.
            Iterator<String> sectionIds = object.keys();
            Map<Integer, List<AbsDynamicItem>> itemsMap = new HashMap<>();

            while (sectionIds.hasNext()) {
                String id = sectionIds.next();
                JSONArray array = object.getJSONArray(id);
                // HashMap keeps no key order, and if two keys parse to the same Integer, only the
                // last one read is kept.
                itemsMap.put(TypeFormatter.parseIntSafely(id), deserializeList(array.toString()));
            }

            return itemsMap;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public static String serialize(AbsDynamicItem item) {
        initGson();
        // The runtime class of item selects the adapter, so an item of a registered class gets its
        // className property.
        return gson.toJson(item);
    }

    @Nullable
    public static String serializeList(List<AbsDynamicItem> items) {
        initGson();
        return gson.toJson(items);
    }

    @Nullable
    public static String serializeMap(Map<Integer, List<AbsDynamicItem>> itemsMap) {
        try {
            final JSONObject array = new JSONObject();
            for (Integer id : itemsMap.keySet()) {
                List<AbsDynamicItem> items = itemsMap.get(id);
                // Each list is written to a string and parsed back into a JSONArray so it can be
                // nested inside the JSONObject.
                JSONArray jsonArray = new JSONArray(serializeList(items));
                // Keys are written as decimal strings, for example 12 becomes "12", which is the
                // form deserializeMap reads back.
                array.put(Integer.toString(id), jsonArray);
            }
            return array.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
