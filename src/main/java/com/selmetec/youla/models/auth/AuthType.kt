/*
 * Sign-in methods; AuthData parcels an entry by its name.
 */
package com.selmetec.youla.models.auth

enum class AuthType {
    OK,
    VK,
    MAIL_ID,
    PHONE,
    UNKNOWN
}
