/*
 * Feeds media upload events into the portfolio store. When the environment is initialized, it
 * registers a task keyed "media_upload" on the wrapper's updates stream. The stream is observed on
 * this instance's scheduler and turned into a Flowable with BUFFER backpressure, so no event is
 * dropped when the consumer lags. Each update is then posted as a
 * PortfolioInternalAction.MediaUpload action, and the initial state is not read.
 */
package com.selmetec.youla.portfolio.domain.initializer

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.emptyConsumer
import com.selmetec.youla.domain.provider.MediaUploadManagerProvider
import com.selmetec.youla.portfolio.domain.MediaUploadManagerWrapper
import com.selmetec.youla.portfolio.domain.action.PortfolioAction
import com.selmetec.youla.portfolio.domain.action.PortfolioInternalAction
import com.selmetec.youla.portfolio.domain.model.PortfolioState
import selletor.reduktor.core.Environment
import selletor.reduktor.core.Initializer
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.BackpressureStrategy
import javax.inject.Inject

class PortfolioGalleryInitializer @Inject constructor(
        private val mediaUploadManagerWrapper: MediaUploadManagerWrapper,
        schedulersFactory: SchedulersFactory
) : Initializer<PortfolioAction, PortfolioState> {

    /**
     * Created once per initializer instance, so all updates of this task are observed on the one
     * scheduler from createSingle.
     */
    private val updatesScheduler = schedulersFactory.createSingle()

    private fun postMediaUpload(
            environment: Environment<PortfolioAction>,
            action: MediaUploadManagerProvider.Action
    ) {
        environment.actions.post(
                PortfolioInternalAction.MediaUpload(action)
        )
    }

    override fun Environment<PortfolioAction>.invoke(initialState: PortfolioState) {
        tasks.set(
                "media_upload",
                mediaUploadManagerWrapper.updates
                        .observeOn(updatesScheduler)
                        .toFlowable(BackpressureStrategy.BUFFER)
                        .toTask(
                                { postMediaUpload(this@invoke, it) },
                                emptyConsumer()
                        )
        )
    }
}
