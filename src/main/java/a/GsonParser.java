package a;

import com.google.gson.Gson;

public final class GsonParser {
    /**
     * A new Gson is built on every call, so no configuration is shared between calls.
     */
    public static <T> T parseJson(String json, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(json, cls);
    }

    /** Same as parseJson; the JS-bridge events of the com.vk copies call it by these names. */
    public static <T> T parse(String json, Class<T> cls) {
        return parseJson(json, cls);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return parseJson(json, cls);
    }
}
