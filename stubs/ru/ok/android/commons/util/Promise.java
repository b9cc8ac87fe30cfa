// Stand-in for the maker's commons promise (ru.ok.android.commons.util.Promise): a value set once by its keeper.
package ru.ok.android.commons.util;

public class Promise<T> {
    private boolean set;
    private T value;

    public boolean isSet() {
        return set;
    }

    /** The value, or an IllegalStateException while it is not set. */
    public T get() {
        if (!set) {
            throw new IllegalStateException("Promise is not set");
        }
        return value;
    }

    public static final class Keeper<T> {
        public final Promise<T> promise = new Promise<>();

        public void set(T value) {
            promise.value = value;
            promise.set = true;
        }
    }
}
