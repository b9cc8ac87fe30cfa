/*
 * Converts Subscription.Rate to a bare JSON number from period(), and back through
 * SupportedRate.fromHours.
 */
package ru.albenix.amru.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import ru.albenix.amru.model.Subscription;

public final class SubscriptionRateTypeAdapter implements JsonSerializer<Subscription.Rate>, JsonDeserializer<Subscription.Rate> {

    @Override
    public Subscription.Rate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // toString keeps quotes on string primitives, so only an unquoted integer such as 24
        // parses; a quoted "24" makes parseInt throw NumberFormatException.
        return Subscription.SupportedRate.fromHours(Integer.parseInt(json.toString()));
    }

    @Override
    public JsonElement serialize(Subscription.Rate src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.period());
    }

}
