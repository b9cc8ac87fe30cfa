// Stand-in for the maker's API client's streaming JSON reader over a text source (ru.ok.android.api.json.JsonReaderJackson), here over Gson's streaming reader.
package ru.ok.android.api.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParser;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

/**
 * Adapts Gson's streaming reader to the client's JsonReader interface, with a new
 * JsonReaderContextImpl as its reference scope. Typed reads first check the next token or turn
 * Gson's NumberFormatException and IllegalStateException into JsonTypeMismatchException.
 * numberValue gives a Long when the text parses as one, else a Double: 3 gives 3L, while 1e3 gives
 * 1000.0.
 */
public final class JsonReaderJackson extends BaseContextJsonReader {
    private final com.google.gson.stream.JsonReader in;

    private JsonReaderJackson(@NonNull Reader reader) {
        super(new JsonReaderContextImpl());
        this.in = new com.google.gson.stream.JsonReader(reader);
    }

    @NonNull
    public static JsonReaderJackson create(@NonNull String json) {
        return new JsonReaderJackson(new StringReader(json));
    }

    @NonNull
    public static JsonReaderJackson create(@NonNull Reader reader) {
        return new JsonReaderJackson(reader);
    }

    private JsonToken expect(JsonToken token) throws IOException, JsonTypeMismatchException {
        JsonToken actual = in.peek();
        if (actual != token) {
            throw new JsonTypeMismatchException("Expected " + token + " but was " + actual);
        }
        return actual;
    }

    @Override
    public void beginObject() throws IOException, JsonTypeMismatchException {
        expect(JsonToken.BEGIN_OBJECT);
        in.beginObject();
    }

    @NonNull
    @Override
    public String name() throws IOException {
        return in.nextName();
    }

    @Override
    public void endObject() throws IOException {
        in.endObject();
    }

    @Override
    public void beginArray() throws IOException, JsonTypeMismatchException {
        expect(JsonToken.BEGIN_ARRAY);
        in.beginArray();
    }

    @Override
    public void endArray() throws IOException {
        in.endArray();
    }

    /**
     * The next token as a character: '{' '}' '[' ']' object and array bounds, 'k' a name, '"' a string,
     * '0' a number, 'b' a boolean, 'n' null, -1 the end of the document.
     */
    @Override
    public int peek() throws IOException {
        switch (in.peek()) {
            case BEGIN_OBJECT: return '{';
            case END_OBJECT: return '}';
            case BEGIN_ARRAY: return '[';
            case END_ARRAY: return ']';
            case NAME: return 'k';
            case STRING: return '"';
            case NUMBER: return '0';
            case BOOLEAN: return 'b';
            case NULL: return 'n';
            default: return -1;
        }
    }

    @NonNull
    @Override
    public String stringValue() throws IOException {
        // The null is consumed before the throw, so a caller that catches the error can continue
        // with the next token.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            throw new JsonTypeMismatchException("Expected a string but was null");
        }
        return in.nextString();
    }

    @Nullable
    @Override
    public String nullableStringValue() throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return in.nextString();
    }

    @NonNull
    @Override
    public Number numberValue() throws IOException, JsonTypeMismatchException {
        expect(JsonToken.NUMBER);
        String text = in.nextString();
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return Double.valueOf(text);
        }
    }

    @Override
    public boolean booleanValue() throws IOException, JsonTypeMismatchException {
        expect(JsonToken.BOOLEAN);
        return in.nextBoolean();
    }

    @Override
    public int intValue() throws IOException, JsonTypeMismatchException {
        try {
            return in.nextInt();
        } catch (NumberFormatException | IllegalStateException e) {
            throw new JsonTypeMismatchException(e.getMessage());
        }
    }

    @Override
    public long longValue() throws IOException, JsonTypeMismatchException {
        try {
            return in.nextLong();
        } catch (NumberFormatException | IllegalStateException e) {
            throw new JsonTypeMismatchException(e.getMessage());
        }
    }

    @Override
    public double doubleValue() throws IOException, JsonTypeMismatchException {
        try {
            return in.nextDouble();
        } catch (NumberFormatException | IllegalStateException e) {
            throw new JsonTypeMismatchException(e.getMessage());
        }
    }

    @NonNull
    @Override
    public String jsonValue() throws IOException {
        return JsonParser.parseReader(in).toString();
    }

    @Override
    public boolean hasNext() throws IOException {
        return in.hasNext();
    }

    @Override
    public void skipValue() throws IOException {
        in.skipValue();
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
