// Stand-in for the maker's SuperApp SDK events the browser pushes to a mini app unasked (com.vk.superapp.browser.internal.bridges.JsApiEvent), from its callers.
package com.vk.superapp.browser.internal.bridges

enum class JsApiEvent {
    UPDATE_INFO,
    FAVORITE_RESULT,
    ACCELEROMETER_CHANGED,
    GYROSCOPE_CHANGED,
    DEVICE_MOTION_CHANGED,
    CALL_FINISHED,
    CALL_LEFT,
    CLIP_BOX_LOAD_PROCESSING,
    CLIP_BOX_UPLOAD_FINISH,
    STEPS_SYNC_COMPLETED,

    /** The page's URL fragment changed in the app (JsCoreMethods.methodVKWebAppChangeFragment). */
    CHANGE_FRAGMENT;

    /** VKWebApp followed by the constant in camel case, e.g. UPDATE_INFO gives VKWebAppUpdateInfo. */
    val fullName: String
        get() = "VKWebApp" + name.lowercase().split('_').joinToString("") { part -> part.replaceFirstChar { it.uppercaseChar() } }
}
