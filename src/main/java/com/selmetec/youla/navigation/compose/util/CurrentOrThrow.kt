@file:JvmName("CurrentOrThrow")

package com.selmetec.youla.navigation.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The function form of currentOrThrow.
 */
@Composable
fun <T : Any> ProvidableCompositionLocal<T?>.getCurrentOrThrow(): T = currentOrThrow
