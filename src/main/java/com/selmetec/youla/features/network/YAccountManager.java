/*
 * Singleton front for the cached account: it reads and writes the user, JWT and token in
 * AccountCache and keeps the auth status provider in step. setUser marks the session authorised
 * unless the user id is anonymous, and disAuthorise clears the cache before switching the status
 * to anonymous. updateCurrentUserFromOwnerJson refreshes the cached user from a response's owner
 * object, but only for an authorised session and only when that owner is the cached user.
 */
package com.selmetec.youla.features.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.utils.ktx.UserKt;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.data.repository.AccountCache;
import com.selmetec.youla.domain.interactor.UpdateUserFromJsonInteractor;
import com.selmetec.youla.domain.provider.AuthStatus;
import com.selmetec.youla.providers.AuthStatusProviderImpl;
import com.selmetec.youla.utils.issues.AccountCacheSource;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public final class YAccountManager {
    private final AccountCache accountCache;
    private final AuthStatusProviderImpl authStatusProvider;
    private final UpdateUserFromJsonInteractor updateUserInteractor;

    @Inject
    public YAccountManager(AccountCache accountCache,
                           AuthStatusProviderImpl authStatusProvider,
                           UpdateUserFromJsonInteractor updateUserInteractor) {
        this.accountCache = accountCache;
        this.authStatusProvider = authStatusProvider;
        this.updateUserInteractor = updateUserInteractor;
    }

    public void addUserJWT(@NonNull JSONObject json) {
        accountCache.setJWT(json);
    }

    /**
     * The cache is emptied first, so the status changes to anonymous only once no user data
     * remains.
     */
    public void disAuthorise() {
        accountCache.clear();
        authStatusProvider.updateAuthStatus(AuthStatus.ANON);
    }

    @Nullable
    public JSONObject getJwt() {
        return accountCache.getJwt();
    }

    @Deprecated
    @Nullable
    public UserEntity getUser() {
        return accountCache.get();
    }

    public boolean isAuthorised() {
        return authStatusProvider.isAuthorised();
    }

    public String getUserId() {
        return accountCache.getUserId();
    }

    @Nullable
    public String getAuthToken() {
        return accountCache.getAuthToken();
    }

    public void removeUserJWT() {
        // Storing null is how the JWT is removed.
        accountCache.setJWT(null);
    }

    public void setToken(String accessToken) {
        accountCache.setToken(accessToken);
    }

    /**
     * Synchronized so that one call's cache write and status update are not interleaved with
     * another's; an anonymous id stores the user but leaves the status as it was.
     */
    public synchronized void setUser(UserEntity user, AccountCacheSource source) {
        accountCache.set(user, source);
        if (!UserKt.isAnonUser(user.getId())) {
            authStatusProvider.updateAuthStatus(AuthStatus.AUTHORIZED);
        }
    }

    /**
     * Можно обновить значения в кэше аккаунтманагера "юзер" из json.
     * Данные чтобы обновить, берём в объекте "owner" в jsonObject
     */
    public void updateCurrentUserFromOwnerJson(JSONObject jsonObject, AccountCacheSource source) {
        boolean canUpdateUser = authStatusProvider.isAuthorised() &&
                jsonObject.has("owner");
        if (canUpdateUser) {
            try {
                // getJSONObject throws when owner is not an object; the exception is swallowed and
                // the cache is left unchanged.
                JSONObject owner = jsonObject.getJSONObject("owner");
                String userId = owner.optString("id");
                UserEntity cachedUser = getUser();
                // Owners other than the cached user are ignored, so another user's data never
                // overwrites the account.
                boolean isCurrentUser = cachedUser != null && cachedUser.getId().equals(userId);

                if (isCurrentUser) {
                    // The merged user goes through setUser, so the same locking and status rule
                    // apply.
                    setUser(updateUserInteractor.update(cachedUser, owner), source);
                }
            } catch (JSONException e) {
                // do nothing
            }
        }
    }
}
