/*
 * Builds feed actions from the filter parameters in action input. canHandle accepts input that has
 * screen 4 or 5, or any input whose filter params report themselves correct. get then builds a
 * Filter synchronously and wraps it as a main-feed action for screen 5, or as a search-feed action
 * for any other screen.
 */
package com.selmetec.youla.domain.factory

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.ActionParams
import com.selmetec.youla.actions.DefaultAction
import com.selmetec.youla.actions.domain.factory.ActionFactory
import com.selmetec.youla.filters.FilterBuilder
import com.selmetec.youla.filters.data.model.Filter
import com.selmetec.youla.filters.data.model.action.MainFeedAction
import com.selmetec.youla.filters.data.model.action.SearchFeedAction
import com.selmetec.youla.base.utils.ktx.oneOf
import javax.inject.Inject
import javax.inject.Provider

class FilterActionFactory @Inject constructor(
    private val filterBuilderProvider: Provider<FilterBuilder>
) : ActionFactory {

    /**
     * Because && binds tighter than ||, this reads as (hasScreen and the screen is 4 or 5) or
     * correct filter params.
     */
    override fun canHandle(input: ActionFactory.Input): Boolean = input.params.run {
        hasScreen && screen.oneOf(
            4,
            5
        ) || isFilterParamsCorrect(this)
    }

    override fun get(input: ActionFactory.Input): Action {
        val filterBuilder = filterBuilderProvider.get()
        val params = input.params
        val screen = params.screen

        return try {
            // blockingGet blocks the calling thread until the builder's result arrives, and any
            // exception it raises turns into DefaultAction below.
            val filter: Filter = filterBuilder.build(params.filterParams)
                .blockingGet()

            when (screen) {
                5 -> MainFeedAction(filter)

                else -> SearchFeedAction(filter)
            }
        } catch (t: Exception) {
            DefaultAction()
        }
    }

    private fun isFilterParamsCorrect(params: ActionParams): Boolean {
        val filterParams = params.filterParams
        return filterParams.isCorrect
    }
}
