/*
 * Parcelable result that the contract reads back under this class's simple name and that carries a
 * position.
 */
package com.selmetec.youla.features.photo_watch

import android.os.Parcelable

import com.selmetec.youla.product.island.dependencies.PhotoWatchResult

import kotlinx.parcelize.Parcelize

@Parcelize
class PhotoWatchResultImpl(override val position: Int) : Parcelable, PhotoWatchResult
