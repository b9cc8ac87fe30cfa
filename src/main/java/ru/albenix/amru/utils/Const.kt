/*
 * Shared constants and a year-list helper, exposed to Java as the class Const. Image size bounds,
 * page size, response codes and error texts are plain values; only getAllYearCarProduction
 * computes anything.
 */
@file:JvmName("Const")

package ru.albenix.amru.utils

import android.text.InputFilter
import java.util.Calendar

const val MAX_IMAGE_WIDTH = 2000
const val MIN_IMAGE_WIDTH = 350
const val MIN_IMAGE_HEIGHT = 285
const val MAX_IMAGE_HEIGHT = 1500

const val MIN_YEAR_CAR_PRODUCTION = 1900

val DETAILED_PHONE_LENGTH_FILTER = InputFilter.LengthFilter(18) //+7 (XXX) XXX-XX-XX

/**
 * Returns years from MIN_YEAR_CAR_PRODUCTION up to the current year inclusive, ascending and as
 * strings, so the list has current year minus 1899 entries and is rebuilt on each call.
 */
fun getAllYearCarProduction(): ArrayList<String> {
    val years = ArrayList<String>()
    for (year in MIN_YEAR_CAR_PRODUCTION..Calendar.getInstance().get(Calendar.YEAR))
        years.add(year.toString())
    return years
}

const val PREFIX_PHONE_NUMBER = "+7"

const val DEFAULT_PAGE_SIZE = 15

const val CODE_WRONG_SMS = "wrongCode"
const val CODE_SMS_LIMIT = "limitSmsCode"
const val CODE_NOT_AVAILABLE = "notAvailable"
const val CODE_USER_EXISTS = "alreadyExist"

/**
 * These codes are Long, not Int, so they compare with Long values without conversion.
 */
const val CODE_INT_INVALID_PARAMS = -32602L
const val CODE_INT_DENIED = 403L

const val ERROR_RESULT_IS_FALSE = "Result is false"
const val ERROR_NO_ADVERT_FOUND = "No advert found"
const val ERROR_INVALID_EQUIPMENT = "No such equipment"

const val SANS_SERIF_MEDIUM = "sans-serif-medium"
