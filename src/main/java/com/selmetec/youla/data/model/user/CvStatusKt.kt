/*
 * Holds the CV status strings and turns a raw string into CvStatus, returning null for null,
 * unmatched or differently cased input.
 */
@file:JvmName("CvStatusKt")

package com.selmetec.youla.data.model.user

const val CV_STATUS_DRAFT = "draft"
const val CV_STATUS_PUBLISHED = "published"
fun getCvStatusFromString(value: String?): CvStatus? {
    return when (value) {
        CV_STATUS_DRAFT -> CvStatus.DRAFT
        CV_STATUS_PUBLISHED -> CvStatus.PUBLISHED
        else -> null
    }
}
