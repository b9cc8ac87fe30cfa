/*
 * Marker annotation placed on the top-level reducer and factory builder functions.
 */
package com.vk.mvi.reducer

@DslMarker
annotation class ReducerDsl
