/*
 * Parcelable action requesting tariff creation that carries the trial flag and the price set id;
 * analytics may be left null.
 */
package com.selmetec.youla.tariff.models.action

import com.selmetec.youla.base.action.api.model.base.Action
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class CreateTariffAction @JvmOverloads constructor(
    val isTrial: Boolean,
    @Volatile override var analytics: String? = null,
    val priceSetId: String
) : Action {

    /**
     * The id is the same fixed value on every instance, so it is left out of the parcel.
     */
    @IgnoredOnParcel
    override val id: Int = 74
}
