/*
 * Contract for building an upload call; callers execute the returned Call.
 */
package net.dorrara.mediatagsdk.repo;

import androidx.annotation.NonNull;

import retrofit2.Call;

public interface Repository {

    @NonNull
    Call<Void> uploadData(String url);
}
