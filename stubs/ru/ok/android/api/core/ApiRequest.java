// Stand-in for the maker's API client's request (ru.ok.android.api.core.ApiRequest): its address and the scope it needs.
package ru.ok.android.api.core;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface ApiRequest {
    /** The address; an "ok" scheme names an endpoint of the client's config by its authority. */
    @NonNull
    Uri getUri();

    /** The application or session keys the request needs. */
    @NonNull
    ApiScope getScope();
}
