package a;

import com.google.gson.Gson;

public final class GsonStringParser {
    /**
     * A fresh default Gson is used per call, and LOG is the JSON text.
     */
    public static Object parseJson(String LOG, Class cls) {
        Gson gson = new Gson();
        return gson.fromJson(LOG, cls);
    }
}
