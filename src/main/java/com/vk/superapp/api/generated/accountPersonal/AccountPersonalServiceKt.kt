/*
 * Factory returning an anonymous AccountPersonalService that keeps all default method bodies.
 */
package com.vk.superapp.api.generated.accountPersonal

fun AccountPersonalService(): AccountPersonalService = object : AccountPersonalService {
}
