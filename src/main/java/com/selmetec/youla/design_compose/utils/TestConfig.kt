/*
 * Tags a Compose node with the app's resource-id prefix before the given tag.
 */
package com.selmetec.youla.design_compose.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

fun Modifier.testConfig(tag: String) = testTag("com.selmetec.youla:id/$tag")
