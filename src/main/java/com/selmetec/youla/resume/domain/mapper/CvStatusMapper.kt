/*
 * Converts CvStatus to and from its wire strings; the two functions are inverses for both
 * constants.
 */
package com.selmetec.youla.resume.domain.mapper

import com.selmetec.youla.resume.domain.model.CvStatus

const val CV_STATUS_DRAFT = "draft"
const val CV_STATUS_PUBLISHED = "published"

/**
 * Case-sensitive: null or unknown input such as "Draft" yields null.
 */
fun getCvStatusFromString(value: String?): CvStatus? {
    return when (value) {
        CV_STATUS_DRAFT -> CvStatus.DRAFT
        CV_STATUS_PUBLISHED -> CvStatus.PUBLISHED
        else -> null
    }
}

fun CvStatus.toStringValue(): String {
    return when (this) {
        CvStatus.DRAFT -> CV_STATUS_DRAFT
        CvStatus.PUBLISHED -> CV_STATUS_PUBLISHED
    }
}
