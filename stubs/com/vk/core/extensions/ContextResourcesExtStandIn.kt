// Stand-in for the maker's core library context resource extension in com.vk.core.extensions (the maker's own SDK): a string array by id.
@file:JvmName("ContextResourcesExtStandIn")

package com.vk.core.extensions

import android.content.Context
import androidx.annotation.ArrayRes

fun Context.getStringArray(@ArrayRes id: Int): Array<String> = resources.getStringArray(id)
