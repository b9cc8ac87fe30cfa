/*
 * Default drawable lookup that resolves every resource id to null.
 */
package com.selmetec.youla.base.image_loader.impl_picasso

import android.graphics.drawable.Drawable

internal val NullDrawableFunction: (Int) -> Drawable? = { null }
