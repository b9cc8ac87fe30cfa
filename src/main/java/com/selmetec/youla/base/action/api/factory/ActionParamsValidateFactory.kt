/*
 * Supplies ValidateInteractor instances: one picked for given ActionParams, plus generic
 * validators named skip and auth for any type T.
 */
package com.selmetec.youla.base.action.api.factory

import com.selmetec.youla.base.action.api.ValidateInteractor
import com.selmetec.youla.base.action.api.model.base.ActionParams

/**
 * Фабрика для создания ValidateInteractor на основе ActionParams.
 */
interface ActionParamsValidateFactory {
    fun get(params: ActionParams): ValidateInteractor<ActionParams>

    fun <T> skip(): ValidateInteractor<T>

    fun <T> auth(): ValidateInteractor<T>
}
