/*
 * Stub component that reads the companion stubs: one shared session delegate, and a new resource
 * provider on each read.
 */
package com.vk.superapp.multiaccount.api

internal class StubProfileComponent : RelatedProfileComponent {
    override val relatedSessionDelegate: RelatedSessionSupportDelegate
        get() = RelatedProfileComponent.STUB_SESSION_DELEGATE
    override val userResourceProvider: UserResourceProvider
        get() = RelatedProfileComponent.STUB_RESOURCE_PROVIDER
}
