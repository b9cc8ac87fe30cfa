package com.vk.imageloader.view

import android.graphics.ColorFilter

/**
 * The filter may be null.
 */
public interface WithColorFilter {
    /**
     * The color filter of the image.
     */
    public var colorFilter: ColorFilter?
}
