/*
 * Parcelable product branding with an image string and a float rating.
 */
package com.selmetec.youla.models

import android.os.Parcelable

interface ProductBranding : Parcelable {
    val image: String
    val rating: Float
}
