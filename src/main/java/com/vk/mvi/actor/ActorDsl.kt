/*
 * Declares a Kotlin @DslMarker annotation used on the top-level actor builder functions.
 */
package com.vk.mvi.actor

@DslMarker
annotation class ActorDsl
