/*
 * Treats a user type as B2B only when it equals one of the two constant type strings, so null or
 * any other value yields false.
 */
package com.selmetec.youla.fragments.user.my_product_list

import javax.inject.Inject

private const val B2B_TYPE_FEED = "b2b_feed"
private const val B2B_TYPE_PROFESSIONAL = "b2b_professional"

class UserTypeChecker @Inject constructor() {

    fun isB2bPro(type: String?): Boolean {
        return type == B2B_TYPE_FEED || type == B2B_TYPE_PROFESSIONAL
    }
}
