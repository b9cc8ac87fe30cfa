// Stand-in for the maker's core UI view extension in function form, com.vk.core.ui.ext.setHeight(view, height): the same as view.setHeight(height).
@file:JvmName("SetHeightStandIn")

package com.vk.core.ui.ext

import android.view.View

fun setHeight(view: View, height: Int) = view.setHeight(height)
