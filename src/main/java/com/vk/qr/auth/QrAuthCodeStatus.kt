package com.vk.qr.auth

enum class QrAuthCodeStatus(val status: Int) {
    // Code didn't opened by user
    CREATED(0),
    // Code opened and waiting to be approved
    OPENED(1),
    // Code approved
    APPROVED(2),
    // Code declined
    DECLINED(3),
    // Unknown status. Time is expired
    EXPIRED(4);

    companion object {
        fun fromStatus(status: Int?): QrAuthCodeStatus {
            // Null or unrecognised status values fall back to EXPIRED instead of failing.
            return values().firstOrNull { it.status == status } ?: EXPIRED
        }
    }
}
