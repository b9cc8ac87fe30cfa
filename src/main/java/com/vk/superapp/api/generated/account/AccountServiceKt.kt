/*
 * Factory function returning an anonymous AccountService object that overrides no members.
 */
package com.vk.superapp.api.generated.account

fun AccountService(): AccountService = object : AccountService {
}
