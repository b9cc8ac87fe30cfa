/*
 * Declares the DI component that exposes the multi-account router, repository, analytics and
 * pin-code event subscriber. It also offers a stub factory whose components fill each slot with
 * that type's STUB. STUB_FACTORY and STUB are both getters, so each read builds a new object, and
 * each createComponent call makes a new stub component.
 */
package com.vk.superapp.multiaccount.api

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import io.reactivex.rxjava3.core.Observable

interface MultiAccountComponent : ApplicationPermanentDiComponent {

    val router: MultiAccountRouter
    val repository: MultiAccountRepository
    val analytics: MultiAccountAnalytics
    val relatedPinCodeEventsSubscriber: MultiAccountRelatedPinCodeEventsSubscriber

    companion object {

        /**
         * Each read builds a new factory, and every createComponent call then reads the STUB
         * getter again, so callers never share one stub component.
         */
        val STUB_FACTORY: DiComponentFactory<MultiAccountComponent>
            get() = object : DiComponentFactory<MultiAccountComponent> {
                override fun createComponent(provider: DiComponentProvider): MultiAccountComponent = STUB
            }

        // A new stub component is created on every access
        private val STUB: MultiAccountComponent
            get() = object : MultiAccountComponent {
                override val router: MultiAccountRouter = MultiAccountRouter.STUB
                override val repository: MultiAccountRepository = MultiAccountRepository.STUB
                override val analytics: MultiAccountAnalytics = MultiAccountAnalytics.STUB
                // Unlike the three stored properties above, this getter creates a new subscriber
                // on each read; its stream completes at once and emits no event.
                override val relatedPinCodeEventsSubscriber: MultiAccountRelatedPinCodeEventsSubscriber
                    get() = object : MultiAccountRelatedPinCodeEventsSubscriber {
                        override fun subscribeToLkEvents(): Observable<RelatedPinCodeEvents> = Observable.empty()
                    }
            }
    }
}
