/*
 * A marker image source that is an in-memory bitmap.
 */
package ru.pelraro.maps.data

import android.graphics.Bitmap

class BitmapSrc(val bitmap: Bitmap) : ImageSrcValue
