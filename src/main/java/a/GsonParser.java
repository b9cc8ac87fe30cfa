package a;

import com.google.gson.Gson;

public final class GsonParser {
    /**
     * A new Gson is built on every call, so no configuration is shared between calls.
     */
    public static Object parseJson(String LOG, Class cls) {
        Gson gson = new Gson();
        return gson.fromJson(LOG, cls);
    }
}
