package com.selmetec.youla.stories.content

import android.app.Application
import android.graphics.Point

import com.selmetec.youla.utils.ktx.getWindowManager

import javax.inject.Inject

class ScreenSizeProvider @Inject constructor(private val application: Application) {
    // width is taken from the smallest size, height from the largest one
    fun provideScreenSize(): ScreenSize {
        val minSize = Point()
        val maxSize = Point()
        // Takes the smallest width and the largest height across orientations, so the result
        // doesn't change on rotation.
        application.getWindowManager().defaultDisplay.getCurrentSizeRange(minSize, maxSize)
        return ScreenSize(minSize.x, maxSize.y)
    }

    data class ScreenSize(val width: Int, val height: Int)
}
