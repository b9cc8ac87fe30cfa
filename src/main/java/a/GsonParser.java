package a;

import com.google.gson.Gson;

public final class GsonParser {
    /**
     * A new Gson is built on every call, so no configuration is shared between calls.
     */
    public static <T> T parseJson(String LOG, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(LOG, cls);
    }

    /** Same as parseJson; the JS-bridge events of the com.vk copies call it by these names. */
    public static <T> T parse(String LOG, Class<T> cls) {
        return parseJson(LOG, cls);
    }

    public static <T> T fromJson(String LOG, Class<T> cls) {
        return parseJson(LOG, cls);
    }
}
