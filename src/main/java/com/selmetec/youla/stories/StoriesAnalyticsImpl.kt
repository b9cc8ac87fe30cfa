/*
 * Each method builds one event from createYTrackerEvent with a place pair, then adds a show or
 * click action, an element name and optional JSON values. The same element, such as story or
 * story_attach, is told apart by the place: feed, profile or my_profile. Values added with putOpt
 * are left out when null rather than sent as null. put always writes its key.
 */
package com.selmetec.youla.stories

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.image.ContentSource
import org.json.JSONObject
import javax.inject.Inject

/**
 * Stories events: previews shown and clicked in the feed, playback started by where it is watched,
 * story creation and the paid stories offer. Each call queues one tracker event.
 */
class StoriesAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), StoriesAnalytics {

    /**
     * Watching on another user's profile adds owner_id, when known, to the shared story values.
     */
    override fun storyStartPlayingOnAlienProfile(
        storyId: String,
        groupId: String?,
        order: Int,
        ownerId: String?,
        productId: String?
    ) {
        queueYTrackerEvent(
            createYTrackerEvent("profile", "stories")
                .actionShow()
                .element("story")
                .productId(productId)
                .values(storyValues(storyId, groupId, order).putOpt("owner_id", ownerId))
        )
    }

    /**
     * Own-profile playback sends only the shared story values, without an owner id.
     */
    override fun storyStartPlayingOnMyProfile(
        storyId: String,
        groupId: String?,
        order: Int,
        productId: String?
    ) {
        queueYTrackerEvent(
            createYTrackerEvent("my_profile", "stories")
                .actionShow()
                .element("story")
                .productId(productId)
                .values(storyValues(storyId, groupId, order))
        )
    }

    /**
     * Feed playback also carries the feed position and, when present, search_id and owner_id.
     */
    override fun storyStartPlayingOnFeedOrOnboarding(
        storyId: String,
        groupId: String?,
        searchId: String?,
        position: Int,
        order: Int,
        ownerId: String?,
        productId: String?
    ) {
        queueYTrackerEvent(
            createYTrackerEvent("feed", "stories")
                .actionShow()
                .element("story")
                .productId(productId)
                .values(
                    storyValues(storyId, groupId, order)
                        .putOpt("search_id", searchId)
                        .put("position", position)
                        .putOpt("owner_id", ownerId)
                )
        )
    }

    /**
     * A group preview shown in the feed records its position and whether it is unseen.
     */
    fun showGroupPreview(groupId: String, position: Int, searchId: String?, unseen: Boolean) {
        queueYTrackerEvent(
            createYTrackerEvent("feed", "stories")
                .actionShow()
                .element("story_preview")
                .values(
                    JSONObject()
                        .put("group_id", groupId)
                        .put("position", position)
                        .putOpt("search_id", searchId)
                        .put("unseen", unseen)
                )
        )
    }

    /**
     * Shown and clicked events for the add-story tile differ only in action and carry the same
     * search_id.
     */
    fun showAddStoryItem(searchId: String?) {
        queueYTrackerEvent(
            createYTrackerEvent("feed", "stories")
                .actionShow()
                .element("add_story")
                .values(JSONObject().putOpt("search_id", searchId))
        )
    }

    fun clickAddStoryItem(searchId: String?) {
        queueYTrackerEvent(
            createYTrackerEvent("feed", "stories")
                .actionClick()
                .element("add_story")
                .values(JSONObject().putOpt("search_id", searchId))
        )
    }

    /**
     * The create-story preview and publish click share contentValues. A null source sends an empty
     * values object.
     */
    fun storyPreview(contentSource: ContentSource?) {
        queueYTrackerEvent(
            createYTrackerEvent("stories", "create_story")
                .actionShow()
                .element("preview")
                .values(contentValues(contentSource))
        )
    }

    fun storyPublishClick(contentSource: ContentSource?) {
        queueYTrackerEvent(
            createYTrackerEvent("stories", "create_story")
                .actionClick()
                .element("publish")
                .values(contentValues(contentSource))
        )
    }

    /**
     * reason tells a too short video from a too long one.
     */
    fun videoLengthError(durationMills: Long, reason: String) {
        // The reason string itself becomes the element, so each reason is a separate element. The
        // duration is sent in milliseconds.
        queueYTrackerEvent(
            createYTrackerEvent("stories", "create_story")
                .actionShow()
                .element(reason)
                .values(JSONObject().put("duration", durationMills))
        )
    }

    /**
     * This event carries no values.
     */
    fun payForStoriesClick() {
        queueYTrackerEvent(
            createYTrackerEvent("stories", "pay_stories")
                .actionClick()
                .element("pay")
        )
    }

    /**
     * The three attach clicks share story_id and order and differ by place. The feed variant adds
     * position and search_id.
     */
    fun clickAttachFromMyProfile(order: Int, storyId: String) {
        queueYTrackerEvent(
            createYTrackerEvent("my_profile", "stories")
                .actionClick()
                .element("story_attach")
                .values(JSONObject().put("story_id", storyId).put("order", order))
        )
    }

    fun clickAttachFromOtherProfile(order: Int, storyId: String) {
        queueYTrackerEvent(
            createYTrackerEvent("profile", "stories")
                .actionClick()
                .element("story_attach")
                .values(JSONObject().put("story_id", storyId).put("order", order))
        )
    }

    fun clickAttachFromSearch(order: Int, position: Int, storyId: String, searchId: String?) {
        queueYTrackerEvent(
            createYTrackerEvent("feed", "stories")
                .actionClick()
                .element("story_attach")
                .values(
                    JSONObject().put("story_id", storyId).put("order", order)
                        .put("position", position).putOpt("search_id", searchId)
                )
        )
    }

    /**
     * group_id is dropped when null, while story_id and order are always written.
     */
    private fun storyValues(storyId: String, groupId: String?, order: Int): JSONObject =
        JSONObject()
            .put("story_id", storyId)
            .putOpt("group_id", groupId)
            .put("order", order)

    /**
     * The enum constant's name is sent in lower case. A null source gives an object with no
     * content_source key.
     */
    private fun contentValues(contentSource: ContentSource?): JSONObject =
        JSONObject().putOpt("content_source", contentSource?.name?.lowercase())
}
