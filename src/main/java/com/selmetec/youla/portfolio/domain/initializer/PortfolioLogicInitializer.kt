/*
 * Turns portfolio update results into store actions. When the environment is initialized, it
 * registers a task keyed "update_interactor" on the stream from subscribeToUpdatePortfolio. Each
 * emitted result goes to handleUpdateResult together with the receiving environment, and the
 * initial state is not read.
 */
package com.selmetec.youla.portfolio.domain.initializer

import com.selmetec.youla.base.utils.rx.emptyConsumer
import com.selmetec.youla.portfolio.domain.UpdatePortfolioInteractor
import com.selmetec.youla.portfolio.domain.action.PortfolioAction
import com.selmetec.youla.portfolio.domain.action.PortfolioInternalAction
import com.selmetec.youla.portfolio.domain.model.PortfolioState
import selletor.reduktor.core.Environment
import selletor.reduktor.core.Initializer
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import javax.inject.Inject

class PortfolioLogicInitializer @Inject constructor(
        private val updatePortfolioInteractor: UpdatePortfolioInteractor
) : Initializer<PortfolioAction, PortfolioState> {

    private fun handleUpdateResult(
            environment: Environment<PortfolioAction>,
            result: UpdatePortfolioInteractor.UpdatePortfolioResult
    ) {
        // A Success result is posted with its portfolio and an Error result with its throwable, so
        // a failed update reaches the reducer as an ordinary action instead of ending the stream.
        // Because this is a when statement, a result of any other subtype posts nothing.
        when (result) {
            is UpdatePortfolioInteractor.UpdatePortfolioResult.Success -> environment.actions.post(
                    PortfolioInternalAction.UpdatePortfolio.Success(result.portfolio)
            )

            is UpdatePortfolioInteractor.UpdatePortfolioResult.Error -> environment.actions.post(
                    PortfolioInternalAction.UpdatePortfolio.Error(result.throwable)
            )
        }
    }

    override fun Environment<PortfolioAction>.invoke(initialState: PortfolioState) {
        tasks.set(
                "update_interactor",
                updatePortfolioInteractor.subscribeToUpdatePortfolio()
                        .toTask(
                                { handleUpdateResult(this@invoke, it) },
                                emptyConsumer()
                        )
        )
    }
}
