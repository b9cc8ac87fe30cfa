// Stand-in for the mail app OAuth client's result callback (ru.pelraro.mailapp.service.oauth.ResultCallback): the mapped result, or null, with the operation status.
package ru.pelraro.mailapp.service.oauth;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {
    void onResult(@Nullable T result, OperationStatus status);
}
