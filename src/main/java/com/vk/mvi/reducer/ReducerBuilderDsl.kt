/*
 * Marker annotation placed on the builder methods attach, reduce and canReduce.
 */
package com.vk.mvi.reducer

@DslMarker
annotation class ReducerBuilderDsl
