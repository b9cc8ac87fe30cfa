@file:JvmName("StackContainerFragmentKt")

package com.selmetec.youla.navigation.fm.multi

import android.os.Bundle
import androidx.core.view.ViewCompat

/**
 * Bundle key for the stack index.
 */
internal const val ARG_INDEX = "arg_index"

// View id of the layout that holds each stack's fragments
internal val containerId = ViewCompat.generateViewId()

/**
 * The index is stored in arguments so it survives fragment recreation.
 */
fun createStackContainerFragment(index: Int): StackContainerFragment =
    StackContainerFragment().apply {
        arguments = Bundle().apply {
            putInt(ARG_INDEX, index)
        }
    }
