/*
 * A front for the account cache. It reads and writes the current LocalUser, auth token, user id
 * and JWT through AccountCache. It also publishes authorisation changes on a BehaviorProcessor.
 * init must supply a UserService before getUserObservable has to load a user. setUser publishes
 * 2000 for a non-anonymous user. disAuthorise clears the cache and publishes -404. Both statuses
 * are emitted through yExecutors.doOnMain.
 */
package com.selmetec.youla.network;

import android.os.Handler;

import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.repository.cache.AccountCache;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.ktx.UserKt;

import dagger.Lazy;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.BehaviorProcessor;

import org.json.JSONException;
import org.json.JSONObject;

public final class YAccountManager implements AuthStatusProvider {
    /**
     * A BehaviorProcessor replays its latest status to each new subscriber, so late listeners
     * still learn the current state.
     */
    private BehaviorProcessor<Integer> authStatusChanges = BehaviorProcessor.create();
    private Handler mainHandler;
    private UserService userService;
    private Lazy<UserCardRepository> cardRepository;
    private final YExecutors yExecutors;
    private AccountCache accountCache;

    public YAccountManager(AccountCache accountCache,
                           YExecutors yExecutors,
                           Lazy<UserCardRepository> cardRepository) {
        this.yExecutors = yExecutors;
        this.mainHandler = yExecutors.getMainHandler();
        this.cardRepository = cardRepository;
        this.accountCache = accountCache;
    }

    public void init(UserService service) {
        this.userService = service;
    }

    public LocalUser getUser() {
        return accountCache.get();
    }

    public UserCardRepository getCardRepository() {
        return cardRepository.get();
    }

    /**
     * With no cached user, the runnable is posted to the main handler and a one-element Flowable
     * loads the user by id. Otherwise the returned stream follows cache changes.
     */
    public Flowable<LocalUser> getUserObservable(Runnable runnable) {
        if (getUser() == null) {
            mainHandler.post(runnable);
            return loadUser().toFlowable();
        }
        return accountCache.getUserFlowable();
    }

    public Flowable<LocalUser> userChanges() {
        return accountCache.getUserFlowable();
    }

    /**
     * An anonymous user is stored but publishes no status.
     */
    public synchronized void setUser(LocalUser user) {
        accountCache.set(user);
        if(!user.isAnonymous()) {
            updateAuthStatus(2000);
        }
    }

    @Override
    public Flowable<Integer> getAuthStatusChanges() {
        return authStatusChanges;
    }

    // Only 2000 (authorised) and -404 (not authorised) are published
    private synchronized void updateAuthStatus(int status) {
        if(status!=2000 && status!=-404) {
            return;
        }
        yExecutors.doOnMain(() -> authStatusChanges.onNext(status));
    }

    boolean hasAccountAM() {
        return accountCache.hasAccount();
    }

    public String getAuthToken() {
        return accountCache.getAuthToken();
    }

    public boolean isCurrentUser(String userId) {
        // Compares against the cached id, so the cache must hold one.
        return accountCache.getUserId().equals(userId);
    }

    public String getUserId() {
        return accountCache.getUserId();
    }

    /**
     * Updates the cache only when authorised, when the block has "owner", and when that owner's id
     * matches the cached user's. A JSONException leaves the cached user unchanged.
     */
    public void updateCurrentUserFromOwnerJson(JSONObject block) {
        if (isAuthorised() && block.has("owner")) {
            try {
                JSONObject userJson = block.getJSONObject("owner");
                String id = userJson.optString("id");
                LocalUser cacheUser = getUser();
                if (cacheUser != null && cacheUser.id.equals(id)) {
                    setUser(LocalUser.updateUserFromJson(cacheUser, userJson));
                }
            } catch (JSONException e) {
                //ignoring
            }
        }
    }

    @Override
    public boolean isAuthorised() {
        // Requires both a token and a user id that UserKt.isAnonUser does not treat as anonymous.
        return getAuthToken()!=null && !UserKt.isAnonUser(getUserId());
    }

    public void disAuthorise() {
        accountCache.clear();
        updateAuthStatus(-404);
    }

    public JSONObject getJwt() { return accountCache.getJwt(); }

    public void addUserJWT(JSONObject jwt) { accountCache.setJWT(jwt); }

    public void removeUserJWT() { accountCache.setJWT(null); }

    private Single<LocalUser> loadUser() {
        return userService.loadUserById(getUserId());
    }

}
