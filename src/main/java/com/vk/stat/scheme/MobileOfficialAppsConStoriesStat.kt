/*
 * Defines the JSON shapes of story statistics events as Gson-serialized types nested inside an
 * interface with no members of its own, so the interface acts only as a namespace. Each enum
 * constant is written as its @SerializedName string rather than its Kotlin name, and each data
 * class property is written under its snake_case key. Properties that default to null may be left
 * unset by callers, and Gson's default settings omit null values, so those keys are then absent
 * from the output.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

interface MobileOfficialAppsConStoriesStat {

    /**
     * Wire values are lowercase snake_case, so IM_MSG_LIST is sent as "im_msg_list". Renaming a
     * constant keeps the wire value, but editing an annotation string changes what is sent. When
     * reading, Gson's enum adapter yields null for a string that matches no annotation.
     */
    enum class ViewEntryPoint {
        @SerializedName("list")
        LIST,
        @SerializedName("snippet")
        SNIPPET,
        @SerializedName("profile")
        PROFILE,
        @SerializedName("replies_list")
        REPLIES_LIST,
        @SerializedName("reply_story")
        REPLY_STORY,
        @SerializedName("discover")
        DISCOVER,
        @SerializedName("narrative_snippet")
        NARRATIVE_SNIPPET,
        @SerializedName("narrative_story")
        NARRATIVE_STORY,
        @SerializedName("narrative_recommendations")
        NARRATIVE_RECOMMENDATIONS,
        @SerializedName("narrative_link")
        NARRATIVE_LINK,
        @SerializedName("narrative_section")
        NARRATIVE_SECTION,
        @SerializedName("fave")
        FAVE,
        @SerializedName("list_middle")
        LIST_MIDDLE,
        @SerializedName("archive")
        ARCHIVE,
        @SerializedName("im_channels")
        IM_CHANNELS,
        @SerializedName("im_chat_details")
        IM_CHAT_DETAILS,
        @SerializedName("im_dialogs")
        IM_DIALOGS,
        @SerializedName("im_msg_list")
        IM_MSG_LIST,
        @SerializedName("im_dialog_header")
        IM_DIALOG_HEADER,
        @SerializedName("im_settings")
        IM_SETTINGS,
        @SerializedName("question_story")
        QUESTION_STORY,
        @SerializedName("place_story_list")
        PLACE_STORY_LIST,
        @SerializedName("search_story_list")
        SEARCH_STORY_LIST,
        @SerializedName("profile_snackbar")
        PROFILE_SNACKBAR,
        @SerializedName("post_avatar")
        POST_AVATAR,
        @SerializedName("comment_avatar")
        COMMENT_AVATAR,
        @SerializedName("avatar")
        AVATAR,
        @SerializedName("discover_link")
        DISCOVER_LINK,
        @SerializedName("seamless_transition_discover")
        SEAMLESS_TRANSITION_DISCOVER,
        @SerializedName("discover_feed_block")
        DISCOVER_FEED_BLOCK,
        @SerializedName("your_friends_stories_block")
        YOUR_FRIENDS_STORIES_BLOCK,
        @SerializedName("stories_feed_block_preview")
        STORIES_FEED_BLOCK_PREVIEW,
        @SerializedName("stories_feed_block")
        STORIES_FEED_BLOCK,
        @SerializedName("discover_geo_block")
        DISCOVER_GEO_BLOCK,
        @SerializedName("seamless_transition_discover_feed_block")
        SEAMLESS_TRANSITION_DISCOVER_FEED_BLOCK
    }

    /**
     * These annotation strings equal the constant names, so they change nothing today, but they
     * fix the wire value if a constant is ever renamed.
     */
    enum class StoryTypeOpen {
        @SerializedName("OPEN_STORY_BY_CLICK")
        OPEN_STORY_BY_CLICK,
        @SerializedName("NEXT_OPEN_STORY")
        NEXT_OPEN_STORY,
        @SerializedName("UNKNOWN")
        UNKNOWN
    }

    /**
     * Both fields are optional, so an instance built with no arguments serializes to {} under
     * default Gson settings.
     */
    data class PreloadStoryInfo(
        @SerializedName("preload_story_id")
        val preloadStoryId: String? = null,
        @SerializedName("is_photo_preload_story")
        val isPhotoPreloadStory: Boolean? = null
    )

    /**
     * count must always be supplied, while throughput may be left out.
     */
    data class BatchUpload(
        @SerializedName("count")
        val count: Int,
        @SerializedName("throughput")
        val throughput: Int? = null
    )

    /**
     * Neither flag has a default, so every caller must pass both values explicitly.
     */
    data class PhotoInfo(
        @SerializedName("is_big_preview")
        val isBigPreview: Boolean,
        @SerializedName("is_cache")
        val isCache: Boolean
    )

    /**
     * All four fields are optional, and the byte count and load duration use Long.
     */
    data class VideoInfo(
        @SerializedName("is_cache")
        val isCache: Boolean? = null,
        @SerializedName("is_local")
        val isLocal: Boolean? = null,
        @SerializedName("bytes_loaded")
        val bytesLoaded: Long? = null,
        @SerializedName("load_duration_ms")
        val loadDurationMs: Long? = null
    )

    /**
     * videoDuration is a required Long, but seenDuration is an optional Int, so the two values
     * have different ranges.
     */
    data class VideoSeenItem(
        @SerializedName("video_duration")
        val videoDuration: Long,
        @SerializedName("seen_duration")
        val seenDuration: Int? = null
    )

    /**
     * contentType and coldStart are required, and the four size and timing fields may each be
     * omitted independently.
     */
    data class SeenMediaInfo(
        @SerializedName("content_type")
        val contentType: ContentType,
        @SerializedName("cold_start")
        val coldStart: Boolean,
        @SerializedName("height")
        val height: Int? = null,
        @SerializedName("width")
        val width: Int? = null,
        @SerializedName("size")
        val size: Int? = null,
        @SerializedName("time_from_open")
        val timeFromOpen: Int? = null,
    ) {
        // As with StoryTypeOpen, each wire value is the constant's own uppercase name, such as
        // "DASH_WEBM_AV1".
        enum class ContentType {
            @SerializedName("HLS")
            HLS,
            @SerializedName("MP4")
            MP4,
            @SerializedName("DASH")
            DASH,
            @SerializedName("DASH_WEBM")
            DASH_WEBM,
            @SerializedName("DASH_WEBM_AV1")
            DASH_WEBM_AV1,
            @SerializedName("PHOTO")
            PHOTO,
            @SerializedName("OTHER")
            OTHER
        }
    }
}
