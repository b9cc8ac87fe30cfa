/*
 * Lets callers show or hide the progress view in a layout binding by setting a Boolean.
 */
package ru.albenix.amru.utils

import android.view.View.GONE
import android.view.View.VISIBLE
import ru.albenix.amru.databinding.LayoutProgressViewBinding

var LayoutProgressViewBinding.visible: Boolean
    get() = tlpvProgress.visibility == VISIBLE
    set(value) {
        // False uses GONE, not INVISIBLE, so the hidden view takes no layout space; the getter
        // reads INVISIBLE as false.
        tlpvProgress.visibility = if(value) VISIBLE else GONE
    }
