package com.selmetec.youla.domain.provider

import io.reactivex.Flowable

interface AuthStatusProvider {
    fun isAuthorised(): Boolean
    fun isCurrentUser(userId: String?): Boolean
    /**
     * Emits each new status, while isAuthorised answers synchronously for the current one.
     */
    fun getAuthStatusChanges(): Flowable<AuthStatus>

    /** Property form of getAuthStatusChanges() for callers that read it as a property. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val authStatusChanges: Flowable<AuthStatus> @JvmName("authStatusChangesProperty") get() = getAuthStatusChanges()
}
