/*
 * Showcase configuration for type "settings", holding only the hasSettings flag.
 */
package com.vk.superapp.api.dto.configurations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowcaseConfigurationSettings(
    val hasSettings: Boolean
) : ShowcaseConfiguration(), Parcelable
