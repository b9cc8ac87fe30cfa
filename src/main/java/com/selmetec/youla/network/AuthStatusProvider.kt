package com.selmetec.youla.network

/**
 * Negative and far from AUTHORIZED, so the two status values never collide.
 */
const val ANON = -404

const val AUTHORIZED = 2000

/**
 * The account's sign-in state as YAccountManager publishes it: [ANON] or [AUTHORIZED].
 */
interface AuthStatusProvider {
    fun isAuthorised(): Boolean

    fun getAuthStatusChanges(): io.reactivex.Flowable<Int>

    /** Property form of getAuthStatusChanges() for callers that read it as a property. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val authStatusChanges: io.reactivex.Flowable<Int> @JvmName("authStatusChangesProperty") get() = getAuthStatusChanges()
}
