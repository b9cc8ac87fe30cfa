/*
 * Loads a bitmap from a URL as a Single, either as is or with a requested width and height.
 */
package com.vk.superapp.core.image

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Single

public interface SuperappBitmapLoader {
    public fun loadBitmap(url: String): Single<Bitmap>
    public fun loadBitmap(url: String, width: Int, height: Int): Single<Bitmap>
}
