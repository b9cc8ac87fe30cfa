/*
 * Assembles a chain of YAction objects for app navigation: each scenario method empties the
 * pending list and queues one or more actions in a fixed order, and build() links them and returns
 * the outermost one. The withX setters store push and search context. fillAnalyticsData folds that
 * context into one JSON object, which build() serializes onto every queued action along with the
 * push group id. build() passes each action the previous one through setAction. An action whose
 * parameters are invalid is swapped for a DefaultAction before the next one wraps it.
 */
package com.selmetec.youla.actions;

import android.net.Uri;
import android.text.TextUtils;

import com.selmetec.youla.activities.email.EmailUserContract;
import com.selmetec.youla.analitycs.AuthType;
import com.selmetec.youla.analitycs.Source;
import com.selmetec.youla.callssettings.CallsSettingsAction;
import com.selmetec.youla.filters.domain.model.Filter;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.models.Dispute;
import com.selmetec.youla.models.UserSettings;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.recognition.RecognizeAction;
import com.selmetec.youla.stories.create.CreateStoryAction;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class YActionBuilder {
    /**
     * Default group id that build() stamps on every queued action unless withPushGroupId was
     * called.
     */
    private int pushGroupId = -25;
    /**
     * Kept raw until build(), when fillAnalyticsData copies it into analyticsData, and only if it
     * is non-empty.
     */
    private String pushParams;
    private String searchId;
    private JSONObject analyticsIds;

    /**
     * Builder-wide analytics shared by all actions at build time; nothing here clears it, so keys
     * added by paymentChangeCardAction or an earlier build() stay on this instance.
     */
    private JSONObject analyticsData = new JSONObject();

    /**
     * Order matters: the first element is the innermost action, and each later element receives
     * its predecessor in build(), so the last element is what build() returns.
     */
    private final LinkedList<YAction> actionList = new LinkedList<>();

    /**
     * The withX setters only record context and never touch actionList, so they can be called
     * before or after a scenario method as long as it is before build().
     */
    public YActionBuilder withPushGroupId(int pushGroupId) {
        this.pushGroupId = pushGroupId;
        return this;
    }

    public YActionBuilder withPushParams(String pushParams) {
        this.pushParams = pushParams;
        return this;
    }

    public YActionBuilder withSearchId(String searchId) {
        this.searchId = searchId;
        return this;
    }

    public YActionBuilder withAnalyticsIds(JSONObject analyticsIds) {
        this.analyticsIds = analyticsIds;
        return this;
    }

    /**
     * Like most scenario methods, clears the list first, so calling two scenario methods in a row
     * keeps only the second one's actions.
     */
    public YActionBuilder defaultAction() {
        actionList.clear();
        actionList.add(new DefaultAction());
        return this;
    }

    public YActionBuilder parseAmAppLinkAction(Uri uri) {
        actionList.clear();
        actionList.add(new AmAppLinkAction(uri));
        return this;
    }

    public YActionBuilder chatsAction() {
        actionList.clear();
        actionList.add(new ChatsAction());
        return this;
    }

    public YActionBuilder createProductAction(AuthType authType) {
        actionList.clear();
        actionList.add(new CreateProductAction(authType));
        return this;
    }

    public YActionBuilder productAction(ProductEntity product, int source) {
        actionList.clear();
        actionList.add(new ProductAction(product, source));
        return this;
    }

    public YActionBuilder productAction(ProductEntity product, Source source) {
        actionList.clear();
        actionList.add(new ProductAction(product, source));
        return this;
    }

    /**
     * Queues [AbuseProductAction, ProductAction]; build() gives the abuse action to the
     * ProductAction through setAction and returns the ProductAction.
     */
    public YActionBuilder abuseProductAction(ProductEntity product, int source) {
        actionList.clear();
        actionList.add(new AbuseProductAction());
        actionList.add(new ProductAction(product, source));
        return this;
    }

    /**
     * The same userId drives both the abuse action and the UserAction that wraps it.
     */
    public YActionBuilder abuseUserAction(String userId) {
        actionList.clear();
        actionList.add(new AbuseUserAction(userId));
        actionList.add(new UserAction.Builder().id(userId).build());
        return this;
    }

    /**
     * Here ChatsAction is queued last, so build() returns the ChatsAction, carrying the ChatAction
     * as its previous action.
     */
    public YActionBuilder chatAction(ChatEntity chat, Source source) {
        actionList.clear();
        actionList.add(new ChatAction(chat, source));
        actionList.add(new ChatsAction());
        return this;
    }

    public YActionBuilder blockUserAction(String userId) {
        actionList.clear();
        actionList.add(new BlockUserAction(userId));
        actionList.add(new UserAction.Builder().id(userId).build());
        return this;
    }

    public YActionBuilder chatProductAction(ProductEntity product, int source) {
        actionList.clear();
        actionList.add(new ChatProductAction());
        actionList.add(new ProductAction(product, source));
        return this;
    }

    public YActionBuilder chatAmRuAction(ProductEntity product) {
        actionList.clear();
        actionList.add(new AuthChatAmRuAction(product));
        return this;
    }

    public YActionBuilder favoriteAction(int tabIndex, String productId) {
        actionList.clear();
        actionList.add(new FavoriteAction(tabIndex, productId));
        return this;
    }

    public YActionBuilder settingsAction() {
        actionList.clear();
        actionList.add(new SettingsAction());
        return this;
    }

    public YActionBuilder emailEditAction(EmailUserContract.InitData data) {
        actionList.clear();
        actionList.add(new EmailEditAction(data));
        return this;
    }

    public YActionBuilder emailEditAction(int tabIndex) {
        actionList.clear();
        actionList.add(new EmailEditAction(tabIndex));
        return this;
    }

    /**
     * Delegates with a null sourceScreen, so the UserAction gets an empty analytics JSON object
     * instead of one with "source_view".
     */
    public YActionBuilder userAction(String userId, int source) {
        userAction(userId, source, null);
        return this;
    }

    public YActionBuilder userAction(String userId, int source, String sourceScreen) {
        actionList.clear();

        // Per-action JSON, separate from the builder-wide analyticsData; it carries "source_view"
        // only when sourceScreen is non-null.
        JSONObject analyticsJson = new JSONObject();
        if (sourceScreen != null) {
            try {
                analyticsJson.putOpt("source_view", sourceScreen);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        actionList.add(new UserAction.Builder()
                .id(userId)
                .source(source)
                .analyticsJson(analyticsJson)
                .build());
        return this;
    }

    public YActionBuilder slugUserAction(String slug) {
        actionList.clear();
        actionList.add(new UserAction.Builder().slug(slug).build());
        return this;
    }

    public YActionBuilder userSoldAction(String userId) {
        actionList.clear();
        actionList.add(new UserSoldAction());
        actionList.add(new UserAction.Builder().id(userId).build());
        return this;
    }

    public YActionBuilder recommendationListAction() {
        actionList.clear();
        actionList.add(new RecommendedProductsAction());
        return this;
    }

    public YActionBuilder myProfileAction() {
        // Same as myProfileAction(false).
        return myProfileAction(false);
    }

    public YActionBuilder myProfileAction(boolean refresh) {
        actionList.clear();
        actionList.add(new MyProfileAction(refresh));
        return this;
    }

    /**
     * MyProfileAction is last and so becomes the returned outer action, holding MySoldAction; the
     * myArchive, myReviews and myOrders methods below follow this same pattern.
     */
    public YActionBuilder mySoldAction() {
        actionList.clear();
        actionList.add(new MySoldAction());
        actionList.add(new MyProfileAction());
        return this;
    }

    public YActionBuilder cashbackBannerAction(SourceScreen fromSourceScreen,
                                               String sUrl) {
        actionList.clear();
        actionList.add(new CashbackBannerAction(fromSourceScreen, sUrl));
        return this;
    }

    public YActionBuilder myArchiveAction() {
        actionList.clear();
        actionList.add(new MyArchiveAction());
        actionList.add(new MyProfileAction());
        return this;
    }

    public YActionBuilder myReviewsAction(String userId) {
        actionList.clear();
        actionList.add(new MyReviewsAction(userId));
        actionList.add(new MyProfileAction());
        return this;
    }

    public YActionBuilder myOrdersSellerAction() {
        actionList.clear();
        actionList.add(new MyOrdersSellerAction());
        actionList.add(new MyProfileAction());
        return this;
    }

    public YActionBuilder myOrdersBuyerAction() {
        actionList.clear();
        actionList.add(new MyOrdersBuyerAction());
        actionList.add(new MyProfileAction());
        return this;
    }

    public YActionBuilder infoPopupAction() {
        actionList.clear();
        actionList.add(new InfoPopupAction());
        return this;
    }

    public YActionBuilder subscribeUserAction(String userId) {
        actionList.clear();
        actionList.add(new SubscribeUserAction(userId));
        actionList.add(new UserAction.Builder().id(userId).build());
        return this;
    }

    /**
     * Three-level chain: SubscribeUserAction for followUserId is innermost, UserFollowersAction
     * wraps it, and the UserAction for followersUserId is returned. The two ids can differ, for
     * example subscribing to user B from user A's followers list.
     */
    public YActionBuilder subscribeUserFollowersAction(String followersUserId,
                                                       String followUserId) {
        actionList.clear();
        actionList.add(new SubscribeUserAction(followUserId));
        actionList.add(new UserFollowersAction());
        actionList.add(new UserAction.Builder().id(followersUserId).build());
        return this;
    }

    public YActionBuilder subscribeUserFollowingsAction(String followingsUserId,
                                                        String followUserId) {
        actionList.clear();
        actionList.add(new SubscribeUserAction(followUserId));
        actionList.add(new UserFollowingsAction());
        actionList.add(new UserAction.Builder().id(followingsUserId).build());
        return this;
    }

    public YActionBuilder subscribeProductOwnerAction(ProductEntity product, String ownerId,
                                                      int source) {
        actionList.clear();
        // A null ownerId skips the subscription, leaving a single ProductAction in the chain.
        if (ownerId != null) {
            actionList.add(new SubscribeUserAction(ownerId));
        }
        actionList.add(new ProductAction(product, source));
        return this;
    }

    public YActionBuilder webViewAction(String url, String title, int source) {
        actionList.clear();
        actionList.add(new WebViewAction(url, title, source));
        return this;
    }

    /**
     * Writes into the builder-wide analyticsData rather than into the action, so these keys reach
     * every action serialized in build(). sourceScreen must be non-null because name() is called
     * on it.
     */
    public YActionBuilder paymentChangeCardAction(SourceScreen sourceScreen, int orderStatusId) {
        actionList.clear();
        try {
            analyticsData.put("order_status_id", orderStatusId);
            analyticsData.put("s_screen_enum_name", sourceScreen.name());
        } catch (JSONException ignored) {
        }
        actionList.add(new PaymentChangeCardAction());
        return this;
    }

    public YActionBuilder orderAction(OrderEntity order) {
        actionList.clear();
        actionList.add(new OrderAction(order));
        return this;
    }

    public YActionBuilder disputeHistoryAction(Dispute dispute, OrderEntity order) {
        actionList.clear();
        actionList.add(new DisputeHistoryAction(dispute, order));
        return this;
    }

    public YActionBuilder paymentProfilePromo() {
        actionList.clear();
        actionList.add(new PaymentProfilePromoAction());
        return this;
    }

    public YActionBuilder safeBuyProductAction(ProductEntity product, int source) {
        actionList.clear();
        actionList.add(new SafeBuyProductAction());
        actionList.add(new ProductAction(product, source));
        return this;
    }

    public YActionBuilder bargainProductAction(ProductEntity product, int source) {
        actionList.clear();
        actionList.add(new BargainProductAction());
        actionList.add(new ProductAction(product, source));
        return this;
    }

    public YActionBuilder filterProductsAction(Filter filter) {
        actionList.clear();
        actionList.add(new FilterProductsAction(filter));
        return this;
    }

    public YActionBuilder deliverySettingsAction() {
        actionList.clear();
        actionList.add(new DeliverySettingsAction());
        return this;
    }

    public YActionBuilder safePaymentSettingsAction() {
        actionList.clear();
        actionList.add(new SafePaymentSettingsAction());
        return this;
    }

    public YActionBuilder productLimitsAction() {
        actionList.clear();
        actionList.add(new ProductLimitsAction());
        return this;
    }

    public YActionBuilder discountManagementAction(SourceScreen sourceScreen) {
        actionList.clear();
        actionList.add(new DiscountManagementAction(sourceScreen));
        return this;
    }

    public YActionBuilder fiscalDetailAction(SourceScreen source, String orderId) {
        actionList.clear();
        actionList.add(new FiscalDetailAction(source, orderId));
        return this;
    }

    public YActionBuilder profilePaymentsAction(SourceScreen sourceScreen) {
        actionList.clear();
        actionList.add(new ProfilePaymentsAction(sourceScreen));
        return this;
    }

    public YActionBuilder promocodeAction(String promocode, SourceScreen sourceScreen) {
        actionList.clear();
        actionList.add(new PromocodeAction(promocode, sourceScreen));
        return this;
    }

    public YActionBuilder promocionesAction(String promocode) {
        actionList.clear();
        PromocionesAction promocionesAction = new PromocionesAction(promocode);
        actionList.add(promocionesAction);
        return this;
    }

    /**
     * Three-level chain: SendPromocodeAction innermost, then PromocodeAction, then
     * MyProfileAction, which build() returns.
     */
    public YActionBuilder sendPromocodeAction(String promocode, SourceScreen sourceScreen) {
        actionList.clear();
        actionList.add(new SendPromocodeAction());
        actionList.add(new PromocodeAction(promocode, sourceScreen));
        actionList.add(new MyProfileAction());
        return this;
    }

    /**
     * NotificationSettingsAction is innermost, wrapped by SettingsAction and then by the returned
     * MyProfileAction.
     */
    public YActionBuilder notificationSettingsAction(UserSettings initSettings) {
        actionList.clear();
        actionList.add(new NotificationSettingsAction(initSettings));
        actionList.add(new SettingsAction());
        actionList.add(new MyProfileAction());
        return this;
    }

    public YActionBuilder shortNameEditorAction() {
        actionList.add(new ShortNameSettingsAction());
        actionList.add(new SettingsAction());
        actionList.add(new MyProfileAction());
        return this;
    }

    public YActionBuilder createStoryAction() {
        actionList.clear();
        actionList.add(new CreateStoryAction());
        return this;
    }

    public YActionBuilder createRecognitionAction() {
        actionList.clear();
        actionList.add(new RecognizeAction());
        return this;
    }

    public YActionBuilder browserAction(String url) {
        actionList.clear();
        actionList.add(new BrowserAction(url));
        return this;
    }

    public YActionBuilder externalPromocodes() {
        actionList.clear();
        actionList.add(new ExternalPromocodesAction());
        return this;
    }

    public YActionBuilder callsSettings(SourceScreen source) {
        actionList.clear();
        actionList.add(new CallsSettingsAction(source));
        return this;
    }

    public YAction build() {
        // Runs before the loop so the serialized string already includes search_id, push_params
        // and analytics_ids. On failure, keys added before the exception remain and build
        // continues.
        try {
            fillAnalyticsData();
        } catch (JSONException ignored) {

        }

        // Trace for [A, B] with both valid: A gets no previous action and becomes prevAction;
        // B.setAction(A) is called; B is returned. An empty list returns null.
        YAction prevAction = null;
        for (YAction action : actionList) {
            // Serialized on each iteration, so every action receives the same analytics text.
            action.setAnalyticsData(analyticsData.toString());
            action.setPushGroupId(pushGroupId);
            if (prevAction != null) {
                action.setAction(prevAction);
            }
            // An action that fails isValidParams is replaced by a fresh DefaultAction, which is
            // not given analyticsData or pushGroupId. The next action wraps that DefaultAction
            // instead, and if the invalid action was last, the DefaultAction is what build()
            // returns.
            if (action.isValidParams()) {
                prevAction = action;
            } else {
                prevAction = new DefaultAction();
            }
        }
        return prevAction;
    }

    /**
     * Appends without clearing, so calling it after a scenario method adds an outer action to that
     * chain. Calling it before one loses the added action, because scenario methods clear the
     * list. Null is ignored.
     */
    public YActionBuilder addAction(YAction action) {
        if (action != null) {
            actionList.add(action);
        }
        return this;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as absent. put overwrites existing keys, so
     * calling build() again refreshes these entries rather than duplicating them. analyticsIds is
     * nested as a JSON object, not as a string.
     */
    private void fillAnalyticsData() throws JSONException {
        if (!TextUtils.isEmpty(searchId)) {
            analyticsData.put("search_id", searchId);
        }
        if (!TextUtils.isEmpty(pushParams)) {
            analyticsData.put("push_params", pushParams);
        }
        if (analyticsIds != null) {
            analyticsData.put("analytics_ids", analyticsIds);
        }
    }
}
