/*
 * A parcelable Action whose id is fixed at -1 and which carries no analytics: reads give null and
 * writes are discarded.
 */
package com.selmetec.youla.additional_services

import android.os.Parcelable
import com.selmetec.youla.base.action.api.model.base.Action
import kotlinx.parcelize.Parcelize

@Parcelize
internal class AdditionalServicesAction: Action, Parcelable {

    override val id: Int get() = -1
    override var analytics: String?
        get() = null
        set(value) {}

    override fun isDefault(): Boolean = super.isDefault()
}
