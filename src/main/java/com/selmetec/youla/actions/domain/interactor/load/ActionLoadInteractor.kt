package com.selmetec.youla.actions.domain.interactor.load

import com.selmetec.youla.actions.ActionParams
import com.selmetec.youla.actions.domain.model.LoadResult
import com.selmetec.youla.analitycs.Source

/**
 * Loads extra data for an action; success is reported apart from the returned info.
 */
internal fun interface ActionLoadInteractor {
    fun loadAdditionalInfo(input: Input): LoadResult

    /**
     * Контейнер для параметров загрузки экшенов
     *
     * @param params параметры экшена из диплинка
     * @param isValid валиден ли экшен
     */
    class Input(
        val params: ActionParams,
        val isValid: Boolean,
        val source: Source = Source(Source.Screen.DEFAULT)
    )
}
