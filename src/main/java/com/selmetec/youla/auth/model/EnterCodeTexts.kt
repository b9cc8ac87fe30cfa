/*
 * Holds optional display strings for a code-entry screen; it is parcelable, so it can be passed in
 * a Bundle.
 */
package com.selmetec.youla.auth.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnterCodeTexts(
    val hint: String? = null,
    val description: String? = null,
    val retry: String? = null,
    val header: String? = null,
    val additionalDescription: String? = null
) : Parcelable {
}
