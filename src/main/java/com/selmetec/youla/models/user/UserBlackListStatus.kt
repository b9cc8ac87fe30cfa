/*
 * Plain Int codes 0 to 3 for blacklist state, kept as constants rather than an enum.
 */
package com.selmetec.youla.models.user

object UserBlackListStatus {
    const val NO_BLACKLISTED = 0
    const val BLACKLISTED = 1
    const val BLACKLISTED_ME = 2
    const val BLACKLISTED_MUTUAL = 3
}
