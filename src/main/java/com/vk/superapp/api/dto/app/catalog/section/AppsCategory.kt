/*
 * A parcelable catalog category holding a title, section id, optional logo and track code.
 */
package com.vk.superapp.api.dto.app.catalog.section

import android.os.Parcelable

import com.vk.external.miniapp.net.app.WebImage

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsCategory(
    val title: String,
    val sectionId: String,
    val logo: WebImage?,
    val sectionTrackCode: String
) : Parcelable
