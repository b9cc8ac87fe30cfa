// Stand-in for the VK Connect SDK's com.vk.auth.main.SilentAuthSource (the maker's own SDK): where a silent (fast) sign-in started.
package com.vk.auth.main

enum class SilentAuthSource {
    FAST_LOGIN,
    SILENT_LOGIN,
    REGISTRATION,
    INTERNAL,
    BUTTON,
    AUTOLOGIN,
    ADDITIONAL_OAUTH,
    BY_ECOSYSTEM_PUSH,
    BY_EMAIL,
    BY_GRAY_LINK,
    BY_LOGIN,
    BY_MAX_MESSENGER,
    BY_OAUTH,
    BY_OFFICIAL_MESSENGER,
    BY_PASSKEY,
    BY_PHONE,
    QR_APP_TO_APP,
    QR_WEB_TO_APP
}
