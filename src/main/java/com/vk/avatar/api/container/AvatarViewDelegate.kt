/*
 * Implementations hand out an Android View through the view property.
 */
package com.vk.avatar.api.container

import android.view.View

interface AvatarViewDelegate {
    val view: View
}
