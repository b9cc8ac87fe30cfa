/*
 * Declares a Kotlin @DslMarker annotation used on the actor builder DSL functions.
 */
package com.vk.mvi.actor

@DslMarker
annotation class ActorBuilderDsl
