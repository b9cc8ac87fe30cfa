/*
 * Base for numbered actions that can be parceled, carry a JSON analytics string, nest a follow-up
 * action and produce an intent to execute. Each subclass passes a fixed id. That id picks the
 * class loader used to read the nested action and decides whether the action belongs to the main
 * screen or is a popup. The analytics string is parsed on demand to read or write push params, a
 * search id and analytics ids, and push params are copied down the chain of nested actions. The
 * push group id and the push params are read-and-clear values.
 */
package com.selmetec.youla.actions;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity;
import com.selmetec.youla.callssettings.CallsSettingsAction;
import com.selmetec.youla.intent.YIntent;
import com.selmetec.youla.models.DisputeHistory;
import com.selmetec.youla.recognition.RecognizeAction;
import com.selmetec.youla.stories.create.CreateStoryAction;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class YAction implements Action, com.selmetec.youla.base.action.api.model.base.Action {

    /**
     * Fixed for each subclass. It is written first so the parcel constructor knows it before
     * reading the nested action.
     */
    private final int id;

    protected String analyticsData;
    /**
     * Optional nested action, parceled inside this one.
     */
    protected YAction action;

    // -25 means no push group is set
    private int pushGroupId = -25;
    /**
     * Stays -1 until withSourceAction sets it.
     */
    private int sourceAction = -1;

    protected YAction(int id) {
        this.id = id;
    }

    /**
     * The order is fixed. The id must be read before the nested action, because getClassLoader
     * switches on it. The whole sequence must match writeToParcel, or later fields are read from
     * the wrong bytes.
     */
    protected YAction(Parcel in) {
        this.id = in.readInt();
        this.analyticsData = in.readString();
        this.action = in.readParcelable(getClassLoader());
        this.pushGroupId = in.readInt();
        this.sourceAction = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(analyticsData);
        dest.writeParcelable(action, flags);
        dest.writeInt(pushGroupId);
        dest.writeInt(sourceAction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The default of null makes executeIntent a no-op; subclasses that open a screen override
     * this.
     */
    public YIntent getIntent() {
        return null;
    }

    /**
     * Accepts any parameters by default; subclasses override it to require their key field.
     */
    public boolean isValidParams() {
        return true;
    }

    /**
     * Maps this action's id to the loader used to read the nested action. For example, an
     * OrderAction (id 25) reads its nested action with OrderAction's loader. Ids without a case,
     * such as 24 or 62, fall back to DefaultAction's loader.
     */
    private ClassLoader getClassLoader() {
        switch (this.id){
            case 1: return ChatsAction.class.getClassLoader();
            case 2: return CreateProductActivity.class.getClassLoader();
            case 3: return ProductAction.class.getClassLoader();
            case 4: return AbuseProductAction.class.getClassLoader();
            case 5: return AbuseUserAction.class.getClassLoader();
            case 6: return UserAction.class.getClassLoader();
            case 7: return ChatAction.class.getClassLoader();
            case 8: return BlockUserAction.class.getClassLoader();
            case 9: return ChatProductAction.class.getClassLoader();
            case 10: return FavoriteAction.class.getClassLoader();
            case 11: return SettingsAction.class.getClassLoader();
            case 12: return UserSoldAction.class.getClassLoader();
            case 13: return MyProfileAction.class.getClassLoader();
            case 14: return MySoldAction.class.getClassLoader();
            case 15: return MyArchiveAction.class.getClassLoader();
            case 16: return MyReviewsAction.class.getClassLoader();
            case 17: return MyOrdersSellerAction.class.getClassLoader();
            case 18: return InfoPopupAction.class.getClassLoader();
            case 19: return SubscribeUserAction.class.getClassLoader();
            case 20: return UserFollowersAction.class.getClassLoader();
            case 21: return UserFollowingsAction.class.getClassLoader();
            case 22: return WebViewAction.class.getClassLoader();
            case 23: return PaymentChangeCardAction.class.getClassLoader();
            case 25: return OrderAction.class.getClassLoader();
            case 26: return DisputeHistory.class.getClassLoader();
            case 29: return PaymentProfilePromoAction.class.getClassLoader();
            case 30: return SafeBuyProductAction.class.getClassLoader();
            case 31: return FilterProductsAction.class.getClassLoader();
            case 32: return DeliverySettingsAction.class.getClassLoader();
            case 33: return SafePaymentSettingsAction.class.getClassLoader();
            case 37: return ProductLimitsAction.class.getClassLoader();
            case 38: return EmailEditAction.class.getClassLoader();
            case 40: return MyOrdersBuyerAction.class.getClassLoader();
            case 41: return DiscountManagementAction.class.getClassLoader();
            case 42: return CashbackBannerAction.class.getClassLoader();
            case 43: return FiscalDetailAction.class.getClassLoader();
            case 44: return ProfilePaymentsAction.class.getClassLoader();
            case 45: return ToastAction.class.getClassLoader();
            case 46: return PromocodeAction.class.getClassLoader();
            case 47: return SendPromocodeAction.class.getClassLoader();
            case 48: return NotificationSettingsAction.class.getClassLoader();
            case 50: return CreateProductPromoAction.class.getClassLoader();
            case 51: return RecommendedProductsAction.class.getClassLoader();
            case 52: return BrowserAction.class.getClassLoader();
            case 53: return P2pAction.class.getClassLoader();
            case 54: return ChatFromP2pAction.class.getClassLoader();
            case 55: return ShortNameSettingsAction.class.getClassLoader();
            case 56: return ExternalPromocodesAction.class.getClassLoader();
            case 57: return CreateStoryAction.class.getClassLoader();
            case 58: return PromocionesAction.class.getClassLoader();
            case 59: return CallsSettingsAction.class.getClassLoader();
            case 60: return RecognizeAction.class.getClassLoader();
            case 61: return BuyFromChatAction.class.getClassLoader();
            case 63: return BargainProductAction.class.getClassLoader();
            default: return DefaultAction.class.getClassLoader();
        }
    }

    /**
     * True for id 0, which isDefault also treats specially, and for ids 1, 10, 14, 15, 16, 17, 31
     * and 40; every other id gives false.
     */
    public boolean isMainActivityAction() {
        return this.id == 0
                || this.id == 1
                || this.id == 14
                || this.id == 15
                || this.id == 16
                || this.id == 40
                || this.id == 17
                || this.id == 10
                || this.id == 31;
    }

    /**
     * Only id 42 counts as a popup.
     */
    public boolean isPopup() {
        return this.id == 42;
    }

    public void setAnalyticsData(String data) {
        this.analyticsData = data;
    }

    public String getAnalyticsData() {
        return this.analyticsData;
    }

    @Override
    public String getAnalytics() {
        return getAnalyticsData();
    }

    @Override
    public void setAnalytics(String analytics) {
        setAnalyticsData(analytics);
    }

    public void setAction(YAction action) {
        this.action = action;
    }

    public YAction getAction() {
        return this.action;
    }

    /**
     * Returns false when there is no analytics string, when it is not valid JSON, or when
     * push_params is missing or empty, because optString returns "" for a missing key.
     */
    public boolean hasPushParams() {
        if (analyticsData != null) {
            try {
                JSONObject jsonObject = new JSONObject(analyticsData);
                return !TextUtils.isEmpty(jsonObject.optString("push_params"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Whenever a string was set, this clears the whole analytics string, not just push_params,
     * even if parsing failed. It returns null when there is no string or the JSON is bad, and ""
     * when the key is missing.
     */
    public String getPushParamsAndClear() {
        String pushParams = null;
        if (this.analyticsData != null) {
            try {
                JSONObject jsonObject = new JSONObject(this.analyticsData);
                pushParams = jsonObject.optString("push_params");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            analyticsData = null;
        }
        return pushParams;
    }

    /**
     * Returns null when there is no analytics data or the JSON is bad, and "" when search_id is
     * absent.
     */
    public String getSearchId() {
        String searchId = null;
        if (this.analyticsData != null) {
            try {
                JSONObject jsonObject = new JSONObject(this.analyticsData);
                searchId = jsonObject.optString("search_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return searchId;
    }

    /**
     * optJSONObject yields null when analytics_ids is missing or is not an object, so null covers
     * every failure.
     */
    public JSONObject getAnalyticsIds() {
        JSONObject analyticsIds = null;
        if (this.analyticsData != null) {
            try {
                JSONObject jsonObject = new JSONObject(this.analyticsData);
                analyticsIds = jsonObject.optJSONObject("analytics_ids");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return analyticsIds;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public boolean isDefault() {
        return id == 0;
    }

    /**
     * Does nothing when either the intent or the context is null.
     */
    public void executeIntent(Context context) {
        YIntent intent = getIntent();
        if (intent != null && context != null) {
            intent.execute(context);
        }
    }

    /**
     * Hands out the stored group id once and resets it to the -25 sentinel. A second call without
     * a setPushGroupId in between returns -25, and hasPushGroupId becomes false.
     */
    public int getPushGroupIdAndClear(){
        int pushGroupId = this.pushGroupId;
        this.pushGroupId = -25;
        return pushGroupId;
    }

    public void setPushGroupId(int pushGroupId){
        this.pushGroupId = pushGroupId;
    }

    public boolean hasPushGroupId(){
        return pushGroupId != -25;
    }

    /**
     * Merges push_params into the existing analytics JSON, or starts a new object when there is
     * none. It then repeats on the nested action so the whole chain receives the params. If the
     * existing string is not valid JSON, it is left unchanged, but the nested action is still
     * updated.
     */
    public void setPushParams(String params){
        try{
            JSONObject jsonObject = new JSONObject();
            if(this.analyticsData != null) jsonObject = new JSONObject(analyticsData);
            jsonObject.put("push_params",params);
            analyticsData = jsonObject.toString();
        }catch (JSONException e) {
            e.printStackTrace();
        }
        YAction action = getAction();
        if(action!=null) action.setPushParams(params);
    }

    public int getSourceAction() {
        return sourceAction;
    }

    /**
     * Returns this for chaining, typed as YAction.
     */
    protected YAction withSourceAction(int sourceAction){
        this.sourceAction = sourceAction;
        return this;
    }

    /**
     * The nested action is printed through its own toString, so a chain of actions prints
     * recursively.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName()+" <<< YAction{" +
                "id=" + id +
                ", analyticsData='" + analyticsData + '\'' +
                ", action=" + action +
                ", pushGroupId=" + pushGroupId +
                ", source=" + sourceAction +
                '}';
    }
}
