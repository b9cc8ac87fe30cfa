/*
 * Mutable row data: the value reported on tap, its icon drawable and its label.
 */
package com.selmetec.youla.design.legacy.actions_bottomsheet

import android.graphics.drawable.Drawable

class BottomAction<T>(
    var action: T,
    var iconRes: Drawable,
    var labelText: CharSequence)
