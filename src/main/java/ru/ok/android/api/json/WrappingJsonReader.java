/*
 * Presents a wrapped JsonReader under a fresh reference context: every read call and close pass
 * straight to the wrapped reader, while refer and resolve go to a new JsonReaderContextImpl whose
 * parent is that reader. Promises made through the wrapper therefore live in their own key table,
 * apart from the wrapped reader's, which stays reachable via getParentContext.
 */
package ru.ok.android.api.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

final class WrappingJsonReader extends BaseContextJsonReader {
    @NonNull
    private final JsonReader reader;

    WrappingJsonReader(@NonNull JsonReader reader) {
        // The wrapped reader doubles as the parent context, which compiles because a JsonReader is
        // also a JsonReaderContext.
        super(new JsonReaderContextImpl(reader));
        this.reader = reader;
    }

    /**
     * Closing the wrapper closes the wrapped reader as well; the wrapper holds no stream of its
     * own.
     */
    public void close() throws IOException {
        this.reader.close();
    }

    public void beginObject() throws IOException, JsonTypeMismatchException {
        this.reader.beginObject();
    }

    @NonNull
    public String name() throws IOException {
        return this.reader.name();
    }

    public void endObject() throws IOException {
        this.reader.endObject();
    }

    public void beginArray() throws IOException, JsonTypeMismatchException {
        this.reader.beginArray();
    }

    public void endArray() throws IOException {
        this.reader.endArray();
    }

    /**
     * Returns the wrapped reader's token code unchanged; the wrapper adds no buffering, so peek
     * and the value calls see the wrapped reader's exact position.
     */
    public int peek() throws IOException {
        return this.reader.peek();
    }

    @NonNull
    public String stringValue() throws IOException {
        return this.reader.stringValue();
    }

    @Nullable
    public String nullableStringValue() throws IOException {
        return this.reader.nullableStringValue();
    }

    @NonNull
    public Number numberValue() throws IOException, JsonTypeMismatchException {
        return this.reader.numberValue();
    }

    public boolean booleanValue() throws IOException, JsonTypeMismatchException {
        return this.reader.booleanValue();
    }

    public int intValue() throws IOException, JsonTypeMismatchException {
        return this.reader.intValue();
    }

    public long longValue() throws IOException, JsonTypeMismatchException {
        return this.reader.longValue();
    }

    public double doubleValue() throws IOException, JsonTypeMismatchException {
        return this.reader.doubleValue();
    }

    @NonNull
    public String jsonValue() throws IOException {
        return this.reader.jsonValue();
    }

    public boolean hasNext() throws IOException {
        return this.reader.hasNext();
    }

    public void skipValue() throws IOException {
        this.reader.skipValue();
    }
}
