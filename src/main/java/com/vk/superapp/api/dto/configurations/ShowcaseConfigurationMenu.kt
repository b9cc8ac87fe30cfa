/*
 * Showcase configuration for type "mini_widget_menu": a search flag plus rows and columns per
 * page.
 */
package com.vk.superapp.api.dto.configurations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowcaseConfigurationMenu(val hasSearch: Boolean, val rowsPerPage: Int, val columnsPerPage: Int) : ShowcaseConfiguration(), Parcelable
