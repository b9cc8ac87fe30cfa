/*
 * Turns VasSettings into VasVkWorkSettings by parsing the promo type string, and exposes that type
 * only through two flags, one for STANDALONE and one for INDIVIDUAL.
 */
package com.selmetec.youla.models.domain

import android.os.Parcelable
import com.selmetec.youla.models.dto.VasSettings
import kotlinx.parcelize.Parcelize

@Parcelize
data class VasVkWorkSettings(
    private val type: VasVkWorkType, // not used public
    val isToggleSwitchOnDefault: Boolean
) : Parcelable {

    companion object {

        fun VasSettings.toVkWorkSettings(): VasVkWorkSettings? {
            // A null or unrecognised promo type gives null settings, which createVkWorkState turns
            // into a non-work state.
            val type = VasVkWorkType.getVasVkWorkType(value = vkWorkPromoType) ?: return null
            return VasVkWorkSettings(
                type = type,
                isToggleSwitchOnDefault = isVkWorkToggleSwitchOn() ?: false
            )
        }
    }

    val isIndividualVersion: Boolean
        get() = type == VasVkWorkType.INDIVIDUAL

    val isToggleAvailable: Boolean
        get() = type == VasVkWorkType.STANDALONE
}
