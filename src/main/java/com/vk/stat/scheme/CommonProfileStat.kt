/*
 * Defines the JSON shapes of two profile statistics events, content-tab actions and
 * content-section clicks, for Gson to serialize. Each event is a data class whose properties carry
 * explicit JSON keys, and each enum constant carries the exact lowercase string written on the
 * wire. Both events reuse the shared ContentType enum, so one set of content strings covers both.
 * All properties are nullable and default to null, and Gson leaves out null properties unless it
 * is set to serialize nulls.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * The interface has no members of its own and serves only as the namespace for the nested event
 * and enum types.
 */
interface CommonProfileStat {

    /**
     * For example, ContentTabsEvent(TAB_CHANGE_MODE, PHOTO, ENABLED) serializes to
     * {"content_tabs_event_type":"tab_change_mode","content_type":"photo","tab_mode":"enabled"}.
     */
    data class ContentTabsEvent(
        @SerializedName("content_tabs_event_type")
        val contentTabsEventType: ContentTabsEventType? = null,

        @SerializedName("content_type")
        val contentType: ContentType? = null,

        @SerializedName("tab_mode")
        val tabMode: TabMode? = null,
    ) {

        /**
         * Only the SerializedName strings reach JSON, so renaming a constant is harmless, but
         * editing one of its strings changes the reported value.
         */
        enum class ContentTabsEventType {

            @SerializedName("click_to_tab_settings_button")
            CLICK_TO_TAB_SETTINGS_BUTTON,

            @SerializedName("tab_change_mode")
            TAB_CHANGE_MODE,

            @SerializedName("save_tab_settings")
            SAVE_TAB_SETTINGS,
        }

        enum class TabMode {

            @SerializedName("enabled")
            ENABLED,

            @SerializedName("disabled")
            DISABLED,
        }
    }

    /**
     * Any property can be left out, so WatchingContentEvent(CLICK_TO_MUSIC_BUTTON) produces only
     * {"watching_content_event_type":"click_to_music_button"}.
     */
    data class WatchingContentEvent(
        @SerializedName("watching_content_event_type")
        val watchingContentEventType: WatchingContentEventType? = null,

        @SerializedName("content_type")
        val contentType: ContentType? = null,
    ) {

        enum class WatchingContentEventType {

            @SerializedName("click_to_photo_button")
            CLICK_TO_PHOTO_BUTTON,

            @SerializedName("click_to_albums_button")
            CLICK_TO_ALBUMS_BUTTON,

            @SerializedName("click_to_narratives_button")
            CLICK_TO_NARRATIVES_BUTTON,

            @SerializedName("click_to_music_button")
            CLICK_TO_MUSIC_BUTTON,

            @SerializedName("click_to_clips_button")
            CLICK_TO_CLIPS_BUTTON,

            @SerializedName("click_to_articles_button")
            CLICK_TO_ARTICLES_BUTTON,

            @SerializedName("click_to_video_button")
            CLICK_TO_VIDEO_BUTTON,

            /**
             * Unlike the neighbouring values, this string has no "_button" suffix, and it has to
             * stay exactly as written to keep matching the same key.
             */
            @SerializedName("click_to_classified")
            CLICK_TO_CLASSIFIED,

            @SerializedName("click_to_chats_button")
            CLICK_TO_CHATS_BUTTON,

            @SerializedName("click_to_addresses_button")
            CLICK_TO_ADDRESSES_BUTTON,

            @SerializedName("click_to_events_button")
            CLICK_TO_EVENTS_BUTTON,

            @SerializedName("click_to_files_button")
            CLICK_TO_FILES_BUTTON,

            @SerializedName("click_to_discussions_button")
            CLICK_TO_DISCUSSIONS_BUTTON,

            @SerializedName("click_to_market_button")
            CLICK_TO_MARKET_BUTTON,

            @SerializedName("click_to_services_button")
            CLICK_TO_SERVICES_BUTTON,

            @SerializedName("click_to_textlives_button")
            CLICK_TO_TEXTLIVES_BUTTON,

            @SerializedName("click_to_podcasts_button")
            CLICK_TO_PODCASTS_BUTTON,

            @SerializedName("click_to_stereo_rooms_button")
            CLICK_TO_STEREO_ROOMS_BUTTON,

            @SerializedName("click_to_nfts_button")
            CLICK_TO_NFTS_BUTTON,

            @SerializedName("click_to_first_story_for_narrative_button")
            CLICK_TO_FIRST_STORY_FOR_NARRATIVE_BUTTON,

            @SerializedName("click_to_more_content")
            CLICK_TO_MORE_CONTENT,

            @SerializedName("click_to_add_content")
            CLICK_TO_ADD_CONTENT,

            @SerializedName("click_to_wall_button")
            CLICK_TO_WALL_BUTTON,
        }
    }

    /**
     * Gson matches constants by these strings in both directions, and when it reads a string that
     * matches no constant it yields null for that property.
     */
    enum class ContentType {
        @SerializedName("photo")
        PHOTO,
        @SerializedName("albums")
        ALBUMS,
        @SerializedName("narrative")
        NARRATIVE,
        @SerializedName("music")
        MUSIC,
        @SerializedName("clips")
        CLIPS,
        @SerializedName("articles")
        ARTICLES,
        @SerializedName("video")
        VIDEO,
        @SerializedName("classified")
        CLASSIFIED,
        @SerializedName("chats")
        CHATS,
        @SerializedName("addresses")
        ADDRESSES,
        @SerializedName("events")
        EVENTS,
        @SerializedName("files")
        FILES,
        @SerializedName("discussions")
        DISCUSSIONS,
        @SerializedName("market")
        MARKET,
        @SerializedName("services")
        SERVICES,
        @SerializedName("textlives")
        TEXTLIVES,
        @SerializedName("podcasts")
        PODCASTS,
        @SerializedName("stereo_rooms")
        STEREO_ROOMS,
        @SerializedName("first_story_for_narrative")
        FIRST_STORY_FOR_NARRATIVE,
        @SerializedName("nfts")
        NFTS,
        @SerializedName("wall")
        WALL,
        @SerializedName("archive_wall")
        ARCHIVE_WALL,
    }
}
