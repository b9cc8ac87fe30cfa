/*
 * Builds the Android Intent that opens ChatActivity for one chat, carrying the chat entity plus
 * search, analytics and preset-message extras. Callers get a Builder from newBuilder(), chain its
 * setters and call build(), which copies the builder's values into an immutable ChatIntent.
 * getTargetIntent then resets the local unread counter by the chat's unread count and assembles
 * the Intent from those values. Any builder value never set stays null, false or 0 and is passed
 * on as such, except where getTargetIntent filters it.
 */
package com.selmetec.youla.features.messenger.intent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.features.counter.domain.CounterManager;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.messenger.ui.chat.ChatActivity;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.intent.YIntent;

import org.json.JSONObject;

public class ChatIntent extends YIntent {
    private final JSONObject analyticsIds;
    private final String categoryId;
    private final ChatEntity chatEntity;
    private final String contactSource;
    private final boolean fromFullscreen;
    private final String presetMessage;
    private final Source source;
    private final String searchId;
    private final String searchType;
    private final int simDepth;
    private final String subcategoryId;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies each builder value once, so setter calls made on the builder after build() do not
     * change this instance.
     */
    private ChatIntent(Builder builder) {
        this.analyticsIds = builder.analyticsIds;
        this.categoryId = builder.categoryId;
        this.chatEntity = builder.chatEntity;
        this.contactSource = builder.contactSource;
        this.fromFullscreen = builder.fromFullscreen;
        this.presetMessage = builder.presetMessage;
        this.source = builder.source;
        this.searchId = builder.searchId;
        this.searchType = builder.searchType;
        this.simDepth = builder.simDepth;
        this.subcategoryId = builder.subcategoryId;
    }

    /**
     * Nothing is derived or checked here; getTargetIntent uses the builder's values exactly as
     * given.
     */
    @Override
    public void fillUpAndValidateParameters() {
    }

    @Nullable
    @Override
    public Intent getTargetIntent(@NonNull Context context) {
        // Runs every time the target intent is built, before the Intent exists; chatEntity must be
        // non-null or this line throws.
        CounterManager.resetLocalChatUnreadCounter(context, chatEntity.getUnreadCount());

        // These extras are put even when their values are null or default; only searchType is
        // replaced, by an empty string, so the chat screen never reads null under that key.
        Intent result = new Intent(context, ChatActivity.class)
                .putExtra("y_extra_key_contact_source", contactSource)
                .putExtra("y_extra_key_from_fullscreen", fromFullscreen)
                .putExtra("y_extra_key_sid", searchId)
                .putExtra("y_extra_key_search_type", searchType != null ? searchType : "")
                .putExtra("y_extra_key_sim_depth", simDepth)
                .putExtra("key_chat_entity", chatEntity)
                .putExtra("key_chat_preset_message", presetMessage)
                .putExtra("y_extra_key_source", source);

        // The JSON is stored as its string form, since an Intent extra cannot hold a JSONObject
        // directly; with no ids the key is left out entirely.
        if (analyticsIds != null) {
            result.putExtra("y_extra_key_kanlids", analyticsIds.toString());
        }
        // Null or empty category and subcategory ids are omitted, so the receiver sees a missing
        // key rather than an empty string.
        if (!TextUtils.isEmpty(categoryId)) {
            result.putExtra("y_extra_key_category_id", categoryId);
        }
        if (!TextUtils.isEmpty(subcategoryId)) {
            result.putExtra("y_extra_key_subcategory_id", subcategoryId);
        }

        // Starting an activity from a context that is not an activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK; BaseActivity contexts are left without the
        // flag.
        if (!(context instanceof BaseActivity)) {
            result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return result;
    }

    /**
     * Mutable holder whose setters return this for chaining; its constructor is private, so
     * newBuilder() is the only way to get one, and build() may be called repeatedly to produce
     * separate snapshots.
     */
    public static final class Builder {
        private JSONObject analyticsIds;
        private String categoryId;
        private ChatEntity chatEntity;
        private String contactSource;
        private boolean fromFullscreen;
        private String presetMessage;
        private Source source;
        private String searchId;
        private String searchType;
        private int simDepth;
        private String subcategoryId;

        public ChatIntent build() {
            return new ChatIntent(this);
        }

        public Builder setAnalyticsIds(JSONObject analyticsIds) {
            this.analyticsIds = analyticsIds;
            return this;
        }

        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setChatEntity(ChatEntity chatEntity) {
            this.chatEntity = chatEntity;
            return this;
        }

        public Builder setContactSource(String contactSource) {
            this.contactSource = contactSource;
            return this;
        }

        public Builder setFromFullscreen(boolean fromFullscreen) {
            this.fromFullscreen = fromFullscreen;
            return this;
        }

        public Builder setPresetMessage(String presetMessage) {
            this.presetMessage = presetMessage;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setSearchType(String searchType) {
            this.searchType = searchType;
            return this;
        }

        public Builder setSimDepth(int simDepth) {
            this.simDepth = simDepth;
            return this;
        }

        public Builder setSource(Source source) {
            this.source = source;
            return this;
        }

        public Builder setSubcategoryId(String subcategoryId) {
            this.subcategoryId = subcategoryId;
            return this;
        }

        private Builder() {
        }
    }
}
