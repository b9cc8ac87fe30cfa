/*
 * Logout action that callers run as a function through its invoke operator.
 */
package com.selmetec.youla.interfaces

interface YLogout {
    operator fun invoke()
}
