/*
 * Turns incoming action parameters into a feed-opening action. It claims inputs whose screen is 4
 * or 5 or whose filter parameters are valid, builds a Filter from those parameters synchronously,
 * and wraps it in a main or search feed action.
 */
package com.selmetec.youla.impl.internal.domain

import com.selmetec.youla.base.action.api.ActionFactory
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.base.utils.ktx.oneOf
import com.selmetec.youla.filters.api.domain.action.MainFeedAction
import com.selmetec.youla.filters.api.domain.action.SearchFeedAction
import com.selmetec.youla.impl.dependencies.FilterBuilder
import javax.inject.Inject
import javax.inject.Provider

class FilterActionFactory @Inject constructor(
    private val filterCreatorProvider: Provider<FilterBuilder>
) : ActionFactory {
    private fun ActionParams.hasCorrectFilter() = filterParams.isCorrect

    override fun addChild(factory: ActionFactory) {
        super.addChild(factory)
    }

    /**
     * && binds tighter than ||, so this reads as (hasScreen and screen is 4 or 5) or a correct
     * filter; a correct filter alone is enough even without a screen.
     */
    override fun canHandle(input: ActionFactory.Input) =
        input.params.hasScreen
            && input.params.screen.oneOf(4, 5)
            || input.params.hasCorrectFilter()

    override fun get(input: ActionFactory.Input): Action {
        val filterBuilder = filterCreatorProvider.get()
        val route = input.params.screen
        return try {
            // blockingGet waits for the builder's result on the calling thread; any Exception it
            // throws yields a DefaultAction instead.
            val filter = filterBuilder.build(input.params.filterParams).blockingGet()
            // 5 opens the main feed, 4 and any other screen open the search feed
            when (route) {
                5 -> MainFeedAction(filter)
                4 -> SearchFeedAction(filter)
                else -> SearchFeedAction(filter) // Важно вернуть что-то
            }
        } catch (th: Exception) {
            DefaultAction()
        }
    }
}
