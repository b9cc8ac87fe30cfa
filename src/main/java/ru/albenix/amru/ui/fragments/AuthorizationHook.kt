/*
 * One shared stateless instance; apply ignores its argument and returns immediately.
 */
package ru.albenix.amru.ui.fragments

import ru.am.kutils.sugar.Action
import ru.albenix.amru.model.User

/**
 * Пустое действие над пользователем.
 */
object AuthorizationHook : Action<User> {
    override fun apply(t: User) {

    }
}
