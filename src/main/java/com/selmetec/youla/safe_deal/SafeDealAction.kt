package com.selmetec.youla.safe_deal

import com.selmetec.youla.base.action.api.model.base.Action
import kotlinx.parcelize.Parcelize

/**
 * The click action of the safe deal row in the own profile; the profile screen recognises it by
 * type, not by id.
 */
@Parcelize
class SafeDealAction(@Volatile override var analytics: String? = null) : Action {
    override val id: Int
        get() = -1
}
