/*
 * Defines an action that wraps an Intent. Parcelize writes only the intent, so after unparceling
 * analytics is back to null and id is -1.
 */
package com.selmetec.youla.actions

import android.content.Intent

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class OpenActivityAction(
        val intent: Intent
) : Action {

    @IgnoredOnParcel
    override val id = -1

    @IgnoredOnParcel
    override var analytics: String? = null

    override fun describeContents() = 0
}
