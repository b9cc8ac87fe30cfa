/*
 * Declares how an Action is built from an Input that bundles the params with a validity flag,
 * extra info, a load flag and an analytics source.
 */
package com.selmetec.youla.base.action.api

import androidx.annotation.WorkerThread
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.action.api.model.base.ActionAdditionalInfo
import com.selmetec.youla.base.action.api.model.base.ActionParams

/**
 * Отвечает за формирование Action.
 */
interface ActionFactory {
    @WorkerThread
    fun get(input : Input) : Action

    /**
     * Defaults to false, so an implementation claims an input only if it overrides this.
     */
    fun canHandle(input : Input) : Boolean = false

    /**
     * The default calls error(), which throws IllegalStateException, so only implementations that
     * override this accept children.
     */
    fun addChild(factory: ActionFactory) {
        error("not implemented addChild in $this")
    }

    class Input @JvmOverloads constructor(
            val params: ActionParams,
            val isValid : Boolean = true,
            val additionalInfo: ActionAdditionalInfo = ActionAdditionalInfo.Empty,
            val shouldLoadInfo : Boolean = true,
            val source: Source = Source(Source.Screen.DEFAULT)
    )
}
