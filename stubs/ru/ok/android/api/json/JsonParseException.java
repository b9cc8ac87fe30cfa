// Stand-in for the maker's API client's error of unreadable JSON (ru.ok.android.api.json.JsonParseException).
package ru.ok.android.api.json;

import java.io.IOException;

public class JsonParseException extends IOException {
    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
