/*
 * A ServiceEvent that passes resource ids rather than resolved texts for a dialog's title, message
 * and icon.
 */
package com.selmetec.youla.models.events

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selmetec.youla.models.ServiceEvent

class ShowPermissionForeverDeniedDialog(
    @StringRes val titleId: Int,
    @StringRes val messageId: Int,
    @DrawableRes val iconRes: Int
) : ServiceEvent
