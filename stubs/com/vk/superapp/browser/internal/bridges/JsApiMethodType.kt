// Stand-in for the VK SuperApp SDK's com.vk.superapp.browser.internal.bridges.JsApiMethodType (the maker's own SDK): the JS-bridge methods the browser handles; fullName is the method's "VKWebApp…" name.
package com.vk.superapp.browser.internal.bridges

enum class JsApiMethodType {
    ACCELEROMETER_START,
    ACCELEROMETER_STOP,
    ALLOW_LOCATION_PERMISSION,
    ALLOW_NOTIFICATIONS,
    CALL_GET_STATUS,
    CALL_JOIN,
    CALL_START,
    CHECK_LOCATION_PERMISSION,
    COPY_TEXT,
    CREATE_HASH,
    DENY_NOTIFICATIONS,
    DEVICE_MOTION_START,
    DEVICE_MOTION_STOP,
    FLASH_GET_INFO,
    FLASH_SET_LEVEL,
    GET_COMMUNITY_AUTH_TOKEN,
    GET_COMMUNITY_TOKEN,
    GET_EMAIL,
    GET_FRIENDS,
    GET_GEODATA,
    GET_GROUP_INFO,
    GET_PHONE_NUMBER,
    GET_PRODUCT_INFO,
    GET_STEPS,
    GYROSCOPE_START,
    GYROSCOPE_STOP,
    IN_APP_PURCHASE,
    IS_NATIVE_PAYMENT_ENABLED,
    JOIN_GROUP,
    KEEP_SCREEN_ON,
    LEAVE_GROUP,
    OPEN_ARTICLE,
    OPEN_CONTACTS,
    OPEN_EXTERNAL_LINK,
    OPEN_PAY_FORM,
    RECOMMEND_APP,
    SHARE,
    SHOW_ACTION_MENU,
    SHOW_CLIP_BOX,
    SHOW_COMMUNITY_WIDGET_PREVIEW_BOX,
    SHOW_GOODS_ORDER_BOX,
    SHOW_NEW_POST_BOX,
    SHOW_ORDER_BOX,
    SHOW_STORY_BOX,
    SHOW_SUBSCRIPTION_BOX,
    SHOW_WALL_POST_BOX,
    STORAGE_GET,
    TRANSLATE,
    VMOJI_UPLOAD_PHOTO,
    VOICE_ASSISTANT_PERFORM_EVENT,
    ;

    /** Who may call the method: the stand-in knows of no internal-only method, so every one is public. */
    internal val methodScope: MethodScope
        get() = MethodScope.PUBLIC

    /** VKWebApp followed by the constant in camel case, e.g. GET_USER_INFO gives VKWebAppGetUserInfo. */
    val fullName: String
        get() = "VKWebApp" + name.lowercase().split('_').joinToString("") { part -> part.replaceFirstChar { it.uppercaseChar() } }
}
