/*
 * Int codes for archive modes as compile-time constants; NO is zero.
 */
package com.selmetec.youla.utils.ktx

object ARCHIVE_MODE {
    const val NO = 0
    const val SERVER = 1
    const val USER = 2
    const val MODERATION = 3
    const val EXCESS_LIMIT = 9
}
