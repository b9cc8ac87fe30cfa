/*
 * Row model pairing an action value with its icon drawable and label text.
 */
package com.selmetec.youla.views.bottomsheet

import android.graphics.drawable.Drawable

class BottomAction<T : Any> (val action: T, val iconRes: Drawable, val labelText: CharSequence)
