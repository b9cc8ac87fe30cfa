/*
 * Creates a UsersService as an anonymous object that overrides no members.
 */
@file:JvmName("UsersServiceKt")

package com.vk.superapp.api.generated.users

public fun UsersService(): UsersService {
  return object : UsersService {
    
  }
}
