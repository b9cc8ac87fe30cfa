/*
 * Holds one action row's icon resource and label. The Resources constructor resolves the string
 * resource once, at construction, so text keeps that resolved value from then on.
 */
package com.selmetec.youla.bottom_sheets.actions

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class ActionsBottomSheetItem {

    @DrawableRes
    val iconId: Int
    val text: String

    constructor(resources: Resources, @DrawableRes iconId: Int, @StringRes textId: Int) {
        this.iconId = iconId
        this.text = resources.getString(textId)
    }

    constructor(@DrawableRes iconId: Int, text: String) {
        this.iconId = iconId
        this.text = text
    }
}
