// Stand-in for the maker's API client's streaming JSON reader (ru.ok.android.api.json.JsonReader): the reads WrappingJsonReader forwards.
package ru.ok.android.api.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;

public interface JsonReader extends JsonReaderContext, Closeable {
    void beginObject() throws IOException, JsonTypeMismatchException;

    @NonNull
    String name() throws IOException;

    void endObject() throws IOException;

    void beginArray() throws IOException, JsonTypeMismatchException;

    void endArray() throws IOException;

    /** The kind of the next token. */
    int peek() throws IOException;

    @NonNull
    String stringValue() throws IOException;

    @Nullable
    String nullableStringValue() throws IOException;

    @NonNull
    Number numberValue() throws IOException, JsonTypeMismatchException;

    boolean booleanValue() throws IOException, JsonTypeMismatchException;

    int intValue() throws IOException, JsonTypeMismatchException;

    long longValue() throws IOException, JsonTypeMismatchException;

    double doubleValue() throws IOException, JsonTypeMismatchException;

    /** The next value as JSON text. */
    @NonNull
    String jsonValue() throws IOException;

    boolean hasNext() throws IOException;

    void skipValue() throws IOException;
}
