package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

interface MobileOfficialAppsCoreSettingsStat {
    /**
     * Implements Payload so create() can wrap it with TYPE_SETTINGS_VIDEO_QUALITY_PLAYBACK.
     */
    data class TypeSettingsVideoQualityPlayback(
        /**
         * @param wifi – Wifi
         * @param mobile – Mobile
         */
        @SerializedName("network_type")
        val networkType: SettingNetworkType,
        /**
         * @param auto – Auto
         * @param economy – Economy
         * @param high – High
         * @param other – Other
         */
        @SerializedName("quality")
        val quality: SettingsVideoPlaybackQualityPreset,
    ) : TypeClickPreferenceWithValueItem.Payload

    /**
     * Wrapped by create() with TYPE_SETTINGS_VIDEO_QUALITY_DOWNLOAD.
     */
    data class TypeSettingsVideoQualityDownload(
        /**
         * @param soundOnly – Sound only
         * @param low – Low
         * @param medium – Medium
         * @param high – High
         */
        @SerializedName("quality")
        val quality: SettingsVideoDownloadQualityItem,
    ) : TypeClickPreferenceWithValueItem.Payload

    /**
     * Wrapped by create() with TYPE_SETTINGS_APPLICATION_BY_DEFAULT.
     */
    data class TypeSettingsApplicationByDefault(
        /**
         * @param openChats – Open chats
         * @param openCalls – Open calls
         * @param viewClips – View clips
         * @param viewVideo – View video
         */
        @SerializedName("action")
        val action: SettingsApplicationActionItem,
        /**
         * @param vk – VK
         * @param vkVideo – VK Video
         * @param vkClips – VK Clips
         * @param vkCalls – VK Calls
         * @param vkMe – VK Me
         * @param vkMusic – VK Music
         */
        @SerializedName("app_name")
        val appName: SettingsApplicationNameItem,
    ) : TypeClickPreferenceWithValueItem.Payload

    /**
     * @param wifi – Wifi
     * @param mobile – Mobile
     */
    enum class SettingNetworkType {
        /**
         * The serialized names are the wire values. Constants can be renamed freely, but changing
         * these strings changes the JSON.
         */
        @SerializedName("wifi")
        WIFI,
        @SerializedName("mobile")
        MOBILE,
    }

    /**
     * @param soundOnly – Sound only
     * @param low – Low
     * @param medium – Medium
     * @param high – High
     */
    enum class SettingsVideoDownloadQualityItem {
        @SerializedName("sound_only")
        SOUND_ONLY,
        @SerializedName("low")
        LOW,
        @SerializedName("medium")
        MEDIUM,
        @SerializedName("high")
        HIGH,
    }

    /**
     * @param type144p – 144p
     * @param type240p – 240p
     * @param type360p – 360p
     * @param type480p – 480p
     * @param type720p – 720p
     * @param type1080p – 1080p
     * @param type1440p – 1440p
     * @param type2160p – 2160p
     * @param type4320p – 4320p
     */
    enum class SettingsVideoPlaybackQualityItem {
        /**
         * Names start with a digit, so the constants carry a TYPE_ prefix while the JSON keeps the
         * plain value.
         */
        @SerializedName("144p")
        TYPE_144P,
        @SerializedName("240p")
        TYPE_240P,
        @SerializedName("360p")
        TYPE_360P,
        @SerializedName("480p")
        TYPE_480P,
        @SerializedName("720p")
        TYPE_720P,
        @SerializedName("1080p")
        TYPE_1080P,
        @SerializedName("1440p")
        TYPE_1440P,
        @SerializedName("2160p")
        TYPE_2160P,
        @SerializedName("4320p")
        TYPE_4320P,
    }

    /**
     * @param auto – Auto
     * @param economy – Economy
     * @param high – High
     * @param other – Other
     */
    enum class SettingsVideoPlaybackQualityPreset {
        @SerializedName("auto")
        AUTO,
        @SerializedName("economy")
        ECONOMY,
        @SerializedName("high")
        HIGH,
        @SerializedName("other")
        OTHER,
    }

