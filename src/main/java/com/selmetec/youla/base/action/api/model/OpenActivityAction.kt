/*
 * Action that wraps an Intent, and only the Intent is parceled.
 */
package com.selmetec.youla.base.action.api.model

import android.content.Intent

import com.selmetec.youla.base.action.api.model.base.Action

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class OpenActivityAction(val intent: Intent) : Action {

    /**
     * Both defaults are set again on unparceling, so any analytics value set before is lost.
     */
    @IgnoredOnParcel
    override val id: Int = -1
    @IgnoredOnParcel
    override var analytics: String? = null
}
