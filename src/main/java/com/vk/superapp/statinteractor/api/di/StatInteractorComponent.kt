package com.vk.superapp.statinteractor.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.statinteractor.api.domain.interactor.SessionStatInteractor

/**
 * DI component interface for statistics interactor.
 *
 * This interface defines the contract for the stat interactor component,
 * providing access to statistics-related services like [SessionStatInteractor].
 */
public interface StatInteractorComponent : ApplicationPermanentDiComponent {

    public val statInteractor: SessionStatInteractor

    public companion object {

        /**
         * Ignores the provider and always returns the single shared STUB, so every created
         * component is the same object.
         */
        public val STUB_FACTORY: DiComponentFactory<StatInteractorComponent> =
            object : DiComponentFactory<StatInteractorComponent> {
                override fun createComponent(provider: DiComponentProvider): StatInteractorComponent {
                    return STUB
                }
            }

        /**
         * Every send on this component discards its params, so nothing from it is ever recorded.
         */
        public val STUB: StatInteractorComponent = object : StatInteractorComponent {
            // A new no-op interactor is handed out on every access
            override val statInteractor: SessionStatInteractor
                get() = object : SessionStatInteractor {
                    override fun sendError(params: Map<String, String>) {
                        // no-op
                    }

                    override fun sendForDebug(params: Map<String, String>) {
                        // no-op
                    }

                    override fun sendWithCustomEventType(key: String, params: Map<String, String>) {
                        // no-op
                    }
                }
        }

    }

}
