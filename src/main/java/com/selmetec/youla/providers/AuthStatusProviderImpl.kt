/*
 * Tracks authorisation state: status changes flow through a BehaviorProcessor fed by
 * updateAuthStatus, while isAuthorised and isCurrentUser read the account cache, which is resolved
 * only on first use.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.utils.ktx.isAnonUser
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.repository.AccountCache
import com.selmetec.youla.domain.provider.AuthStatus
import com.selmetec.youla.domain.provider.AuthStatusProvider
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class AuthStatusProviderImpl @Inject constructor(
    private val accountCacheProvider: Provider<AccountCache>,
    private val yExecutors: YExecutors,
) : AuthStatusProvider {
    /**
     * Defers Provider.get until the cache is first needed, and lazy's default mode makes that
     * first resolution synchronized across threads.
     */
    private val accountCacheLazy = lazy(accountCacheProvider::get)
    /**
     * Created empty, so subscribers receive nothing until the first updateAuthStatus; after that
     * each new subscriber gets the latest status at once.
     */
    private val authStatusProcessor = BehaviorProcessor.create<AuthStatus>()

    private val accountCache: AccountCache
        get() = accountCacheLazy.value

    override fun getAuthStatusChanges(): Flowable<AuthStatus> = authStatusProcessor

    fun updateAuthStatus(status: AuthStatus) {
        // The emission goes through doOnMain instead of running on the caller's thread.
        yExecutors.doOnMain(
            { authStatusProcessor.onNext(status) }
        )
    }

    override fun isAuthorised(): Boolean = with(accountCache) {
        authToken != null && !userId.isAnonUser()
    }

    /**
     * A matching id still gives false when the session is not authorised.
     */
    override fun isCurrentUser(userId: String?): Boolean = isAuthorised() && accountCache.userId == userId
}
