package com.vk.mvi.boot

/**
 * DslMarker stops nested builder blocks from implicitly calling the outer builder's members.
 */
@DslMarker
annotation class BootstrapperBuilderDsl
