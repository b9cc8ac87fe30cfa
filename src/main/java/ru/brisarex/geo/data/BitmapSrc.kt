/*
 * Wraps a bitmap that is already decoded as an image source value.
 */
package ru.brisarex.geo.data

import android.graphics.Bitmap

class BitmapSrc(val bitmap: Bitmap) : ImageSrcValue
