/*
 * DslMarker annotation that keeps outer builder receivers out of nested blocks.
 */
package com.vk.mvi.middleware

@DslMarker
public annotation class MiddlewareBuilderDsl
