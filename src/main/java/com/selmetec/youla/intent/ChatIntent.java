/*
 * Packs the data needed to open the chat screen into an Android Intent aimed at ChatActivity.
 * Callers get a Builder from newBuilder, chain its setters, then call build, which copies every
 * builder field into the final fields of an immutable ChatIntent. getTargetIntent later reads
 * those fields, clears the local unread chat counter by this chat's unread count, and writes the
 * fields as extras, adding the optional ones only when they hold a value.
 */
package com.selmetec.youla.intent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.analitycs.Source;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.messenger.ui.chat.ChatActivity;
import com.selmetec.youla.utils.CounterManager;

import org.json.JSONObject;

public class ChatIntent extends YIntent {
    /**
     * Sent as a string through toString, not as a JSONObject; when null the extra is left out.
     */
    private final JSONObject analyticsIds;
    private final String categoryId;
    private final ChatEntity chatEntity;
    private final String contactSource;
    /**
     * False unless the builder's setFromFullscreen was called with true.
     */
    private final boolean fromFullscreen;
    private final String presetMessage;
    private final Source previousSource;
    private final String searchId;
    private final String searchType;
    /**
     * Zero when setSimDepth is never called, and sent as is.
     */
    private final int simDepth;
    private final String subcategoryId;


    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Private, so instances come only from Builder.build; values are copied once, so later setter
     * calls on the same builder do not change an intent already built.
     */
    private ChatIntent(Builder builder) {
        this.analyticsIds = builder.analyticsIds;
        this.categoryId = builder.categoryId;
        this.chatEntity = builder.chatEntity;
        this.contactSource = builder.contactSource;
        this.fromFullscreen = builder.fromFullscreen;
        this.presetMessage = builder.presetMessage;
        this.previousSource = builder.previousSource;
        this.searchId = builder.searchId;
        this.searchType = builder.searchType;
        this.simDepth = builder.simDepth;
        this.subcategoryId = builder.subcategoryId;
    }

    /**
     * Builds the intent that opens the chat screen and resets the local unread counter.
     */
    protected Intent getTargetIntent(Context context) {
        // Runs before the intent is assembled and dereferences chatEntity, so the builder must
        // have been given a non-null ChatEntity or this throws NullPointerException.
        CounterManager.resetLocalChatUnreadCounter(context, chatEntity.getUnreadCount());

        // contactSource, searchId, presetMessage and previousSource are attached even when null,
        // while a null searchType becomes an empty string, so the receiver always finds a non-null
        // search type.
        Intent launcher = new Intent(context, ChatActivity.class)
                .putExtra("y_extra_key_contact_source", contactSource)
                .putExtra("y_extra_key_from_fullscreen", fromFullscreen)
                .putExtra("y_extra_key_sid", searchId)
                .putExtra("y_extra_key_search_type", searchType == null ? "" : searchType)
                .putExtra("y_extra_key_sim_depth", simDepth)
                .putExtra("key_chat_entity", chatEntity)
                .putExtra("key_chat_preset_message", presetMessage)
                .putExtra("y_extra_key_source", previousSource);

        if (analyticsIds != null) {
            launcher.putExtra("y_extra_key_kanlids", analyticsIds.toString());
        }

        // TextUtils.isEmpty treats null and an empty string alike, so an unset or empty category
        // id adds no extra at all.
        if (!TextUtils.isEmpty(categoryId)) {
            launcher.putExtra("y_extra_key_category_id", categoryId);
        }

        if (!TextUtils.isEmpty(subcategoryId)) {
            launcher.putExtra("y_extra_key_subcategory_id", subcategoryId);
        }

        // Starting an activity from a non-activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK; only YActivity contexts skip it, so any other Activity subclass
        // still gets the flag.
        if (!(context instanceof YActivity)) {
            launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return launcher;
    }

    /**
     * Leaves the shared params bundle untouched; this intent sets all its extras directly in
     * getTargetIntent.
     */
    @Override
    public void fillUpAndValidateParameters() {

    }

    /**
     * Mutable holder reached only through newBuilder; each setter returns the same builder for
     * chaining, and unset fields keep Java defaults of null, false or 0.
     */
    public static final class Builder {
        private JSONObject analyticsIds;
        private String categoryId;
        private ChatEntity chatEntity;
        private String contactSource;
        private boolean fromFullscreen;
        private String presetMessage;
        private Source previousSource;
        private String searchId;
        private String searchType;
        private int simDepth;
        private String subcategoryId;

        private Builder() {
        }

        public Builder setFromFullscreen(boolean fromFullscreen) {
            this.fromFullscreen = fromFullscreen;
            return this;
        }

        public Builder setSimDepth(int simDepth) {
            this.simDepth = simDepth;
            return this;
        }

        public Builder setChatEntity(ChatEntity chatEntity) {
            this.chatEntity = chatEntity;
            return this;
        }

        public Builder setAnalyticsIds(JSONObject analyticsIds) {
            this.analyticsIds = analyticsIds;
            return this;
        }

        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setContactSource(String contactSource) {
            this.contactSource = contactSource;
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

        public Builder setSubcategoryId(String subcategoryId) {
            this.subcategoryId = subcategoryId;
            return this;
        }

        public Builder setPresetMessage(String presetMessage) {
            this.presetMessage = presetMessage;
            return this;
        }

        /**
         * Stored as previousSource and sent under the source extra key.
         */
        public Builder setSource(Source source) {
            this.previousSource = source;
            return this;
        }

        public ChatIntent build() {
            return new ChatIntent(this);
        }
    }
}
