/*
 * Lists the outcomes a face verification can be in; FaceStatusMapper produces them from numeric
 * codes, and the state fragment picks a screen for each.
 */
package com.selmetec.youla.faceverification.domain.model

enum class FaceVerificationState {
    NOT_STARTED, // 1000
    PENDING, // 2000
    PENDING_REBIND, // 2001
    VERIFIED, // 4100
    ERROR, // 3000
    ERROR_RETRY, // 3001
    ERROR_NO_RETRY, // 3002
    FACE_BANNED, // 4200
    FACE_IS_ALREADY_USED, // 4300
    FACE_IS_ALREADY_USED_BY_ACTIVE_ACCOUNT, // 4301
    FACE_IS_ALREADY_USED_BY_BANNED_ACCOUNT, // 4302
}
