/*
 * Parcelable arguments for the option-selection screen: the field alias, the preselected index,
 * the regions to offer, and a mode in which 0 means region selection and 1 means type selection;
 * any other value sets neither flag.
 */
package com.selmetec.youla.wallet.requisites.type

import android.os.Parcelable
import com.selmetec.youla.wallet.data.models.WalletRegion
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletRequisitesFieldSelectableBundle(
    val alias: String,
    val selectedIndex: Int,
    val regions: List<WalletRegion> = emptyList(),
    val selectable: Int = SELECTABLE_TYPE,
) : Parcelable {

    val needSelectRegion: Boolean
        get() = selectable == SELECTABLE_REGION
    val needSelectType: Boolean
        get() = selectable == SELECTABLE_TYPE

    companion object {
        const val SELECTABLE_REGION = 0
        const val SELECTABLE_TYPE = 1
    }
}
