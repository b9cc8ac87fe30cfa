/*
 * Opens the chat with a product's seller, or sends the user to log in first. The nested Builder
 * collects every setting and passes it to the private constructor, and write is the only entry
 * point. For a user who is not the owner and pressed the button, write logs analytics. An
 * authorised user then gets a background chat lookup, with the result shown on the main thread. If
 * the server answers 404, a chat is built locally from the product instead. An unauthorised user
 * gets a login screen that carries a chat action; release cancels any lookup still in flight.
 */
package com.selmetec.youla.utils;

import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.Source;
import com.selmetec.youla.exceptions.ServerDetailException;
import com.selmetec.youla.intent.ChatIntent;
import com.selmetec.youla.intent.LoginIntent;
import com.selmetec.youla.interactor.product.GetChatByProductInteractor;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.models.ProductWriteCallInfo;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.util.LegacyModelsConverter;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * One instance holds the contact context for one product and can be reused for repeated writes.
 * Only the latest chat lookup is kept, in disposable, so at most one request is alive at a time.
 */
public class ProductWriteHelper extends ProductBaseHelper {
    /**
     * When true, pressing the button logs no analytics, but the chat flow below still runs.
     */
    private boolean isIAmOwner;
    private YActivity activity;
    private final GetChatByProductInteractor getChatByProductInteractor;
    private final SchedulersFactory schedulersFactory;
    /**
     * Subscription of the most recent chat lookup; each authorised, non-blacklisted write replaces
     * it, and release disposes it.
     */
    private Disposable disposable;

    /**
     * Private, so instances come only from Builder.build, which passes its fields straight through
     * in this order.
     */
    private ProductWriteHelper(
            ProductWriteCallInfo productInfo,
            String searchId,
            String searchType,
            boolean isAuthorised,
            boolean iAmOwner,
            YActivity activity,
            JSONObject analyticsIds,
            boolean isFullscreen,
            int referrerCode,
            String contactSource,
            int simDepth,
            boolean showDiscount,
            String presetMessage,
            final GetChatByProductInteractor getChatByProductInteractor,
            final SchedulersFactory schedulersFactory
    ) {
        this.productInfo = productInfo;
        this.searchId = searchId;
        this.searchType = searchType;
        this.isAuthorised = isAuthorised;
        this.isIAmOwner = iAmOwner;
        this.activity = activity;
        this.analyticsIds = analyticsIds;
        this.isFullscreen = isFullscreen;
        this.referrerCode = referrerCode;
        this.contactSource = contactSource;
        this.simDepth = simDepth;
        this.showDiscount = showDiscount;
        this.presetMessage = presetMessage;
        this.getChatByProductInteractor = getChatByProductInteractor;
        this.schedulersFactory = schedulersFactory;
    }

    /**
     * Stores the new product before writing, so later calls to write(boolean, Source) also use it.
     */
    public void write(ProductWriteCallInfo productInfo, boolean callPressed, Source source) {
        setProductInfo(productInfo);
        write(callPressed, source);
    }

