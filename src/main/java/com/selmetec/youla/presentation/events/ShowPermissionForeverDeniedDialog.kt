/*
 * Service event holding two string resource ids and one drawable id, as the resource annotations
 * enforce.
 */
package com.selmetec.youla.presentation.events

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class ShowPermissionForeverDeniedDialog(
    @StringRes val titleId: Int,
    @StringRes val messageId: Int,
    @DrawableRes val iconRes: Int
) : ServiceEvent
