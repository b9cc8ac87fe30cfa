/*
 * Treats a user type as B2B pro only when it is exactly b2b_feed or b2b_professional; null or any
 * other string gives false.
 */
package com.selmetec.youla.features.own_profile.product_list

import javax.inject.Inject

private const val USER_TYPE_B2B_FEED = "b2b_feed"
private const val USER_TYPE_B2B_PROFESSIONAL = "b2b_professional"

class UserTypeChecker @Inject constructor() {
    fun isB2bPro(type: String?): Boolean =
        type == USER_TYPE_B2B_FEED
                || type == USER_TYPE_B2B_PROFESSIONAL
}
