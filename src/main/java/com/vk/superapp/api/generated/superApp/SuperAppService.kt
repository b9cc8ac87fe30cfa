package com.vk.superapp.api.generated.superApp

/**
 * Implements nothing itself, so every call runs the interface's default bodies.
 */
public fun SuperAppService(): SuperAppService = object : SuperAppService {}
