/*
 * Drives the write-to-seller flow from a product. write records a send-button event for fullscreen
 * non-owners, then branches on whether the user is authorised. For an authorised user not stopped
 * by BlackListUtils, it asks UserSuspectCheckInteractor whether the chat action needs
 * verification, then either loads the product's chat and opens it through ChatIntent or shows the
 * suspect-action dialog. An unauthorised user is sent to login with a chat action built from the
 * product. Network steps subscribe on the work scheduler and observe on main; a full-screen loader
 * is shown on subscribe and hidden on each ending, and a 404 from the chat request opens a chat
 * built locally from the product entity.
 */
package com.selmetec.youla.features.product.common.domain;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.domain.model.RequiredVerifyType;
import com.selmetec.youla.domain.model.SuspectAction;
import com.selmetec.youla.domain.model.product.ProductWriteCallInfo;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.messenger.intent.ChatIntent;
import com.selmetec.youla.features.product.details.domain.GetChatByProductInteractor;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.features.suspectAction.SuspectActionDialogShower;
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.messenger.util.ChatLegacyModelsConverter;
import com.selmetec.youla.network.exceptions.ServerDetailException;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.model.YParams;
import com.selmetec.youla.utils.BlackListUtils;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Inherited fields such as productInfo, searchId, analyticsIds and presetMessage come from
 * ProductBaseHelper and are shared across every write in this instance.
 */
public class ProductWriteHelper extends ProductBaseHelper {
    private final BaseActivity activity;
    private final boolean isOwner;
    private final LoginIntentFactory loginIntentFactory;
    private final GetChatByProductInteractor getChatByProductInteractor;
    private final SchedulersFactory schedulers;
    private final UserSuspectCheckInteractor userSuspectCheckInteractor;
    private final ProductPageAnalytics pageAnalytics;
    private final CurrentUserInfoProvider currentUserInfoProvider;
    /**
     * Holds the suspect-check subscription first and is reassigned to the chat-load subscription
     * inside its success handler, so release and the next write dispose whichever step is current.
     */
    @Nullable
    private Disposable chatSubscription;

    private ProductWriteHelper(ProductWriteCallInfo productInfo,
                               String searchId,
                               String searchType,
                               boolean isOwner,
                               BaseActivity activity,
                               JSONObject analyticsIds,
                               boolean isFullscreen,
                               Source source,
                               String contactSource,
                               int simDepth,
                               boolean showDiscount,
                               String presetMessage,
                               SchedulersFactory schedulers,
                               ProductPageAnalytics pageAnalytics,
                               LoginIntentFactory loginIntentFactory,
                               UserSuspectCheckInteractor userSuspectCheckInteractor,
                               GetChatByProductInteractor getChatByProductInteractor,
                               CurrentUserInfoProvider currentUserInfoProvider) {
        this.productInfo = productInfo;
        this.searchId = searchId;
        this.searchType = searchType;
        // Authorisation is read once here, so a login that happens after construction is not seen
        // by write; currentUserInfoProvider must be non-null or construction throws a
        // NullPointerException.
        this.isAuthorised = currentUserInfoProvider.isAuthorised();
        this.isOwner = isOwner;
        this.activity = activity;
        this.analyticsIds = analyticsIds;
        this.isFullscreen = isFullscreen;
        this.source = source;
        this.contactSource = contactSource;
        this.simDepth = simDepth;
        this.showDiscount = showDiscount;
        this.presetMessage = presetMessage;
        this.schedulers = schedulers;
        this.pageAnalytics = pageAnalytics;
        this.loginIntentFactory = loginIntentFactory;
        this.userSuspectCheckInteractor = userSuspectCheckInteractor;
        this.getChatByProductInteractor = getChatByProductInteractor;
        this.currentUserInfoProvider = currentUserInfoProvider;
    }

    /**
     * Disposing cancels the pending callbacks, including the ones that hide the loader; the field
     * itself is left set.
     */
    public void release() {
        if (chatSubscription != null) {
            chatSubscription.dispose();
        }
    }

