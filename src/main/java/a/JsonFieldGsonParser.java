/*
 * Takes the element stored under key, reads it as a string holding JSON text, and has the supplied
 * Gson deserialize that text into cls.
 */
package a;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class JsonFieldGsonParser {
    public static Object parseJsonField(JsonObject obj, String key, Gson gson, Class cls) {
        JsonElement value = obj.get(key);
        return gson.fromJson(value.getAsString(), cls);
    }
}
