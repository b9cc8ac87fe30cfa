/*
 * Defines a Compose semantics key named "image" and a String property delegating to it.
 */
package com.vk.core.view.components

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val imagePropertyKey = SemanticsPropertyKey<String>("image")

var SemanticsPropertyReceiver.image by imagePropertyKey
