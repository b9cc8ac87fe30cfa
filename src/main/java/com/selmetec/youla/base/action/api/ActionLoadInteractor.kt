/*
 * A functional interface that loads a LoadResult for action params, given a validity flag and a
 * source that defaults to the DEFAULT screen.
 */
package com.selmetec.youla.base.action.api

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.base.action.api.model.base.LoadResult

fun interface ActionLoadInteractor {

    fun loadAdditionalInfo(input : Input) : LoadResult

    class Input(
            val params: ActionParams,
            val isValid: Boolean,
            val source : Source = Source(Source.Screen.DEFAULT)
    )
}
