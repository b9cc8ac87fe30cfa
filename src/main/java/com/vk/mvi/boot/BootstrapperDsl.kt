package com.vk.mvi.boot

/**
 * DslMarker keeps bootstrapper DSL scopes apart, so outer receivers are not reached implicitly.
 */
@DslMarker
annotation class BootstrapperDsl
