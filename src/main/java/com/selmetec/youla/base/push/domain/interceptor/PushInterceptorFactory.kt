/*
 * Gives the push pipeline each of its steps through injected Providers. The properties expose the
 * chain interceptors, the override interactor factory and the performance step. Only input is
 * typed for raw PushInput, and it is backed by the libverify interceptor.
 */
package com.selmetec.youla.base.push.domain.interceptor

import com.selmetec.youla.base.push.data.model.PushHandleChain
import com.selmetec.youla.base.push.data.model.PushInput
import com.selmetec.youla.base.push.di.Counters
import com.selmetec.youla.base.push.domain.interactor.factory.PushOverrideInteractorFactory
import javax.inject.Inject
import javax.inject.Provider

class PushInterceptorFactory @Inject constructor(
        private val validateProvider: Provider<ValidateInterceptor>,
        private val actionProvider: Provider<ActionInterceptor>,
        private val loadProvider: Provider<LoadInterceptor>,
        private val libverifyProvider: Provider<LibverifyInterceptor>,
        private val overrideProvider: Provider<PushOverrideInteractorFactory>,
        private val displayInterceptor: Provider<DisplayInterceptor>,
        @Counters private val counterInterceptor: Provider<Interceptor<PushHandleChain>>,
        private val performanceParamsInterceptor: Provider<PerformanceParamsInterceptor>
) {
    /**
     * Each getter calls get() on its Provider at every read. Whether repeated reads share one
     * instance depends on how that Provider is scoped.
     */
    val overrideInteractorFactory: PushOverrideInteractorFactory
        get() = overrideProvider.get()

    val validate: Interceptor<PushHandleChain>
        get() = validateProvider.get()

    val action: Interceptor<PushHandleChain>
        get() = actionProvider.get()

    val load: Interceptor<PushHandleChain>
        get() = loadProvider.get()

    /**
     * Backed by whatever is bound under the Counters qualifier; no concrete class is named here.
     */
    val counter: Interceptor<PushHandleChain>
        get() = counterInterceptor.get()

    val display: Interceptor<PushHandleChain>
        get() = displayInterceptor.get()

    /**
     * Typed as the concrete class rather than as Interceptor<PushHandleChain>.
     */
    val perfomansParam: PerformanceParamsInterceptor
        get() = performanceParamsInterceptor.get()

    val input: Interceptor<PushInput>
        get() = libverifyProvider.get()
}
