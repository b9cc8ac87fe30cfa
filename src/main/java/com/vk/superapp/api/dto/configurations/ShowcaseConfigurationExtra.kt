/*
 * Showcase configuration for type "extra", holding one string value.
 */
package com.vk.superapp.api.dto.configurations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowcaseConfigurationExtra(
    val value: String
) : ShowcaseConfiguration(), Parcelable
