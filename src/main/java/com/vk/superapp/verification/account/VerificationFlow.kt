/*
 * A parcelable choice of verification flow: either app-to-app with one or more links, or web.
 */
package com.vk.superapp.verification.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

public sealed interface VerificationFlow : Parcelable {
    @Parcelize
    public data class App2App(
        public val appLinks: List<String>
    ) : VerificationFlow {
        /**
         * Wraps a single link in a one-item list.
         */
        public constructor(appLink: String) : this(appLinks = listOf(appLink))
    }

    @Parcelize
    public data object Web : VerificationFlow
}
