/*
 * Runs one push input through a fixed pipeline: an input interceptor, filtering, mapping to a Push
 * and then a PushHandleChain, followed by the validate, performance, override, load, action,
 * counter and display interceptors. Each interceptor receives the chain returned by the previous
 * one. Analytics are reported after the key stages. If a filter rejects the input or the override
 * handler takes the push, the Maybe ends empty and the Completable just completes. Errors are
 * logged and still reach the subscriber.
 */
package com.selmetec.youla.base.push.domain.interactor

import com.selmetec.youla.base.push.analytics.PushAnalytics
import com.selmetec.youla.base.push.data.model.Push
import com.selmetec.youla.base.push.data.model.PushHandleChain
import com.selmetec.youla.base.push.data.model.PushInput
import com.selmetec.youla.base.push.domain.filter.PushInputFilter
import com.selmetec.youla.base.push.domain.interceptor.PushInterceptorFactory
import com.selmetec.youla.base.push.domain.mapper.PushMapper
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class PushInteractorImpl @Inject constructor(
        private val interceptorFactory: PushInterceptorFactory,
        private val inputFilter: PushInputFilter,
        private val analytics: PushAnalytics,
        private val mapper: PushMapper
) : PushInteractor {
    override fun handle(input: PushInput): Completable {
        // Interceptors are fetched from the factory once per call to handle, at call time rather
        // than at subscription.
        val inputInterceptor = interceptorFactory.input
        val validateInterceptor = interceptorFactory.validate
        val performanceInterceptor = interceptorFactory.perfomansParam
        val loadInterceptor= interceptorFactory.load
        val actionInterceptor = interceptorFactory.action
        val counterInterceptor = interceptorFactory.counter
        val displayInterceptor = interceptorFactory.display

        // fromCallable defers the pipeline, so no interceptor or analytics call runs until the
        // returned Completable is subscribed.
        return Single.fromCallable { input }
                .map(inputInterceptor::intercept)

                .filter(inputFilter::test)

                .doOnSuccess(::reportAccept)
                .doOnSuccess(::reportEmptyInput)
                .filter(::isNotEmpty)

                .map(mapper::mapInput)
                .doOnSuccess(::reportReceiveSuccess)

                .map(mapper::mapChain)

                .map(validateInterceptor::intercept)
                .map(performanceInterceptor::intercept)
                .flatMap(this::handleOverride)

                .doOnSuccess(::reportValidate)

                .map(loadInterceptor::intercept)
                .doOnSuccess(::reportLoad)

                .map(actionInterceptor::intercept)

                .map(counterInterceptor::intercept)

                .map(displayInterceptor::intercept)
                .doOnSuccess(::reportDisplay)
                .doOnError(Timber::e)
                .ignoreElement()
    }

    private fun reportAccept(input: PushInput) = analytics.accept(input.payload)
    private fun reportReceiveSuccess(push: Push) = analytics.receiveSuccess(push.custom)
    private fun reportValidate(chain: PushHandleChain) = if (chain.validateSuccess) {
        analytics.validateSuccess(chain.push.custom)
    } else {
        analytics.validateFail(chain.push.custom)
    }

    private fun reportLoad(chain: PushHandleChain) = if (chain.loadSuccess) {
        analytics.loadSuccess(chain.push.custom)
    } else {
        analytics.loadFail(chain.push.custom)
    }

    private fun reportDisplay(chain: PushHandleChain) = if (chain.displaySuccess) {
        analytics.displaySuccess(chain.push.custom)
    } else {
        analytics.displayFail(chain.push.custom)
    }

    private fun reportEmptyInput(input: PushInput) {
        if (input.isEmpty()) analytics.receiveFail()
    }

    // A push taken over by the override handler ends the chain here.
    private fun handleOverride(chain: PushHandleChain): Maybe<PushHandleChain> {
        return with(interceptorFactory.overrideInteractorFactory) {
            if (canHandle(chain)) {
                handle(chain)
                // The result of handle is not used; returning empty is what stops the rest of the
                // pipeline for this push.
                Maybe.empty<PushHandleChain>()
            }
            else Maybe.just(chain)
        }
    }

    private fun isNotEmpty(input: PushInput): Boolean {
        return !input.isEmpty()
    }
}
