/*
 * Enumerates the sign-in kinds an AuthData can carry, including UNKNOWN.
 */
package com.selmetec.youla.data.model.auth

enum class AuthType {
    OK,
    VK,
    PHONE,
    LOGIN,
    UNKNOWN,
    MAIL_ID
}
