package com.selmetec.youla.domain.provider

import io.reactivex.Flowable

interface AuthStatusProvider {
    fun isAuthorised(): Boolean
    /**
     * Emits each new status, while isAuthorised answers synchronously for the current one.
     */
    fun getAuthStatusChanges(): Flowable<AuthStatus>
}
