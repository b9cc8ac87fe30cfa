package ru.pelraro.verify.core.api;

import android.os.Message;

import androidx.annotation.NonNull;

/**
 * Runs the library's messages one after another on its own thread.
 */
public interface ApiManager {
    /** Called when the application start config changed (e.g. debug mode was switched). */
    void onApplicationStartConfigChanged();

    void post(@NonNull Message msg);

    /** Posts and blocks the caller until the message has been handled. */
    void postAndWait(@NonNull Message msg);
}
