/*
 * Holds an optional token set by authorize and cleared by deauthorize, and lets actions subscribe
 * with a Boolean.
 */
package ru.albenix.amru.service

import ru.am.kutils.sugar.Action

interface IAuthorizer {
    val token: String?
    val isAuthorized: Boolean
    fun authorize(token: String)
    fun deauthorize()
    fun subscribe(action: Action<Boolean>)
}
