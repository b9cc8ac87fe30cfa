/*
 * Parcelable branding for a product: an image string and a Float rating.
 */
package com.selmetec.youla.domain.model.product

import android.os.Parcelable

interface ProductBranding : Parcelable {

	val image: String

	val rating: Float
}
