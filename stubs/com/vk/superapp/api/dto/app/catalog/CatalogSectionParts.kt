// Stand-in for the maker's SuperApp SDK parts of a mini-app catalog section (com.vk.superapp.api.dto.app.catalog.SectionTitle,
// SectionHeader, SectionAppItem, CustomItem), from their callers: titles, the section header, an app entry and a custom entry.
package com.vk.superapp.api.dto.app.catalog

import android.os.Parcelable
import com.vk.external.miniapp.net.app.WebApiApplication
import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionTitle(val value: String) : Parcelable

@Parcelize
data class SectionHeader(val title: SectionTitle?) : Parcelable

@Parcelize
data class SectionAppItem(val app: WebApiApplication) : Parcelable

@Parcelize
data class CustomItem(val id: String, val title: SectionTitle?) : Parcelable