    /**
     * Replaces the shared productInfo before delegating, so later writes without a product
     * argument reuse this one.
     */
    public void write(ProductWriteCallInfo productInfo, boolean isFullscreenFlow, Source sourcesFlow) {
        setProductInfo(productInfo);
        write(isFullscreenFlow, sourcesFlow);
    }

    /**
     * A null productInfo ends the flow silently; the send-button event is recorded only in the
     * fullscreen flow and only for a non-owner.
     */
    public void write(boolean isFullscreenFlow, Source sourcesFlow) {
        if (productInfo == null) return;
        if (isFullscreenFlow && !isOwner) {
            ProductEntity productEntity = productInfo.getProductEntity();
            pageAnalytics.pressSendButton(getAnalyticsYParams(getWriteAnalyticsParams()), productEntity);
        }

        if (isAuthorised){
            if(!BlackListUtils.isBlackListed(activity, productInfo.getBlackListStatus(), 2, true)) {
                // These params become the query map of the chat request. Flags are copied only
                // when present in analyticsIds, and search_id only when non-empty; for example a
                // flag_suggested_text of "1" with an empty searchId yields a map holding only
                // flag_suggested_text.
                YParams params = new YParams();
                if (analyticsIds != null && analyticsIds.has("flag_suggested_text")) {
                    params.add("flag_suggested_text", analyticsIds.optString("flag_suggested_text"));
                }
                if (analyticsIds != null && analyticsIds.has("flag_suggested_subcategory")) {
                    params.add("flag_suggested_subcategory", analyticsIds.optString("flag_suggested_subcategory"));
                }
                if (!TextUtils.isEmpty(searchId)) {
                    params.add("search_id", searchId);
                }

                // Disposing the earlier chain first means a repeated tap cannot let a stale
                // request open a second chat.
                if (chatSubscription != null) {
                    chatSubscription.dispose();
                }
                // The loader shown in doOnSubscribe is hidden by onUserSuspectCheckError, by
                // showSuspectActionDialog, or by loadChat's doFinally, depending on the result.
                chatSubscription = userSuspectCheckInteractor
                        .isUserSuspect(activity, productInfo.getOwner(), SuspectAction.CHAT)
                        .subscribeOn(schedulers.getWork())
                        .observeOn(schedulers.getMain())
                        .doOnSubscribe(this::onChatRequestStarted)
                        .subscribe(
                                type -> onVerifyTypeResolved(params, sourcesFlow, type),
                                this::onUserSuspectCheckError
                        );
            }
        } else {
            // The action uses the source field set at build time, not the sourcesFlow argument,
            // and carries the search id and analytics ids for the chat to be resumed after login.
            Action action = new YActionBuilder()
                    .chatProductAction(productInfo.getProductEntity(), source)
                    .withSearchId(searchId)
                    .withAnalyticsIds(this.analyticsIds)
                    .build();

            loginIntentFactory.createLoginIntent(action, SourceScreen.PRESS_CHAT).execute(activity);
        }
    }

    /**
     * The dialog appears only when the activity implements SuspectActionDialogShower, but the
     * loader is hidden either way.
     */
    public void showSuspectActionDialog(RequiredVerifyType requiredVerifyType) {
        if (activity instanceof SuspectActionDialogShower) {
            ((SuspectActionDialogShower) activity).showSuspectActionDialog(SuspectAction.CHAT, requiredVerifyType);
        }
        activity.hideFullScreenLoading();
    }

    /**
     * Загрузка чата
     */
    private void loadChat(Map<String, String> params, Source sourcesFlow) {
        // doFinally hides the loader after success, error or disposal; the 404 path in
        // onChatLoadError depends on productInfo still being the product requested here.
        chatSubscription = getChatByProductInteractor.getChat(productInfo.getId(), params)
                .subscribeOn(schedulers.getWork())
                .observeOn(schedulers.getMain())
                .doFinally(activity::hideFullScreenLoading)
                .subscribe(
                        chatEntity -> openChat(sourcesFlow, chatEntity),
                        throwable -> onChatLoadError(sourcesFlow, throwable)
                );
    }

