/*
 * Two-valued login state: an authorized user or an anonymous session.
 */
package com.selmetec.youla.network

enum class AuthStatus {
    AUTHORIZED,
    ANON
}
