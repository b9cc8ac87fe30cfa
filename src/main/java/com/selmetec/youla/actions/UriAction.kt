/*
 * An action that wraps a Uri and is parceled by @Parcelize; analytics stays null, writes to it are
 * ignored, and id is always -1.
 */
package com.selmetec.youla.actions

import android.net.Uri
import kotlinx.parcelize.Parcelize

@Parcelize
class UriAction(
    val uri: Uri
) : Action {
    override var analytics: String?
        get() = null
        set(value) {}
    override val id: Int
        get() = -1
    override val isDefault get() = super.isDefault
}
