/*
 * Enumerates two auth states, each with a fixed integer id.
 */
package com.selmetec.youla.analitycs

enum class AuthType(val id: Int) {
    AUTHORIZED(1),
    AFTER_LOGIN(2)
}
