/*
 * Defines enums for sets of client platforms, with each constant bound by SerializedName to the
 * lowercase string Gson writes and reads. The sets overlap, so one wire string such as mobile_web
 * belongs to several enums. The enum type a field declares limits which platforms that field can
 * hold.
 */
package com.vk.superapp.js.bridge

import com.google.gson.annotations.SerializedName

interface Objects {

    /**
     * The full set of six platform strings; every narrower enum below is a subset of these.
     */
    enum class PlatformsAll {
        @SerializedName("mobile_iphone")
        MOBILE_IPHONE,

        @SerializedName("mobile_iphone_messenger")
        MOBILE_IPHONE_MESSENGER,

        @SerializedName("mobile_android")
        MOBILE_ANDROID,

        @SerializedName("mobile_android_messenger")
        MOBILE_ANDROID_MESSENGER,

        @SerializedName("mobile_web")
        MOBILE_WEB,

        @SerializedName("desktop_web")
        DESKTOP_WEB,
    }

    enum class PlatformsWebOnly {
        @SerializedName("mobile_web")
        MOBILE_WEB,

        @SerializedName("desktop_web")
        DESKTOP_WEB,
    }

    /**
     * Web plus Android, leaving out both iPhone values.
     */
    enum class PlatformsWebAndAndroid {
        @SerializedName("mobile_web")
        MOBILE_WEB,

        @SerializedName("desktop_web")
        DESKTOP_WEB,

        @SerializedName("mobile_android")
        MOBILE_ANDROID,

        @SerializedName("mobile_android_messenger")
        MOBILE_ANDROID_MESSENGER,
    }

    /**
     * Native apps only, with no web strings.
     */
    enum class PlatformsMobileOnly {
        @SerializedName("mobile_iphone")
        MOBILE_IPHONE,

        @SerializedName("mobile_iphone_messenger")
        MOBILE_IPHONE_MESSENGER,

        @SerializedName("mobile_android")
        MOBILE_ANDROID,

        @SerializedName("mobile_android_messenger")
        MOBILE_ANDROID_MESSENGER,
    }

    enum class PlatformsMobileIosOnly {
        @SerializedName("mobile_iphone")
        MOBILE_IPHONE,

        @SerializedName("mobile_iphone_messenger")
        MOBILE_IPHONE_MESSENGER,
    }

    /**
     * The Android counterpart of the iOS-only set.
     */
    enum class PlatformsMobileAndroidOnly {
        @SerializedName("mobile_android")
        MOBILE_ANDROID,

        @SerializedName("mobile_android_messenger")
        MOBILE_ANDROID_MESSENGER,
    }

    /**
     * Holds a single constant, so desktop_web is the only string it maps.
     */
    enum class PlatformsWebDesktopOnly {

        @SerializedName("desktop_web")
        DESKTOP_WEB,
    }
}
