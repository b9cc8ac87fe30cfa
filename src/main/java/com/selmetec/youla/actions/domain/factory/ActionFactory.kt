package com.selmetec.youla.actions.domain.factory

import androidx.annotation.WorkerThread
import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.ActionAdditionalInfo
import com.selmetec.youla.actions.ActionParams
import com.selmetec.youla.analitycs.Source

interface ActionFactory {
    /**
     * By default a factory claims no input; a factory that handles one must override this.
     */
    fun canHandle(input: Input) = false

    /**
     * Annotated for worker threads, so callers should not invoke it on the main thread.
     */
    @WorkerThread
    fun get(input: Input): Action

    /**
     * Only factories that hold children override this; every other one throws
     * IllegalStateException naming itself.
     */
    fun addChild(factory: ActionFactory) {
        throw IllegalStateException("not implemented addChild in $this")
    }


    /**
     * Контейнер для параметров создания экшенов
     *
     * @param params параметры экшена из диплинка
     * @param isValid валиден ли экшен
     * @param additionalInfo дополнительные данные для создания экшенов
     * @param shouldLoadInfo нужно ли загружать дополнительные данные через [ActionLoadInteractor]
     */
    class Input @JvmOverloads constructor(
        val params: ActionParams,
        val isValid: Boolean = true,
        val additionalInfo: ActionAdditionalInfo = ActionAdditionalInfo.Empty,
        val shouldLoadInfo: Boolean = true,
        val source: Source = Source(Source.Screen.DEFAULT)
    )
}
