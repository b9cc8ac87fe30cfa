/*
 * Result callback for loading a LocalUser that does nothing with either the user or the error.
 */
package com.selmetec.youla

import com.selmetec.youla.models.LocalUser

import io.reactivex.functions.BiConsumer

internal object LoadUserResultHandler : BiConsumer<LocalUser, Throwable> {
    override fun accept(user: LocalUser?, e: Throwable?) {
        // игнорируем ошибку
    }
}
