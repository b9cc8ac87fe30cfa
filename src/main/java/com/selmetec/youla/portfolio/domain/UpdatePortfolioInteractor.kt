/*
 * Sends portfolio create and edit requests to the repository and republishes each outcome as a
 * success or error result. Callers push portfolios through updatePortfolio into a processor, which
 * the pipeline built by subscribeToUpdatePortfolio consumes on the work scheduler. A shared atomic
 * flag decides whether each request is a create or an edit. The flag is set on each subscription
 * and cleared by a successful create or by submitting a non-fake portfolio.
 * subscribeToUpdatePortfolio must run first, since a publish processor drops items that arrive
 * with no subscriber.
 */
package com.selmetec.youla.portfolio.domain

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.portfolio.data.PortfolioRepository
import com.selmetec.youla.portfolio.domain.model.Portfolio
import com.selmetec.youla.portfolio.domain.provider.PortfolioAnalyticsProvider

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

@ActivityScope
class UpdatePortfolioInteractor @Inject constructor(
        private val portfolioRepository: PortfolioRepository,
        private val schedulersFactory: SchedulersFactory,
        private val portfolioAnalytics: PortfolioAnalyticsProvider
) {
    /**
     * Every pipeline feeds this same processor, so subscribers of an earlier returned Flowable
     * keep receiving results after a resubscription.
     */
    private val resultProcessor: PublishProcessor<UpdatePortfolioResult> =
            PublishProcessor.create<UpdatePortfolioResult>()
    private val portfolioProcessor: PublishProcessor<Portfolio> = PublishProcessor.create<Portfolio>()
    /**
     * Read twice per request: once when the item is tagged, and again inside createOrEdit when the
     * request actually runs.
     */
    private val creatingPortfolio: AtomicBoolean = AtomicBoolean(true)
    /**
     * Kept so a later subscribeToUpdatePortfolio call can dispose the previous pipeline before
     * building a new one.
     */
    private var subscription: Disposable? = null

    /**
     * A fake portfolio leaves the flag as it is, so it can still take the create path; a real one
     * switches later requests to editing.
     */
    fun updatePortfolio(portfolio: Portfolio) {
        if (!portfolio.isFake) {
            creatingPortfolio.set(false)
        }
        portfolioProcessor.onNext(portfolio)
    }

    fun subscribeToUpdatePortfolio(): Flowable<UpdatePortfolioResult> {
        subscription?.dispose()
        // Resets to creating for every new pipeline, even if an earlier pipeline already created
        // the portfolio.
        creatingPortfolio.set(true)
        // While the portfolio is not created yet, requests are queued one after another;
        // afterwards only the latest edit request is kept.
        val taggedPortfolioFlowable: Flowable<Pair<Portfolio, Boolean>> = portfolioProcessor
                .observeOn(schedulersFactory.work)
                .onBackpressureBuffer()
                .map { it to creatingPortfolio.get() }
        // Both branches share one source; the flag is read once per item and each branch
        // routes on that reading.
        subscription = taggedPortfolioFlowable
                .publish<UpdatePortfolioResult> { tagged ->
                    val creatingPortfolioFlowable: Flowable<UpdatePortfolioResult> = tagged
                            .filter { it.second }
                            .map { it.first }
                            .concatMap(this::updatePortfolioFlowable)

                    val editingPortfolioFlowable: Flowable<Portfolio> = tagged
                            .filter { !it.second }
                            .map { it.first }
                    // switchMap disposes an in-flight edit when a newer edit arrives, so only the
                    // last edit's result is emitted, while concatMap runs every create in turn.
                    Flowable.merge(creatingPortfolioFlowable, editingPortfolioFlowable.switchMap(this::updatePortfolioFlowable))
                }
                .subscribe { resultProcessor.onNext(it) }
        // When results arrive faster than the subscriber requests them, only the most recent
        // pending result is kept.
        return resultProcessor.onBackpressureLatest()
    }

    /**
     * Failures become Error results instead of terminating the stream, so one failed request does
     * not end the pipeline.
     */
    private fun updatePortfolioFlowable(portfolio: Portfolio): Flowable<UpdatePortfolioResult> =
            Single.defer { createOrEdit(portfolio) }
                    .map { toSuccess(it) }
                    .cast(UpdatePortfolioResult::class.java)
                    .onErrorReturn { toError(it)}
                    .toFlowable()

    /**
     * Uses the flag's value at the moment the deferred Single is subscribed, not the tag. For
     * example, with two queued creates, the first succeeds and clears the flag, so the second goes
     * to editPortfolio.
     */
    private fun createOrEdit(portfolio: Portfolio): Single<Portfolio> {
        return if (creatingPortfolio.get()) {
            portfolioRepository.createPortfolio(portfolio)
                    .doOnSuccess { createAndTrack(it) }
        } else {
            portfolioRepository.editPortfolio(portfolio)
                    .doOnSuccess { editAndTrack(it) }
        }
    }

    private fun isCreating(portfolio: Portfolio): Boolean {
        return creatingPortfolio.get()
    }

    private fun isNotCreating(portfolio: Portfolio): Boolean {
        return !creatingPortfolio.get()
    }

    /**
     * Clearing the flag here routes every later request to editing.
     */
    private fun createAndTrack(portfolio: Portfolio) {
        creatingPortfolio.set(false)
        portfolioAnalytics.createPortfolio(portfolio.category, portfolio.networkImageIds)
    }

    private fun editAndTrack(portfolio: Portfolio) {
        portfolioAnalytics.updatePortfolio(portfolio.category, portfolio.networkImageIds)
    }

    private fun toError(throwable: Throwable): UpdatePortfolioResult {
        return UpdatePortfolioResult.Error(throwable)
    }

    private fun toSuccess(portfolio: Portfolio): UpdatePortfolioResult.Success {
        return UpdatePortfolioResult.Success(portfolio)
    }

    sealed class UpdatePortfolioResult {
        class Success(val portfolio: Portfolio) : UpdatePortfolioResult()
        class Error(val throwable: Throwable) : UpdatePortfolioResult()
    }
}
