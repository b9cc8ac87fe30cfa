/*
 * Maps an activity to its analytics screen: the video selfie activity gives VideoScreen, any other
 * activity Screen.Other.
 */
package com.ixrevan.sns.camera.video.presentation

import android.app.Activity
import com.ixrevan.sns.core.analytics.Screen

internal fun getScreenByActivity(activity: Activity) : Screen {
    return when (activity) {
        is SNSVideoSelfieActivity -> Screen.VideoScreen
        else -> Screen.Other
    }
}
