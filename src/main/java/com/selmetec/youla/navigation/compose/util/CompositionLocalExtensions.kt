/*
 * Reads a nullable composition local and throws IllegalStateException when no non-null value is
 * provided.
 */
package com.selmetec.youla.navigation.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal

val <T : Any> ProvidableCompositionLocal<T?>.currentOrThrow: T @Composable get() = current
    ?: throw IllegalStateException("CompositionLocal is null")
