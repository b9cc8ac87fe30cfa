/*
 * Lazily builds one shared medium sans-serif typeface for badge text.
 */
package com.selmetec.youla.store.presentation.drawable

import android.graphics.Typeface

internal val TYPE_FACE_MEDIUM: Typeface by lazy {
    Typeface.create("sans-serif-medium", Typeface.NORMAL)
}
