/*
 * Gives the friends API a factory returning the default-only implementation.
 */
@file:JvmName("FriendsServiceKt")

package com.vk.superapp.api.generated.friends

public fun FriendsService(): FriendsService = object : FriendsService {
}
