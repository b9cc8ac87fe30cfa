// Stand-in for the maker's mini-app SDK ad settings of a mini app (com.vk.external.miniapp.net.app.WebAdConfig), from its callers.
package com.vk.external.miniapp.net.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebAdConfig(
    val id: Int,
    val externalId: Int = -1,
    val isTestMode: Boolean = false,
    val isMobWebEnabled: Boolean = false,
) : Parcelable
