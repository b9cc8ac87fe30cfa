/*
 * Builds one navigation Action by queuing YAction steps and nesting them into a chain. Most
 * factory methods first clear the queue, then add steps from innermost to outermost, so the last
 * valid step wraps the ones before it. The with* setters record optional analytics and push
 * values. build() merges these into one shared JSON object and passes it, with the push group id,
 * to every queued step. Callers pick a factory method, may add setters or extra steps, then call
 * build(). An empty queue, or one with no valid step, yields a DefaultAction.
 */
package com.selmetec.youla.appactions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.analitycs.api.model.AnalyticsAuthType;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.base.action.api.model.DefaultAction;
import com.selmetec.youla.base.action.api.model.IgnoreAction;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.data.model.email.EmailInitData;
import com.selmetec.youla.data.model.order.Dispute;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.features.callssettings.presentation.CallsSettingsAction;
import com.selmetec.youla.features.order.domain.OrderAction;
import com.selmetec.youla.features.subscriptions.SubscribeUserAction;
import com.selmetec.youla.messenger.models.entity.ChatEntityDescriptor;
import com.selmetec.youla.notification_settings.data.NotificationSettingsFlag;
import com.selmetec.youla.preferences.api.PreferencesTab;

import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class YActionBuilder {

	/**
	 * Shared by every queued step at build time. Keys are only ever added or overwritten, never
	 * removed, so values from paymentChangeCardAction or an earlier build stay on later builds
	 * from the same builder.
	 */
	private final JSONObject analyticsData;
	/**
	 * Steps in nesting order: index 0 is the innermost step, and the last valid step is what
	 * build() returns.
	 */
	private final LinkedList<YAction> actions;

	/**
	 * Passed unchanged to every step by build(), and stays -25 unless withPushGroupId replaces it.
	 */
	private int pushGroupId = -25;
	private String pushParams;
	private JSONObject analyticsIds;
	private String searchId;

	public YActionBuilder() {
		analyticsData = new JSONObject();
		actions = new LinkedList<>();
	}

	public YActionBuilder abuseProductAction(ProductEntity product, @NonNull Source source) {
		actions.clear();
		actions.add(new AbuseProductAction());
		actions.add(new ProductAction(product, source));
		return YActionBuilder.this;
	}

	public YActionBuilder abuseUserAction(Source source, String userId) {
		actions.clear();
		actions.add(new AbuseUserAction(source, userId));
		actions.add(new UserAction.Builder()
			.id(userId)
			.build());
		return YActionBuilder.this;
	}

	/**
	 * Appends without clearing, so after a factory method the added step becomes the outermost
	 * wrapper if it is valid.
	 */
	public YActionBuilder addAction(@NonNull YAction action) {
		actions.add(action);
		return YActionBuilder.this;
	}

	public YActionBuilder applyForJobAction(ProductEntity product, Boolean call, Source source) {
		actions.clear();
		actions.add(new ApplyForJobAction(product.getProductId(), call));
		actions.add(new ProductAction(product, source));
		return YActionBuilder.this;
	}

	public YActionBuilder blockUserAction(String userId) {
		actions.clear();
		actions.add(new BlockUserAction(userId));
		actions.add(new UserAction.Builder()
			.id(userId)
			.build());
		return YActionBuilder.this;
	}

	public YActionBuilder browserAction(String url, Boolean withChoice) {
		actions.clear();
		actions.add(new BrowserAction(url, withChoice));
		return YActionBuilder.this;
	}

	/**
	 * Copies the optional values into analyticsData, skipping null or empty strings and a null
	 * analyticsIds; a repeated key overwrites the earlier value.
	 */
	private void fillAnalyticsData() throws JSONException{
		if (this.searchId != null && !this.searchId.isEmpty()){
			this.analyticsData.put("search_id", this.searchId);
		}
		if (this.pushParams != null && !this.pushParams.isEmpty()) {
			this.analyticsData.put("push_params", this.pushParams);
		}
		if (this.analyticsIds != null){
			this.analyticsData.put("analytics_ids", this.analyticsIds);
		}
	}

	public Action build() {
		try {
			// A JSONException is swallowed, so steps still receive whatever keys were written
			// before the failure.
			fillAnalyticsData();
		} catch (JSONException ignored) {

		}
		YAction appAction = null;
		// Trace for abuseProductAction: AbuseProductAction is visited first and, if valid, becomes
		// appAction. ProductAction then receives it through setAction and, if valid, replaces it,
		// so the returned ProductAction carries the abuse step inside. An invalid step still
		// receives the previous valid step but is not carried forward, so the chain skips it.
		for (YAction action : actions) {
			// Serialised once per step, so every step gets the same text snapshot of analyticsData
			// taken after fillAnalyticsData.
			action.setAnalyticsData(this.analyticsData.toString());
			action.setPushGroupId(this.pushGroupId);
			if (appAction != null) {
				action.setAction(appAction);
			}
			if (action.isValidParams()) {
				appAction = action;
			}
		}
		// Falls back to a fresh DefaultAction when the queue is empty or no step passed
		// isValidParams.
		return appAction != null && appAction.isValidParams() ? appAction : new DefaultAction();
	}

	public YActionBuilder callsSettings(@NonNull Source source) {
		actions.clear();
		actions.add(new CallsSettingsAction(mapSourceScreen(source)));
		return YActionBuilder.this;
	}

	/**
	 * ChatAction is inner and ChatsAction outer, so the returned chat list step wraps the chat
	 * step.
	 */
	public YActionBuilder chatAction(ChatEntityDescriptor chatEntityDescriptor, Source source) {
		actions.clear();
		actions.add(new ChatAction(chatEntityDescriptor, source));
		actions.add(new ChatsAction());
		return YActionBuilder.this;
	}

	public YActionBuilder chatProductAction(ProductEntity product, @NonNull Source source) {
		actions.clear();
		actions.add(new ChatProductAction());
		actions.add(new ProductAction(product, source));
		return YActionBuilder.this;
	}

	public YActionBuilder chatsAction() {
		actions.clear();
		actions.add(new ChatsAction());
		return YActionBuilder.this;
	}

    /**
     * The screen is fixed to SourceScreen.DEFAULT, and authType may be null.
     */
    public YActionBuilder createProductAction(@Nullable AnalyticsAuthType authType) {
        actions.clear();
        actions.add(new CreateProductAction(authType, SourceScreen.DEFAULT));
        return YActionBuilder.this;
    }

	/**
	 * Ignores the queue and all with* values, returning a new DefaultAction with no analytics data
	 * or push group id; ignoreAction behaves the same way for IgnoreAction.
	 */
	public Action defaultAction() {
		return new DefaultAction();
	}

	public YActionBuilder deliverySettingsAction() {
		actions.clear();
		actions.add(new DeliverySettingsAction());
		return YActionBuilder.this;
	}

	public YActionBuilder discountManagementAction(@NonNull Source source) {
		actions.clear();
		actions.add(new DiscountManagementAction(mapSourceScreen(source)));
		return YActionBuilder.this;
	}

	public YActionBuilder disputeHistoryAction(Dispute dispute, OrderEntity order) {
		actions.clear();
		actions.add(new DisputeHistoryAction(dispute, order));
		return YActionBuilder.this;
	}

	public YActionBuilder emailEditAction(@NonNull EmailInitData initData) {
		actions.clear();
		actions.add(new EmailEditAction(initData));
		return YActionBuilder.this;
	}

	public YActionBuilder favoriteAction(@Nullable PreferencesTab tab, String sourceScreen) {
		actions.clear();
		actions.add(new FavoriteAction(tab, sourceScreen));
		return YActionBuilder.this;
	}

	public YActionBuilder fiscalDetailAction(@NonNull Source source, @NotNull String url) {
		actions.clear();
		actions.add(new FiscalDetailAction(mapSourceScreen(source), url));
		return YActionBuilder.this;
	}

	public Action ignoreAction() {
		return new IgnoreAction();
	}

	public YActionBuilder infoPopupAction() {
		actions.clear();
		actions.add(new InfoPopupAction());
		return YActionBuilder.this;
	}

	/**
	 * The caller's action is queued after the favourite step, so it becomes the outer step that
	 * carries MakeProductFavoriteAction.
	 */
	public YActionBuilder makeProductFavoriteAction(String productId, YAction action) {
		actions.clear();
		actions.add(new MakeProductFavoriteAction(productId));
		actions.add(action);
		return YActionBuilder.this;
	}

	/**
	 * The archive step is nested inside MyProfileAction; mySoldAction uses the same two-level
	 * pattern.
	 */
	public YActionBuilder myArchiveAction() {
		actions.clear();
		actions.add(new MyArchiveAction());
		actions.add(new MyProfileAction());
		return YActionBuilder.this;
	}

	/**
	 * Delegates with isOwnProfile set to false.
	 */
	public YActionBuilder myProfileAction() {
		return this.myProfileAction(false);
	}

	public YActionBuilder myProfileAction(boolean isOwnProfile) {
		actions.clear();
		actions.add(new MyProfileAction(isOwnProfile));
		return YActionBuilder.this;
	}

	public YActionBuilder mySoldAction() {
		actions.clear();
		actions.add(new MySoldAction());
		actions.add(new MyProfileAction());
		return YActionBuilder.this;
	}

	public YActionBuilder myStoreAction() {
		actions.clear();
		actions.add(new MyStoreAction());
		return YActionBuilder.this;
	}

	public YActionBuilder needCallProductAction(ProductEntity product, @NonNull Source source) {
		actions.clear();
		actions.add(new NeedCallProductAction());
		actions.add(new ProductAction(product, source));
		return YActionBuilder.this;
	}

	/**
	 * Builds a three-level chain: the notification settings step sits inside SettingsAction, which
	 * sits inside MyProfileAction, and build() returns that outermost step if it is valid.
	 */
	public YActionBuilder notificationSettingsAction(NotificationSettingsFlag flagValue) {
		actions.clear();
		actions.add(new NotificationSettingsAction(flagValue));
		actions.add(new SettingsAction());
		actions.add(new MyProfileAction());
		return YActionBuilder.this;
	}

	public YActionBuilder orderAction(OrderEntity order) {
		actions.clear();
		actions.add(new OrderAction(order));
		return YActionBuilder.this;
	}

	/**
	 * Unlike the other factories, this one writes straight into the shared analyticsData. These
	 * keys survive later factory calls, because clear() resets only the step queue.
	 */
	public YActionBuilder paymentChangeCardAction(SourceScreen orderViewSource, int orderStatusId) {
		actions.clear();
		try {
			// A JSONException is ignored, leaving any key already written, and the change-card
			// step is queued either way.
			analyticsData.put("order_status_id", orderStatusId);
			analyticsData.put("s_screen_enum_name", orderViewSource.name());
		} catch (JSONException ignored) { }
		actions.add(new PaymentChangeCardAction());
		return YActionBuilder.this;
	}

	public YActionBuilder productAction(ProductEntity product, Source source) {
		actions.clear();
		actions.add(new ProductAction(product, source));
		return YActionBuilder.this;
	}

	public YActionBuilder productLimitsAction() {
		actions.clear();
		actions.add(new ProductLimitsAction());
		return YActionBuilder.this;
	}

	public YActionBuilder profilePaymentsAction(@NonNull Source source) {
		actions.clear();
		actions.add(new ProfilePaymentsAction(mapSourceScreen(source)));
		return YActionBuilder.this;
	}

	public YActionBuilder recommendationListAction() {
		actions.clear();
		actions.add(new RecommendedProductsAction());
		return YActionBuilder.this;
	}

	public YActionBuilder safeBuyProductAction(ProductEntity product, @NonNull Source source) {
		actions.clear();
		actions.add(new SafeBuyProductAction());
		actions.add(new ProductAction(product, source));
		return YActionBuilder.this;
	}

	public YActionBuilder safePaymentSettingsAction() {
		actions.clear();
		actions.add(new SafePaymentSettingsAction());
		return YActionBuilder.this;
	}

	public YActionBuilder serviceRequestProductAction(ProductEntity product, @NonNull Source source) {
		actions.clear();
		actions.add(new ServiceRequestProductAction());
		actions.add(new ProductAction(product, source));
		return YActionBuilder.this;
	}

	public YActionBuilder settingsAction() {
		actions.clear();
		actions.add(new SettingsAction());
		return YActionBuilder.this;
	}

	public YActionBuilder shortNameEditorAction() {
		actions.add(new ShortNameSettingsAction());
		actions.add(new SettingsAction());
		actions.add(new MyProfileAction());
		return YActionBuilder.this;
	}

	public YActionBuilder similarProductsAction(@NonNull String productId) {
		actions.clear();
		actions.add(new SimilarProductsAction(productId));
		return YActionBuilder.this;
	}

	public YActionBuilder subscribeProductOwnerAction(@NonNull ProductEntity product, String userId, @NonNull Source source) {
		actions.clear();

		// With a null userId only the product step is queued, so build() returns the product
		// screen with no subscribe step inside.
		if (userId != null) {
			actions.add(new SubscribeUserAction(userId));
		}
		actions.add(new ProductAction(product, source));
		return YActionBuilder.this;
	}

	public YActionBuilder slugUserAction(String userSlug) {
		actions.clear();
		actions.add(new UserAction.Builder()
			.slug(userSlug)
			.build());
		return YActionBuilder.this;
	}

	public YActionBuilder subscribeUserAction(String userId) {
		actions.clear();
		actions.add(new SubscribeUserAction(userId));
		actions.add(new UserAction.Builder()
			.id(userId)
			.build());
		return YActionBuilder.this;
	}

	/**
	 * The subscribe step for subscribeUserId is innermost, then the followers list, then the
	 * profile of currentUserId as the returned outer step; subscribeUserFollowingsAction follows
	 * the same order with the followings list.
	 */
	public YActionBuilder subscribeUserFollowersAction(String currentUserId, String subscribeUserId) {
		actions.clear();
		actions.add(new SubscribeUserAction(subscribeUserId));
		actions.add(new UserFollowersAction());
		actions.add(new UserAction.Builder()
			.id(currentUserId)
			.build());
		return YActionBuilder.this;
	}

	public YActionBuilder subscribeUserFollowingsAction(String currentUserId, String subscribeUserId) {
		actions.clear();
		actions.add(new SubscribeUserAction(subscribeUserId));
		actions.add(new UserFollowingsAction());
		actions.add(new UserAction.Builder()
			.id(currentUserId)
			.build());
		return YActionBuilder.this;
	}

	/**
	 * The shorter overloads pass null for the missing analytics fields, and nulls are left out of
	 * the JSON below.
	 */
	public YActionBuilder userAction(String userId, int source) {
		return this.userAction(userId, source, null);
	}

	public YActionBuilder userAction(String userId, int source, @Nullable String sourceView) {
		return this.userAction(userId, source, sourceView , null);
	}

	public YActionBuilder userAction(String userId, int source, @Nullable String sourceView, @Nullable String sourceScreen) {
		actions.clear();

		// Attached only to this UserAction and kept apart from the builder's analyticsData, which
		// build() still applies to the step.
		JSONObject analyticsJson = new JSONObject();
		if (sourceView != null) {
			try {
				analyticsJson.putOpt("source_view", sourceView);
			} catch (JSONException e) {
				// Logged rather than thrown, so the user step is still built.
				Timber.e(e);
			}
		}
		if (sourceScreen != null) {
			try {
				analyticsJson.putOpt("source_screen", sourceScreen);
			} catch (JSONException e) {
				Timber.e(e);
			}
		}
		actions.add(new UserAction.Builder()
			.id(userId)
			.source(source)
			.analyticsJson(analyticsJson)
			.build());
		return YActionBuilder.this;
	}

	public YActionBuilder userSoldAction(String userId) {
		actions.clear();
		actions.add(new UserSoldAction());
		actions.add(new UserAction.Builder()
			.id(userId)
			.build());
		return YActionBuilder.this;
	}

	public YActionBuilder userStoreAction(String storeUserId) {
		actions.clear();
		actions.add(new StoreAction(storeUserId));
		return YActionBuilder.this;
	}

	public YActionBuilder vasAction() {
		actions.clear();
		actions.add(new VasAction());
		return YActionBuilder.this;
	}

	/**
	 * The with* setters only record values and do not touch the queue. Nothing reaches the steps
	 * until build(), so they can be called before or after a factory method.
	 */
	public YActionBuilder withPushGroupId(int groupId) {
		pushGroupId = groupId;
		return YActionBuilder.this;
	}

	public YActionBuilder withAnalyticsIds(JSONObject analyticsIds){
		this.analyticsIds = analyticsIds;
		return YActionBuilder.this;
	}

	public YActionBuilder withSearchId(String search_id){
		this.searchId = search_id;
		return YActionBuilder.this;
	}

	public YActionBuilder withPushParams(String pushParams) {
		this.pushParams = pushParams;
		return YActionBuilder.this;
	}

	/**
	 * Scans SourceScreen.values() in order, comparing the Source screen string with each label.
	 * The first match wins, and no match yields DEFAULT.
	 */
	private SourceScreen mapSourceScreen(@NonNull Source source){
		Source.Screen screen = source.getScreen();
		for (SourceScreen screenValue : SourceScreen.values()) {
			if (screen.getAsString().equals(screenValue.getLabel())) {
				return screenValue;
			}
		}

		return SourceScreen.DEFAULT;
	}
}
