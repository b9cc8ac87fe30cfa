/*
 * Predicates that classify a ServerDetailException by its status code; the nullable-receiver ones
 * return false for null.
 */
package com.selmetec.youla.exceptions

fun ServerDetailException.isLimitActivation(): Boolean {
    return isShortBan() || isLongBan()
}

fun ServerDetailException?.isShortBan(): Boolean = this?.statusCode == 441

fun ServerDetailException?.isLongBan(): Boolean = this?.statusCode == 442

fun ServerDetailException?.recaptchaNeeded(): Boolean = this?.statusCode == 444

fun ServerDetailException?.pushNeeded(): Boolean = this?.statusCode == 445