    /**
     * Returns null when the product entity is missing, in which case the 404 path opens nothing;
     * otherwise the entity is converted together with the current user id.
     */
    @Nullable
    private ChatEntity buildChatEntity() {
        ProductEntity productEntity = productInfo.getProductEntity();
        if(productEntity == null) {
            return null;
        }
        String userId = currentUserInfoProvider.getUserId();
        return ChatLegacyModelsConverter.INSTANCE.convert(productEntity, userId);
    }

    /**
     * Unlike the params built in write, these start from the base analytics params and also copy
     * bundle_id, each key only when analyticsIds contains it.
     */
    private YParams getWriteAnalyticsParams() {
        YParams analyticsParams = getBaseAnalyticsParams();
        if (analyticsIds != null && analyticsIds.has("bundle_id")) {
            analyticsParams.add("bundle_id", analyticsIds.optString("bundle_id"));
        }
        if (analyticsIds != null && analyticsIds.has("flag_suggested_text")) {
            analyticsParams.add("flag_suggested_text",
                    analyticsIds.optString("flag_suggested_text"));
        }
        if (analyticsIds != null && analyticsIds.has("flag_suggested_subcategory")) {
            analyticsParams.add("flag_suggested_subcategory",
                    analyticsIds.optString("flag_suggested_subcategory"));
        }
        return analyticsParams;
    }

    /**
     * Opens the chat with the server's entity and the helper's context fields; sourcesFlow goes to
     * the chat, while the source field is used only for login.
     */
    private void openChat(Source sourcesFlow, ChatEntity chatEntity) throws Exception {
        ChatIntent.newBuilder()
                .setAnalyticsIds(analyticsIds)
                .setCategoryId(productInfo.getCategoryId())
                .setContactSource(contactSource)
                .setFromFullscreen(isFullscreen)
                .setPresetMessage(presetMessage)
                .setChatEntity(chatEntity)
                .setSearchId(searchId)
                .setSearchType(searchType)
                .setSimDepth(simDepth)
                .setSubcategoryId(productInfo.getSubcategoryId())
                .setSource(sourcesFlow)
                .build()
                .execute(activity);
    }

    /**
     * The disposable is ignored; this only shows the loader before the suspect check starts.
     */
    private void onChatRequestStarted(Disposable disposable) throws Exception {
        activity.showFullScreenLoading();
    }

    /**
     * NONE leaves the loader showing and continues to the chat request; any other verify type
     * shows the dialog instead of loading the chat.
     */
    private void onVerifyTypeResolved(YParams params, Source sourcesFlow, RequiredVerifyType requiredVerifyType) throws Exception {
        if (requiredVerifyType == RequiredVerifyType.NONE) {
            loadChat(params.getMap(), sourcesFlow);
            return;
        }

        showSuspectActionDialog(requiredVerifyType);
    }

    /**
     * Logs the error, shows it through the activity and hides the loader, since no chat request
     * follows.
     */
    private void onUserSuspectCheckError(Throwable throwable) throws Exception {
        Timber.e(throwable);
        activity.displayError(throwable);
        activity.hideFullScreenLoading();
    }

    /**
     * A ServerDetailException with status 404 means no chat exists yet for this product, so a chat
     * is opened locally with the same extras as openChat; any other error is only displayed.
     */
    private void onChatLoadError(Source sourcesFlow, Throwable throwable) throws Exception {
        if (throwable instanceof ServerDetailException && ((ServerDetailException) throwable).getStatusCode() == 404) {
            // Чат для товара еще не создан. создаем только объект...
            ChatEntity chatEntity = buildChatEntity();
            if(chatEntity != null) {
                ChatIntent.newBuilder()
                        .setAnalyticsIds(analyticsIds)
                        .setCategoryId(productInfo.getCategoryId())
                        .setPresetMessage(presetMessage)
                        .setContactSource(contactSource)
                        .setFromFullscreen(isFullscreen)
                        .setChatEntity(chatEntity)
                        .setSearchId(searchId)
                        .setSearchType(searchType)
                        .setSimDepth(simDepth)
                        .setSubcategoryId(productInfo.getSubcategoryId())
                        .setSource(sourcesFlow)
                        .build()
                        .execute(activity);
            }
        } else {
            activity.displayError(throwable);
        }
        activity.hideFullScreenLoading();
    }

