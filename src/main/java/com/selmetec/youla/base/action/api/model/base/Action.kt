package com.selmetec.youla.base.action.api.model.base

import android.os.Parcelable

interface Action : Parcelable {
    fun getAnalytics(): String?
    fun setAnalytics(analytics: String?)

    fun getId(): Int
    /**
     * An id of 0 marks the default action.
     */
    fun isDefault() = getId() == 0
}
