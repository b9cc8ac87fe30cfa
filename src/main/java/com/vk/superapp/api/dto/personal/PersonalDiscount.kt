/*
 * Links a discount's id, type, title, banner and end time to a user.
 */
package com.vk.superapp.api.dto.personal

import com.vk.superapp.api.dto.user.WebUserShortInfo

class PersonalDiscount(
    val discountId: Int,
    val discountType: String?,
    val title: String?,
    val banner: PersonalBanner?,
    val endTime: Int,
    val user: WebUserShortInfo?
)