    /**
     * There is no setter for authorisation because the helper reads it from
     * currentUserInfoProvider; build performs no checks beyond what the constructor needs.
     */
    public static class Builder {
        private ProductWriteCallInfo productInfo;
        private String searchId;
        private String searchType;
        private boolean isIAmOwner;
        private BaseActivity baseActivity;
        private JSONObject analyticsIds;
        private boolean isFullscreen;
        private Source source;
        private String contactSource;
        private int simDepth;
        private boolean showDiscount;
        private String presetMessage;
        private SchedulersFactory schedulersFactory;
        private ProductPageAnalytics productPageAnalytics;
        private LoginIntentFactory loginIntentFactory;
        private UserSuspectCheckInteractor userSuspectCheckInteractor;
        private GetChatByProductInteractor getChatByProductInteractor;
        private CurrentUserInfoProvider currentUserInfoProvider;

        public Builder() {
        }

        public Builder withProductInfo(ProductWriteCallInfo productInfo) {
            this.productInfo = productInfo;
            return this;
        }

        public Builder withSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder withSearchType(String searchType) {
            this.searchType = searchType;
            return this;
        }

        /**
         * Stored as isOwner; when it is true, write skips the send-button event in the fullscreen
         * flow.
         */
        public Builder withIsIAmOwner(boolean isIAmOwner) {
            this.isIAmOwner = isIAmOwner;
            return this;
        }

        public Builder withContext(BaseActivity context) {
            this.baseActivity = context;
            return this;
        }

        public Builder withAnalyticsIds(JSONObject analyticsIds) {
            this.analyticsIds = analyticsIds;
            return this;
        }

        public Builder withFullscreen(boolean fullscreen) {
            isFullscreen = fullscreen;
            return this;
        }

        public Builder withSource(Source source) {
            this.source = source;
            return this;
        }

        public Builder withContactSource(String sources) {
            this.contactSource = sources;
            return this;
        }

        public Builder withSimDepth(int simDepth) {
            this.simDepth = simDepth;
            return this;
        }

        public Builder withShowDiscount(boolean showDiscount) {
            this.showDiscount = showDiscount;
            return this;
        }

        public Builder withPresetMessage(String presetMessage) {
            this.presetMessage = presetMessage;
            return this;
        }

        public Builder withSchedulersFactory(SchedulersFactory schedulersFactory) {
            this.schedulersFactory = schedulersFactory;
            return this;
        }

        public Builder withProductPageAnalytics(ProductPageAnalytics productPageAnalytics) {
            this.productPageAnalytics = productPageAnalytics;
            return this;
        }

        public Builder withLoginIntentFactory(LoginIntentFactory loginIntentFactory) {
            this.loginIntentFactory = loginIntentFactory;
            return this;
        }

        public Builder withUserSuspectCheckInteractor(UserSuspectCheckInteractor userSuspectCheckInteractor) {
            this.userSuspectCheckInteractor = userSuspectCheckInteractor;
            return this;
        }

        public Builder withGetChatByProductInteractor(GetChatByProductInteractor getChatByProductInteractor) {
            this.getChatByProductInteractor = getChatByProductInteractor;
            return this;
        }

        public Builder withCurrentUserInfoProvider(CurrentUserInfoProvider currentUserInfoProvider) {
            this.currentUserInfoProvider = currentUserInfoProvider;
            return this;
        }

        /**
         * Passes the collected values in the private constructor's order; showDiscount is
         * forwarded but write never reads it.
         */
        public ProductWriteHelper build() {
            return new ProductWriteHelper(
                    productInfo,
                    searchId,
                    searchType,
                    isIAmOwner,
                    baseActivity,
                    analyticsIds,
                    isFullscreen,
                    source,
                    contactSource,
                    simDepth,
                    showDiscount,
                    presetMessage,
                    schedulersFactory,
                    productPageAnalytics,
                    loginIntentFactory,
                    userSuspectCheckInteractor,
                    getChatByProductInteractor,
                    currentUserInfoProvider
            );
        }
    }
}
