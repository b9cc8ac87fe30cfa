/*
 * Parcelable start data for VkLinkingActivity, carried as an intent extra and passed to the view
 * model.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation

import android.os.Parcelable
import com.selmetec.youla.base.action.api.model.base.Action
import kotlinx.parcelize.Parcelize

@Parcelize
class VkLinkingInitData(
    val isHardBan: Boolean,
    val nextAction: Action,
    val screen: String,
) : Parcelable
