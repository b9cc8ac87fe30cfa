/*
 * Picks a random splash text drawable each time randomLabel is read. Each read builds a
 * sixteen-entry array and takes index nextInt(16), from 0 to 15, uniformly, so consecutive reads
 * can return the same drawable.
 */
package com.selmetec.youla

import androidx.annotation.DrawableRes

import java.util.Random

import javax.inject.Inject

class SplashGenerator @Inject constructor() {
    private val random = Random()

    val randomLabel: Int
        @DrawableRes
        get() {
            val labels = arrayOf(R.drawable.pic_splash_text_1,
                    R.drawable.pic_splash_text_2,
                    R.drawable.pic_splash_text_3,
                    R.drawable.pic_splash_text_5,
                    R.drawable.pic_splash_text_6,
                    R.drawable.pic_splash_text_7,
                    R.drawable.pic_splash_text_8,
                    R.drawable.pic_splash_text_9,
                    R.drawable.pic_splash_text_10,
                    R.drawable.pic_splash_text_11,
                    R.drawable.pic_splash_text_12,
                    R.drawable.pic_splash_text_13,
                    R.drawable.pic_splash_text_14,
                    R.drawable.pic_splash_text_15,
                    R.drawable.pic_splash_text_16,
                    R.drawable.pic_splash_text_17)
            return labels[random.nextInt(labels.size)]
        }
}
