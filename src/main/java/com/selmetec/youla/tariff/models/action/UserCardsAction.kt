package com.selmetec.youla.tariff.models.action

import com.selmetec.youla.base.action.api.model.base.Action
import kotlinx.parcelize.Parcelize

/**
 * Parcelable action with a fixed id of 75; only the analytics string is parceled, because the id
 * is a getter.
 */
@Parcelize
class UserCardsAction(@Volatile override var analytics: String? = null) : Action {
    override val id: Int
        get() = 75
}
