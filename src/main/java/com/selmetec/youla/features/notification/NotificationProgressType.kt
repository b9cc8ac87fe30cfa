/*
 * Kinds of progress notification, each naming the string resource used as its title.
 */
package com.selmetec.youla.features.notification

import androidx.annotation.StringRes

import com.selmetec.youla.R

enum class NotificationProgressType(@StringRes val idRes: Int) {
    IMAGE(R.string.download_image),
    VIDEO(R.string.download_video),
    RENDER(R.string.render_video)
}
