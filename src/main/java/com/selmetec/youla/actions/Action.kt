package com.selmetec.youla.actions

import android.os.Parcelable

/**
 * An id of 0 marks the default action; isDefault is true only then.
 */
interface Action : Parcelable, com.selmetec.youla.base.action.api.model.base.Action {

    override val id: Int

    override val isDefault: Boolean
        get() = id == 0
}
