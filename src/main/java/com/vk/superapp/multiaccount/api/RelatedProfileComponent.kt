/*
 * Declares a DI component that exposes a session delegate and a resource provider. Its companion
 * supplies stub versions: a factory that builds a stub component, and that component's members
 * read back the stubs defined here.
 */
package com.vk.superapp.multiaccount.api

import androidx.annotation.VisibleForTesting
import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.dto.common.id.UserId
import com.vk.superapp.sessionmanagment.api.domain.Session
import io.reactivex.rxjava3.core.Observable

interface RelatedProfileComponent : ApplicationPermanentDiComponent {
    val relatedSessionDelegate: RelatedSessionSupportDelegate
    val userResourceProvider: UserResourceProvider

    companion object {
        /**
         * One shared instance. Both streams complete at once without emitting, so subscribers
         * receive no sessions.
         */
        private val stubSessionDelegate = object : RelatedSessionSupportDelegate {
            override fun loadRelatedSessions(userId: UserId): Observable<List<SessionWithExchangeToken>> = Observable.empty()

            override fun refreshSessions(): Observable<List<Session.Authorized>> = Observable.empty()
        }

        /**
         * Each read builds a new factory.
         */
        val STUB_FACTORY: DiComponentFactory<RelatedProfileComponent>
            get() = StubComponentFactory()

        @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
        val STUB_RESOURCE_PROVIDER: UserResourceProvider
            get() = StubUserResourceProvider()

        val STUB_SESSION_DELEGATE: RelatedSessionSupportDelegate
            get() = stubSessionDelegate
    }
}
