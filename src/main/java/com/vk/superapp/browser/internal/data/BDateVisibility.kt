package com.vk.superapp.browser.internal.data

import kotlin.jvm.JvmStatic

/**
 * Visibility of the birthdate.
 *
 * [HIDE]
 * The birthdate is hidden for this or the other user.
 *
 * [SHOW]
 * The birthdate is visible for this or the other user.
 * Default value, if the field is not set.
 *
 * [HIDE_YEAR]
 * Only the day and month of the birthdate are visible.
 */
enum class BDateVisibility(val code: Int) {

    HIDE(0),
    SHOW(1),
    HIDE_YEAR(2);

    companion object {

        @JvmStatic
        fun parse(code: Int?): BDateVisibility {
            // Null and out-of-range codes both fall back to SHOW, so parse never throws.
            return if (code == null) {
                SHOW // Set default value, if there is any problem with bdate_visibility
            } else {
                if (code < 0 || code >= values().size) {
                    SHOW
                } else {
                    // Indexes by declaration order, so each code must equal its ordinal: parse(2)
                    // gives HIDE_YEAR, parse(3) gives SHOW.
                    values()[code]
                }
            }
        }
    }
}
