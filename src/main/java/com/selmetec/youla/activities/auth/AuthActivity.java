/*
 * Handles the result of a login request through authResponseListener and authErrorListener. A user
 * with a token and id but an empty profile is saved and sent to the name-editing screen. A
 * complete user gets secondary app data, the AbConfigProvider config and its location loaded
 * together, is logged in and counted in analytics, and then has its locally kept favorites
 * uploaded before AppInitInteractor takes over. onCreate must run first, because the listeners use
 * the action, userService, accountManager and authState that it sets.
 */
package com.selmetec.youla.activities.auth;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;

import com.selmetec.youla.R;
import com.selmetec.youla.SupportActivity;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.helper.AuthAnalyticsHelper;
import com.selmetec.youla.auth.phone.PhoneConfirmationType;
import com.selmetec.youla.database.models.LocalFavorites;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.intent.EditUserNameIntent;
import com.selmetec.youla.loader.AppInitInteractor;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.ParseRequest;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.AccountUtils;
import com.selmetec.youla.utils.rx.SchedulersTransformer;

import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Single;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

public class AuthActivity extends YActivity implements HasSupportFragmentInjector {
    @Inject
    AppInitInteractor appInitInteractor;
    @Inject
    AbConfigProvider abConfigProvider;
    /**
     * Set from each login response. isValidUser, isEmptyUserName, insertLocalFavorites and the
     * analytics calls all read it, so they rely on onYResponse storing it first.
     */
    protected LocalUser requestedUser;
    protected UserService userService;
    private YAccountManager accountManager;
    protected YAction action;
    /**
     * Starts as UNKNOWN and is passed unchanged to AuthAnalyticsHelper when login completes.
     */
    protected PhoneConfirmationType phoneConfirmationType = PhoneConfirmationType.UNKNOWN;
    protected Dialog loadingDialog;
    protected AuthResponseListener authResponseListener = new AuthResponseListener();
    private View loadingView;
    protected AuthState authState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        action = getIntent().getParcelableExtra("yaction");
        userService = getYApplication().getUserService();
        accountManager = getYApplication().getAccountManager();
        authState = new AuthState(abConfigProvider);
    }

    protected YErrorListener authErrorListener = e -> {
        // An HTTP error code of 423 opens SupportActivity instead of showing the error. Both
        // branches hide the loading indicator first.
        if (e.getHttpErrorCode() == 423) {
            hideLoading();
            startActivity(new Intent(AuthActivity.this, SupportActivity.class));
        } else {
            hideLoading();
            displayError(e);
        }
    };

    /**
     * Logs the success event for the provider (only OK, VK and ETC have one), then the generic and
     * unique auth events. It then starts the favorites upload, which leads to
     * startMainActivityAfterLogin.
     */
    private void onAuthorised(AnalyticsManager.Share.SOCIAL social) {

        if (social == AnalyticsManager.Share.SOCIAL.OK) {
            AnalyticsManager.AuthOK.SuccessAuth();
        }
        if (social == AnalyticsManager.Share.SOCIAL.VK) {
            AnalyticsManager.AuthVK.SuccessAuth();
        }

        if (social == AnalyticsManager.Share.SOCIAL.ETC) {
            AnalyticsManager.AuthLocal.SuccessAuth();
        }

        AnalyticsManager.auth(AuthActivity.this, requestedUser, social);
        AnalyticsManager.Unique.unqueAuth(AuthActivity.this);
        insertLocalFavorites();
        new AuthAnalyticsHelper().auth(
                getSourceScreen(),
                phoneConfirmationType
        );
    }

    protected SourceScreen getSourceScreen() {
        return getIntent().getParcelableExtra("y_extra_key_source_screen");
    }

    @SuppressWarnings("SameParameterValue")
    class SocialResponseListener implements YResponseListener<LocalUser> {
        protected AnalyticsManager.Share.SOCIAL social = AnalyticsManager.Share.SOCIAL.ETC;

        @Override
        public void onYResponse(LocalUser response) {
        }

        public void setSocial(AnalyticsManager.Share.SOCIAL social) {
            this.social = social;
        }
    }

    @SuppressWarnings("ConstantConditions")
    public class AuthResponseListener extends SocialResponseListener {

        @Override
        public void onYResponse(LocalUser response) {
            requestedUser = response;
            // If the token or id is empty, isValidUser has already reported the error through
            // authErrorListener, so this method just returns.
            if (isValidUser()) {
                if (!isEmptyUserName()) {
                    userService.saveUserCallbackCode(response);
                    getYApplication().requestManager.setToken(requestedUser);
                }
            } else {
                return;
            }

            if (isEmptyUserName()) {
                userService.saveUserCallbackCode(response);
                getYApplication().requestManager.setToken(requestedUser);
                hideLoading();
                // Opens the name-editing screen for a result with request code 2519 in reload
                // mode, passing social, action and the source screen.
                new EditUserNameIntent()
                        .withUser(requestedUser)
                        .withReloadMode(true)
                        .withSocial(social)
                        .withAction(action)
                        .withSourceScreen(getSourceScreen())
                        .executeForResult(AuthActivity.this, 2519);
            } else {
                // Clears the config first. The chain below reloads it, and loadConfig runs only
                // after loadSecondary emits.
                getYApplication().getAbConfigProvider().clear();
                Single<LocalUser> location = Single.fromCallable(() -> accountManager
                        .ensureUserLocation(response));
                Single<Object> loadConfig = Single.fromCallable(() -> abConfigProvider
                        .loadConfig());
                Single<Object> secondaryStorage = appInitInteractor.loadSecondary()
                        .flatMap(offlineStartResult -> loadConfig);
                // zipWith waits for both the config chain and ensureUserLocation. Both callables
                // run only on subscription, and addDisposable keeps the subscription.
                addDisposable(secondaryStorage
                        .zipWith(location, Pair::create)
                        .compose(SchedulersTransformer.single2())
                        .subscribe((r, t) -> {
                            final LocalUser user;
                            // On error r is null and t holds the failure, and a null location
                            // result also falls back. In both cases the user from the response is
                            // logged in. For example, if loadConfig throws, login still goes ahead
                            // with response.
                            if (r != null && r.second != null) {
                                user = r.second;
                            } else {
                                user = response;
                            }
                            AccountUtils.login(user, getApplicationContext(), authState);
                            onAuthorised(social);
                        }));
            }
        }
    }

    /**
     * Both success and failure of the favorites upload go on to startMainActivityAfterLogin, so a
     * failed upload does not stop login.
     */
    private YResponseListener<Boolean> insertFavoritesResponseListener = r -> startMainActivityAfterLogin();
    private YErrorListener insertFavoritesErrorListener = e -> startMainActivityAfterLogin();

    /**
     * Sends the locally kept favorite ids for requestedUser as a PUT with that user's token. With
     * ids "a" and "b" the body is {"favorite_ids":["a","b"]}. With no ids it skips the request.
     */
    public void insertLocalFavorites() {
        List<String> list = LocalFavorites.getLocalFavoritesIds(this);
        if (list.size() > 0) {
            ParseRequest request;

            JSONArray array = new JSONArray();
            for (String id : list) {
                array.put(id);
            }
            METHOD method = METHOD.PUT;
            Uri uri = Product.URI.FAVORITE(requestedUser.id);
            YParams params = new YParams();
            params.add("target_user", requestedUser.id);
            HashSet<String> mKeySet = Product.KEY_SET;
            YResponseListener<Boolean> responseListener = insertFavoritesResponseListener;
            YErrorListener errorListener = insertFavoritesErrorListener;
            request = new ParseRequest(method, uri, params, mKeySet, responseListener, errorListener);
            request.setBody("{\"favorite_ids\":" + array.toString() + "}");
            request.setTimeToken(requestedUser.token);
            executeRequest(request);
        } else {
            startMainActivityAfterLogin();
        }
    }

    public void startMainActivityAfterLogin() {
        // Local favorites are deleted whether or not the upload succeeded.
        LocalFavorites.deleteLocalFavorites(this);
        appInitInteractor.onAuthorized(action);
    }

    private boolean isValidUser() {
        // A user is valid only when both token and id are non-empty. An invalid user also triggers
        // error_retry_more through authErrorListener.
        boolean error = TextUtils.isEmpty(requestedUser.token) || TextUtils.isEmpty(requestedUser.id);

        if (error) {
            authErrorListener.onYError(new YError(R.string.error_retry_more, null, null));
        }
        return !error;
    }

    private boolean isEmptyUserName() {
        return requestedUser.isEmpty();
    }

    protected void showLoading() {
        // Prefers the FL_loading_progress view in the layout, and falls back to full-screen
        // loading when there is none. hideLoading uses the view found here, so calling hide
        // without an earlier show takes the full-screen path.
        loadingView = findViewById(R.id.FL_loading_progress);
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
        else showFullScreenLoading();
    }

    protected void hideLoading() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
        else hideFullScreenLoading();
    }
}
