/*
 * Serves as the base for app actions. Each subclass passes an integer action id, and the base
 * keeps an optional JSON analytics string, an optional nested action, a push group id and a source
 * code. The Parcel constructor and writeToParcel use a fixed field order, which subclasses extend
 * by calling super first and then appending their own fields. The analytics helpers parse the JSON
 * again on each call, and reading push params through getAnalytics or getPushParamsAndClear
 * discards the whole analytics string afterwards.
 */
package com.selmetec.youla.appactions;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.utils.ktx.StringKt;
import com.selmetec.youla.presentation.intent.YIntent;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class YAction implements Action {

    public static final class ACTION_SOURCE {
        public static final int DEFAULT = -1;
        public static final int LOCAL = 0;
    }

    public static final class ANALYTICS_KEY {
        public static final String ANALYTICS_IDS = "analytics_ids";
        public static final String SOURCE_SCREEN = "s_screen_enum_name";
        public static final String PUSH_PARAMS = "push_params";
        public static final String SEARCH_ID = "search_id";
        public static final String ORDER_STATUS_ID = "order_status_id";
    }

    public static final String EXTRA_KEY = "yaction";
    public static final String REDIRECT_TO_MAIN_KEY = "redirect_to_main";

    protected String analyticsData;
    protected YAction action;
    private final int actionId;
    /**
     * -25 is the marker for no push group id; hasPushGroupId compares against it, and
     * getPushGroupIdAndClear resets the field to it.
     */
    private int pushGroupId = -25;
    private int sourceAction = ACTION_SOURCE.DEFAULT;

    protected YAction(int actionId) {
        this.actionId = actionId;
    }

    protected YAction(Parcel in) {
        // The read order must match writeToParcel exactly: id, analytics string, nested action,
        // push group id, then source.
        actionId = in.readInt();
        analyticsData = in.readString();
        action = in.readParcelable(getClass().getClassLoader());
        pushGroupId = in.readInt();
        sourceAction = in.readInt();
    }

    public void setAction(YAction action) {
        this.action = action;
    }

    @Override
    public synchronized @Nullable String getAnalytics() {
        // Returns only the push_params value and also drops analyticsData as a side effect, so a
        // second call returns null.
        return getPushParamsAndClear();
    }

    @Override
    public synchronized void setAnalytics(@Nullable String analyticsData) {
        if (analyticsData != null) setPushParams(analyticsData);
    }

    public boolean isValidParams() {
        return true;
    }

    public void executeIntent(Context context) {
        YIntent intent = getIntent();
        // Does nothing when the subclass supplies no intent or when the context is null.
        if (intent != null && context != null) {
            intent.execute(context);
        }
    }

    public YIntent getIntent() {
        return null;
    }

    public YAction getAction() {
        return action;
    }

    @Override
    public int getId() {
        return actionId;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " <<< " + "YAction{" +
                "id=" + actionId +
                ", analyticsData='" + analyticsData + '\'' +
                ", action=" + action +
                ", pushGroupId=" + pushGroupId +
                ", source=" + sourceAction +
                '}';
    }

    @Nullable
    public String getAnalyticsData() {
        return analyticsData;
    }

    @Nullable
    public JSONObject getAnalyticsIds() {
        if (analyticsData != null) {
            try {
                JSONObject jsonObject = new JSONObject(analyticsData);
                return jsonObject.optJSONObject(ANALYTICS_KEY.ANALYTICS_IDS);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public boolean isMainActivityAction() {
        // Only these six ids count as main activity actions; any other id returns false.
        return actionId == 0
                || actionId == 1
                || actionId == 14
                || actionId == 15
                || actionId == 16
                || actionId == 10;
    }

    @Override
    public boolean isDefault() {
        return this.actionId == 0;
    }

    public void setAnalyticsData(String analyticsData) {
        this.analyticsData = analyticsData;
    }

    public boolean isPopup() {
        return false;
    }

    public void setPushGroupId(int pushGroupId) {
        this.pushGroupId = pushGroupId;
    }

    public int getPushGroupIdAndClear() {
        int groupId = pushGroupId;
        // Reading consumes the value: the field goes back to -25, so hasPushGroupId is false
        // afterwards.
        this.pushGroupId = -25;
        return groupId;
    }

    protected YAction withSourceAction(int sourceAction) {
        this.sourceAction = sourceAction;
        return this;
    }

    public int getSourceAction() {
        return sourceAction;
    }

    public @Nullable String getPushParamsAndClear() {
        String analyticsStr = null;
        if (analyticsData != null) {
            try {
                JSONObject object = new JSONObject(analyticsData);
                analyticsStr = object.optString(YAction.ANALYTICS_KEY.PUSH_PARAMS);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The field is cleared whenever it was non-null, even if parsing failed. For example,
            // with {"push_params":"x","search_id":"7"} this returns "x", and getSearchId then
            // returns null.
            this.analyticsData = null;
        }
        return StringKt.isBlankOrNull(analyticsStr) ? null : analyticsStr;
    }

    public boolean hasPushParams() {
        if (analyticsData != null) {
            try {
                JSONObject object = new JSONObject(analyticsData);
                String analyticsStr = object.optString(YAction.ANALYTICS_KEY.PUSH_PARAMS);
                // True only for a non-empty value; a missing key gives an empty string and so
                // false, and malformed JSON falls through to false.
                return !TextUtils.isEmpty(analyticsStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean hasPushGroupId() {
        return pushGroupId != -25;
    }

    public String getSearchId(){
        if (analyticsData != null) {
            try {
                JSONObject object = new JSONObject(analyticsData);
                // Returns an empty string, not null, when the JSON parses but has no search_id; it
                // returns null only when analyticsData is null or cannot be parsed.
                return object.optString(YAction.ANALYTICS_KEY.SEARCH_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void setPushParams(@NonNull String pushParamsStr){
        try {
            JSONObject object = new JSONObject();
            if (analyticsData != null){
                // The existing analytics JSON is kept and only the push_params key is overwritten;
                // if the JSON fails to parse, the exception skips the put and analyticsData stays
                // as it was.
                object = new JSONObject(analyticsData);
            }
            object.put(YAction.ANALYTICS_KEY.PUSH_PARAMS, pushParamsStr);
            analyticsData = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YAction action = getAction();
        // The same push params are passed down the nested action chain recursively.
        if (action != null) action.setPushParams(pushParamsStr);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the base layout that every subclass appends to; changing it breaks
        // the matching Parcel constructor.
        dest.writeInt(this.actionId);
        dest.writeString(this.analyticsData);
        dest.writeParcelable(this.action, flags);
        dest.writeInt(this.pushGroupId);
        dest.writeInt(this.sourceAction);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