    /**
     * Does nothing when no product info is set. The flow splits on isAuthorised: the chat lookup
     * runs only when the flag is set, and otherwise the login screen is opened; callPressed
     * affects only analytics and the login source screen.
     */
    public void write(boolean callPressed, Source source) {
        if (productInfo != null) {

            /** Analytics */
            if(callPressed && !isIAmOwner){
                // Analytics are sent only for a real press by someone other than the owner, before
                // any network or login step, so they are logged even if the chat cannot be opened.
                ProductEntity productEntity = productInfo.getProductEntity();
                YParams writeAnalyticsParams = getWriteAnalyticsParams();
                getAnalyticsYParams(writeAnalyticsParams);
                AnalyticsManager.ActionAdPage.PressSendButton(activity, isAuthorised, isFullscreen,
                        writeAnalyticsParams, productEntity);
                AnalyticsManager.afPurchase(productEntity);
            }

            if (isAuthorised) {
                // When the blacklist check returns true, nothing further happens: no request, no
                // login screen.
                if(!BlackListUtils.isBlackListed(activity, productInfo.getBlackListStatus(), 2, true)){
                    YParams params = new YParams();

                    // The request carries only the two suggestion flags, and only if present;
                    // bundle_id is sent in analytics but not here.
                    if(analyticsIds != null){
                        if(analyticsIds.has("flag_suggested_text"))
                            params.add("flag_suggested_text", analyticsIds.optString("flag_suggested_text"));
                        if(analyticsIds != null && analyticsIds.has("flag_suggested_subcategory"))
                            params.add("flag_suggested_subcategory", analyticsIds.optString("flag_suggested_subcategory"));
                    }
                    activity.addSearchIdParam(params);

                    // Cancels an earlier lookup that is still running, so repeated taps cannot
                    // open the chat screen twice.
                    if (disposable != null) {
                        disposable.dispose();
                    }

                    // The lookup runs on the work scheduler, and results arrive on the main
                    // scheduler because every callback touches the activity's UI. The loading
                    // overlay is shown on subscribe and hidden after either success or error.
                    disposable = getChatByProductInteractor.getChat(productInfo.getId(), params.getMap())
                            .subscribeOn(schedulersFactory.getWork())
                            .observeOn(schedulersFactory.getMain())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    activity.showFullScreenLoading();
                                }
                            })
                            .doAfterTerminate(new Action() {
                                @Override
                                public void run() throws Exception {
                                    activity.hideFullScreenLoading();
                                }
                            })
                            .subscribe(new Consumer<ChatEntity>() {
                                @Override
                                public void accept(ChatEntity chat) throws Exception {
                                    // Success path: the chat returned by the server is wrapped in
                                    // a ChatIntent together with the search, analytics and
                                    // category context kept by this helper.
                                    ChatIntent.Builder chatIntentBuilder = ChatIntent.newBuilder();
                                    chatIntentBuilder.setAnalyticsIds(analyticsIds);
                                    chatIntentBuilder.setCategoryId(productInfo.getCategoryId());
                                    chatIntentBuilder.setContactSource(contactSource);
                                    chatIntentBuilder.setFromFullscreen(isFullscreen);
                                    chatIntentBuilder.setPresetMessage(presetMessage);
                                    chatIntentBuilder.setChatEntity(chat);
                                    chatIntentBuilder.setSearchId(searchId);
                                    chatIntentBuilder.setSearchType(searchType);
                                    chatIntentBuilder.setSimDepth(simDepth);
                                    chatIntentBuilder.setSubcategoryId(productInfo.getSubcategoryId());
                                    chatIntentBuilder.setSource(source);

                                    chatIntentBuilder.build().execute(activity);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A ServerDetailException with status 404 is handled by
                                    // building a chat locally from the product and opening it the
                                    // same way. If that conversion yields null, nothing is shown.
                                    // Any other error goes to the activity's error display.
                                    if (throwable instanceof ServerDetailException
                                            && ((ServerDetailException) throwable).getStatusCode() == 404) {
                                        ChatEntity chatEntity = buildChat();

                                        if (chatEntity != null) {
                                            ChatIntent.Builder chatIntentBuilder = ChatIntent.newBuilder();
                                            chatIntentBuilder.setAnalyticsIds(analyticsIds);
                                            chatIntentBuilder.setCategoryId(productInfo.getCategoryId());
                                            chatIntentBuilder.setPresetMessage(presetMessage);
                                            chatIntentBuilder.setContactSource(contactSource);
                                            chatIntentBuilder.setFromFullscreen(isFullscreen);
                                            chatIntentBuilder.setChatEntity(chatEntity);
                                            chatIntentBuilder.setSearchId(searchId);
                                            chatIntentBuilder.setSearchType(searchType);
                                            chatIntentBuilder.setSimDepth(simDepth);
                                            chatIntentBuilder.setSubcategoryId(productInfo.getSubcategoryId());
                                            chatIntentBuilder.setSource(source);

                                            chatIntentBuilder.build().execute(activity);
                                        }
                                    } else {
                                        activity.displayError(throwable);
                                    }
                                }
                            });
                }
            }
            else {
                // Not authorised: builds a chat action for this product and referrer code and
                // hands it to the login screen.
                YActionBuilder actionBuilder = new YActionBuilder();
                actionBuilder.chatProductAction(productInfo.getProductEntity(), referrerCode);
                actionBuilder.withSearchId(searchId);
                actionBuilder.withAnalyticsIds(analyticsIds);
                YAction chatAction = actionBuilder.build();
                // The source screen is PRESS_CHAT only for a real press; otherwise it is left
                // null.
                SourceScreen sourceScreen = callPressed ? SourceScreen.PRESS_CHAT : null;

                LoginIntent loginIntent = new LoginIntent();
                loginIntent.withAction(chatAction);
                loginIntent.withSourceScreen(sourceScreen);
                loginIntent.execute(activity);
            }
        }
    }

    /**
     * Cancels a pending lookup, which also stops its callbacks from reaching the activity. It
     * checks for null, so it may be called before any write.
     */
    public void release() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Returns null when the product info has no product entity. Otherwise the entity is converted
     * with the current user's id from the activity.
     */
    private ChatEntity buildChat() {
        ChatEntity res = null;

        ProductEntity productEntity = productInfo.getProductEntity();
        if (productEntity != null) {
            res = LegacyModelsConverter.INSTANCE.convert(productEntity, activity.getMyUserId());
        }

        return res;
    }

    /**
     * Starts from the base analytics params and adds each of three keys only when analyticsIds
     * contains it. For example, {"bundle_id":"7"} adds only bundle_id=7, and a null analyticsIds
     * adds nothing.
     */
    private  YParams getWriteAnalyticsParams() {
        YParams analyticsParams = getBaseAnalyticsParams();

        if (analyticsIds != null && analyticsIds.has("bundle_id")) {
            analyticsParams.add("bundle_id", analyticsIds.optString("bundle_id"));
        }
        if (analyticsIds != null && analyticsIds.has("flag_suggested_text")) {
            analyticsParams.add("flag_suggested_text", analyticsIds.optString("flag_suggested_text"));
        }
        if (analyticsIds != null && analyticsIds.has("flag_suggested_subcategory")) {
            analyticsParams.add("flag_suggested_subcategory", analyticsIds.optString("flag_suggested_subcategory"));
        }

        return analyticsParams;
    }

    /**
     * Fields not set keep Java defaults (null, false, 0), and build performs no checks. A missing
     * interactor or schedulers factory therefore fails only when an authorised write reaches the
     * lookup.
     */
    public static class Builder {
        private ProductWriteCallInfo productInfo;
        private String searchId;
        private String searchType;
        private int simDepth;
        private boolean isAuthorised;
        private boolean isIAmOwner;
        /**
         * Becomes the helper's activity, which every branch of write uses for analytics, UI and
         * navigation.
         */
        private YActivity context;
        private JSONObject analyticsIds;
        private boolean isFullscreen;
        private int referrerCode;
        private String contactSource;
        private boolean showDiscount;
        private String presetMessage;
        private GetChatByProductInteractor getChatByProductInteractor;
        private SchedulersFactory schedulersFactory;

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

        public Builder withIsAuthorised(boolean isAuthorised) {
            this.isAuthorised = isAuthorised;
            return this;
        }

        public Builder withIsIAmOwner(boolean isIAmOwner) {
            this.isIAmOwner = isIAmOwner;
            return this;
        }

        public Builder withContext(YActivity context) {
            this.context = context;
            return this;
        }

        public Builder withAnalyticsIds(JSONObject analyticsIds) {
            this.analyticsIds = analyticsIds;
            return this;
        }

        public Builder withFullscreen(boolean fullscreen) {
            this.isFullscreen = fullscreen;
            return this;
        }

        public Builder withReferrerCode(int referrerCode) {
            this.referrerCode = referrerCode;
            return this;
        }

        public Builder withContactSource(String contactSource) {
            this.contactSource = contactSource;
            return this;
        }

        public Builder withSimDepth(int simDepth) {
            this.simDepth = simDepth;
            return this;
        }

        public Builder withShowDiscount(boolean show) {
            this.showDiscount = show;
            return this;
        }

        /**
         * Sets the interactor used by authorised writes to look up an existing chat for the
         * product id.
         */
        public Builder withGetChatFromProductInteractor(final GetChatByProductInteractor getChatByProductInteractor) {
            this.getChatByProductInteractor = getChatByProductInteractor;
            return this;
        }

        public Builder withSchedulersFactory(final SchedulersFactory schedulersFactory) {
            this.schedulersFactory = schedulersFactory;
            return this;
        }

        public ProductWriteHelper build() {
            return new ProductWriteHelper(
                    productInfo,
                    searchId,
                    searchType,
                    isAuthorised,
                    isIAmOwner,
                    context,
                    analyticsIds,
                    isFullscreen,
                    referrerCode,
                    contactSource,
                    simDepth,
                    showDiscount,
                    presetMessage,
                    getChatByProductInteractor,
                    schedulersFactory
            );
        }
    }
}
