package a;

import com.google.gson.Gson;

public final class GsonStringParser {
    /**
     * A fresh default Gson is used per call, and json is the JSON text.
     */
    public static Object parseJson(String json, Class cls) {
        Gson gson = new Gson();
        return gson.fromJson(json, cls);
    }
}