    /**
     * @param openChats – Open chats
     * @param openCalls – Open calls
     * @param viewClips – View clips
     * @param viewVideo – View video
     */
    enum class SettingsApplicationActionItem {
        @SerializedName("open_chats")
        OPEN_CHATS,
        @SerializedName("open_calls")
        OPEN_CALLS,
        @SerializedName("view_clips")
        VIEW_CLIPS,
        @SerializedName("view_video")
        VIEW_VIDEO,
    }

    /**
     * @param vk – VK
     * @param vkVideo – VK Video
     * @param vkClips – VK Clips
     * @param vkCalls – VK Calls
     * @param vkMe – VK Me
     * @param vkMusic – VK Music
     */
    enum class SettingsApplicationNameItem {
        @SerializedName("vk")
        VK,
        @SerializedName("vk_video")
        VK_VIDEO,
        @SerializedName("vk_clips")
        VK_CLIPS,
        @SerializedName("vk_calls")
        VK_CALLS,
        @SerializedName("vk_me")
        VK_ME,
        @SerializedName("vk_music")
        VK_MUSIC,
    }

    /**
     * The constructor is private so instances come only from create(), which sets type and exactly
     * one matching payload field. The other two stay null, and Gson leaves null fields out of the
     * JSON by default.
     */
    data class TypeClickPreferenceWithValueItem private constructor(
        /**
         * @param typeSettingsVideoQualityPlayback – Type settings video quality playback
         * @param typeSettingsVideoQualityDownload – Type settings video quality download
         * @param typeSettingsApplicationByDefault – Type settings application by default
         */
        @SerializedName("type")
        val type: Type,
        @SerializedName("type_settings_video_quality_playback")
        val typeSettingsVideoQualityPlayback: TypeSettingsVideoQualityPlayback? =
            null,
        @SerializedName("type_settings_video_quality_download")
        val typeSettingsVideoQualityDownload: TypeSettingsVideoQualityDownload? =
            null,
        @SerializedName("type_settings_application_by_default")
        val typeSettingsApplicationByDefault: TypeSettingsApplicationByDefault? =
            null
    ) : SchemeStat.TypeClick.Payload {
        /**
         * Marker for the payload classes that create() accepts. Implementing it alone is not
         * enough, because create() only knows the listed classes.
         */
        interface Payload

        /**
         * Each constant's serialized name equals the JSON key of the field it selects, so readers
         * can find the payload from type.
         */
        enum class Type {
            @SerializedName("type_settings_video_quality_playback")
            TYPE_SETTINGS_VIDEO_QUALITY_PLAYBACK,
            @SerializedName("type_settings_video_quality_download")
            TYPE_SETTINGS_VIDEO_QUALITY_DOWNLOAD,
            @SerializedName("type_settings_application_by_default")
            TYPE_SETTINGS_APPLICATION_BY_DEFAULT,
        }

        companion object {
            /**
             * Dispatches on the runtime class of payload. Any other Payload implementation throws
             * IllegalArgumentException. A new payload class needs a branch here, a Type constant
             * and its own field.
             */
            fun create(payload: Payload): TypeClickPreferenceWithValueItem {
                return when (payload) {
                    is TypeSettingsVideoQualityPlayback -> TypeClickPreferenceWithValueItem(
                        type =
                        Type.TYPE_SETTINGS_VIDEO_QUALITY_PLAYBACK,
                        typeSettingsVideoQualityPlayback = payload,
                    )
                    is TypeSettingsVideoQualityDownload -> TypeClickPreferenceWithValueItem(
                        type =
                        Type.TYPE_SETTINGS_VIDEO_QUALITY_DOWNLOAD,
                        typeSettingsVideoQualityDownload = payload,
                    )
                    is TypeSettingsApplicationByDefault -> TypeClickPreferenceWithValueItem(
                        type =
                        Type.TYPE_SETTINGS_APPLICATION_BY_DEFAULT,
                        typeSettingsApplicationByDefault = payload,
                    )
                    else -> throw IllegalArgumentException(
                "payload must be one of(TypeSettingsVideoQualityPlayback, " +
                    "TypeSettingsVideoQualityDownload, " +
                    "TypeSettingsApplicationByDefault)")
                }
            }
        }
    }
}
