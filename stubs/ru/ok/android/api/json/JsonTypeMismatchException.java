// Stand-in for the maker's API client's error of a JSON value of another type than asked (ru.ok.android.api.json.JsonTypeMismatchException).
package ru.ok.android.api.json;

public class JsonTypeMismatchException extends JsonParseException {
    public JsonTypeMismatchException(String message) {
        super(message);
    }
}
