/*
 * Declares token operations for the push client: fetching a registration for a project, removing a
 * token, saving a token or a registration, and reading the stored registration.
 */
package ru.rustore.sdk.pushclient.repository;

import com.vk.push.common.clientid.ClientId;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.rustore.sdk.pushclient.registration.ClientRegistration;

public interface TokenRepository {

    /**
     * Suspending call whose success or failure is carried in the Result. The clientId may be null.
     */
    @Nullable
    Object fetchToken(
            @NotNull String projectId,
            @Nullable ClientId clientId,
            @NotNull Continuation<? super Result<ClientRegistration>> continuation
    );

    /**
     * Completes with a Result of Unit, so only success or failure is reported.
     */
    @Nullable
    Object removeToken(
            @NotNull String token,
            @NotNull Continuation<? super Result<Unit>> continuation
    );

    @Nullable
    Object saveToken(@NotNull String str, @NotNull TokenRequest tokenRequest);

    /**
     * Resumes with the stored registration directly, with no Result wrapper.
     */
    @Nullable
    Object getStoredToken(@NotNull Continuation<? super ClientRegistration> continuation);

    @Nullable
    Object saveRegistration(@NotNull SubscriptionBatch subscriptionBatch);
}
