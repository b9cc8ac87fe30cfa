/*
 * Declares the application-level DI component that exposes session storage as a separate read-only
 * and write-only repository. The companion also offers a no-op STUB component and a STUB_FACTORY
 * that builds it. The stub keeps no state: reads return empty lists and UserId.DEFAULT, and every
 * write or observer call does nothing.
 */
package com.vk.superapp.sessionmanagment.api.domain.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.dto.common.id.UserId
import com.vk.superapp.sessionmanagment.api.domain.Session
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionWriteOnlyRepository
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionsChangeData
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionsObserver

/**
 * DI-компонент уровня приложения.
 */
interface SessionManagementComponent : ApplicationPermanentDiComponent {
    val readOnlyRepository: SessionReadOnlyRepository
    val writeOnlyRepository: SessionWriteOnlyRepository

    companion object {
        /**
         * Both public getters return private instances created once with the companion, so every
         * caller of STUB gets the same component object.
         */
        val STUB: SessionManagementComponent get() = stubComponent
        val STUB_FACTORY: DiComponentFactory<SessionManagementComponent> get() = stubFactory

        private val stubComponent: SessionManagementComponent = object : SessionManagementComponent {
            // The custom getter evaluates the object expression on each access, so each read of
            // readOnlyRepository yields a new stateless instance and two reads are never
            // identical.
            override val readOnlyRepository: SessionReadOnlyRepository
                get() = object : SessionReadOnlyRepository {
                    // Returns UserId.DEFAULT no matter what was written, since nothing is stored.
                    override val currentUserId: UserId
                        get() = UserId.DEFAULT

                    override fun getRelatedSessions(masterSession: Session.Authorized): List<Session.Authorized.Related> {
                        return emptyList()
                    }

                    // Observers are not kept, so notifySessionsChanged below has no one to reach.
                    override fun addSessionsObserver(sessionsObserver: SessionsObserver) {
                    }

                    override fun removeSessionsObserver(sessionsObserver: SessionsObserver) {
                    }

                    override fun notifySessionsChanged(sessionsChangeData: SessionsChangeData) {
                    }

                    override val sessions: List<Session>
                        get() = emptyList()

                    override fun warmUp() {
                    }

                }

            // This is also a new instance on each access. Every write is dropped, so a later read
            // through readOnlyRepository still returns empty lists.
            override val writeOnlyRepository: SessionWriteOnlyRepository
                get() = object : SessionWriteOnlyRepository {
                    override fun addSession(session: Session, addToEnd: Boolean) {
                    }

                    override fun removeSession(session: Session) {
                    }

                    override fun updateSession(
                        oldSession: Session,
                        newSession: Session
                    ) {
                    }

                    override fun addRelatedSessions(
                        masterSession: Session.Authorized,
                        relatedSessions: List<Session.Authorized.Related>,
                        addToEnd: Boolean
                    ) {
                    }

                }
        }

        private val stubFactory: DiComponentFactory<SessionManagementComponent> =
            object : DiComponentFactory<SessionManagementComponent> {
                // Ignores the provider and returns the shared stubComponent, so every component
                // this factory creates is that one object.
                override fun createComponent(provider: DiComponentProvider) = stubComponent
            }
    }
}
