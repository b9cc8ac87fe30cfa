/*
 * Deserializes AlphaDealer by handing the whole JSON object to its constructor; getAsJsonObject
 * throws IllegalStateException when the element is not a JSON object.
 */
package ru.albenix.amru.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import ru.albenix.amru.model.AlphaDealer;

public class AlphaDealerTypeAdapter implements JsonDeserializer<AlphaDealer> {

    @Override
    public AlphaDealer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        return new AlphaDealer(jsonObject);
    }

}
