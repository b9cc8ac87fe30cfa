/*
 * Factory that returns a new anonymous IdentityService with no overridden members.
 */
package com.vk.superapp.api.generated.identity

fun IdentityService(): IdentityService = object : IdentityService {}
