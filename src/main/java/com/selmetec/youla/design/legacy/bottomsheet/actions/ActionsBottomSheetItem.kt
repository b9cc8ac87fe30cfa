/*
 * Row data for the legacy action dialog: an icon resource and its display text.
 */
package com.selmetec.youla.design.legacy.bottomsheet.actions

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

@Deprecated("Use ActionSheetItem with ActionSheetComponent")
class ActionsBottomSheetItem(
    @DrawableRes val iconId: Int,
    val text: String
) {
    /**
     * Resolves the string resource once, at this point; the stored text never updates afterwards.
     */
    constructor(
        resources: Resources,
        @DrawableRes iconId: Int,
        @StringRes textId: Int
    ) : this(iconId, resources.getString(textId))
}
