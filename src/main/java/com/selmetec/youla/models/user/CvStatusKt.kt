/*
 * The string constants serve as CvStatus's Gson names and also let getCvStatusFromString convert
 * raw strings by hand.
 */
@file:JvmName("CvStatusKt")

package com.selmetec.youla.models.user

const val CV_STATUS_DRAFT = "draft"
const val CV_STATUS_PUBLISHED = "published"

/**
 * Matches exact, case-sensitive text; null or any other string gives null instead of throwing.
 */
fun getCvStatusFromString(value: String?): CvStatus? {
    return when(value) {
        CV_STATUS_DRAFT -> CvStatus.DRAFT
        CV_STATUS_PUBLISHED -> CvStatus.PUBLISHED
        else -> null
    }
}
