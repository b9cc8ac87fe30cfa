/*
 * Provides a factory returning an anonymous object that implements UxpollsService with no
 * overrides.
 */
package com.vk.superapp.api.generated.uxpolls

public fun UxpollsService(): UxpollsService = object : UxpollsService {}
