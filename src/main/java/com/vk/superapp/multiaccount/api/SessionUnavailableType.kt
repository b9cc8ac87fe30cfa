package com.vk.superapp.multiaccount.api

/** Сurrent session types that we can handle */
enum class SessionUnavailableType {
    /**
     * Reordering these constants changes each one's ordinal.
     */
    VALIDATION_REQUIRED,
    BANNED,
    DEACTIVATED,
    ;
}
