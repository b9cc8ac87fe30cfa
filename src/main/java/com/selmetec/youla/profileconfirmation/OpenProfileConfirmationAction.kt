/*
 * Parcelable action that carries ProfileConfirmationInitData and a mutable analytics string, with
 * a fixed id of -1 that is left out of the parcel.
 */
package com.selmetec.youla.profileconfirmation

import com.selmetec.youla.base.action.api.model.base.Action
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class OpenProfileConfirmationAction(
    val initData: ProfileConfirmationInitData,
    @Volatile
    override var analytics: String? = null
) : Action {

    @IgnoredOnParcel
    override val id : Int = -1

    override fun isDefault(): Boolean {
        return super.isDefault()
    }
}
