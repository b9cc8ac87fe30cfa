/*
 * Keeps the signed-in user, its ids, auth token and JWT in memory, in shared preferences and in a
 * system account, and hands them out through lookup chains. Each chain is given its caches from
 * the in-memory reference outward, and its last lambda writes a found value back into that
 * reference. set stores the entity, writes its ids to every layer, checks the token and then emits
 * the user to subscribers. clear wipes the same layers and removes the system account. Writers and
 * the JWT getter are synchronized on this instance.
 */
package com.selmetec.youla.features.user.data

import android.accounts.Account
import android.accounts.AccountManager
import android.content.SharedPreferences
import android.os.Handler
import com.selmetec.youla.base.cache.Cache
import com.selmetec.youla.base.cache.ReferenceCache
import com.selmetec.youla.base.cache.SpStringCache
import com.selmetec.youla.utils.ktx.ensureId
import com.selmetec.youla.utils.ktx.isAnonUser
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.data.repository.AccountCache
import com.selmetec.youla.data.repository.cache.AccountManagerCache
import com.selmetec.youla.data.repository.cache.CacheChain
import com.selmetec.youla.utils.issues.AccountCacheSource
import com.selmetec.youla.utils.issues.InvalidTokenException
import com.selmetec.youla.utils.issues.PhoneVerificationIssue
import com.selmetec.youla.utils.issues.TokenChangedException
import com.selmetec.youla.utils.timber.ErrorReportHolder
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

class AccountCacheImpl(
    private val accountManager: AccountManager,
    private val handler: Handler,
    sp: SharedPreferences,
    type: String,
    private val errorReportHolder: ErrorReportHolder
) : AccountCache {
    /**
     * Current user entity; the "local" caches below read their ids from it.
     */
    private val user = AtomicReference<UserEntity?>()
    private val accountRef = ReferenceCache<Account>(null)
    private val userProcessor: BehaviorProcessor<UserEntity?> = BehaviorProcessor.create()
    private val jwtProcessor: PublishProcessor<JSONObject> = PublishProcessor.create()
    private val prefs: SharedPreferences = sp
    private val accountType: String = type

    init {
        // An existing system account is reused only while a token is stored
        accountManager.getAccountsByType(accountType).let { accounts ->
            if (accounts.isNotEmpty() && prefs.contains("stk")) {
                // Only the first account of this type is used.
                accountRef.ref = accounts[0]
            }
        }
    }

    private val userIdRef = ReferenceCache<String?>(null)
    /**
     * Read-only view of the current user's id; put does nothing, and it counts as cached only
     * while isAnonUser is false for that id.
     */
    private val localUserIdCache = object : Cache<String?> {
        override fun cache(): String? {
            return user.get()?.id
        }

        override fun put(value: String?) {}

        override fun isInCache() = !user.get()?.id.isAnonUser()
    }
    private val accountManagerUikCache = AccountManagerCache(accountRef, accountManager, accountType, "uik")
    private val userUikCache = SpStringCache(prefs, "user_uik", false)
    /**
     * Whatever id the chain settles on goes through ensureId.
     */
    private val userIdChain = CacheChain(
        listOf(userIdRef, localUserIdCache, userUikCache, accountManagerUikCache),
        { it.ensureId() },
        { userIdRef.ref = it }
    )

    private val storeIdRef = ReferenceCache<String?>(null)
    private val localStoreIdCache = object : Cache<String?> {
        override fun cache(): String? {
            return user.get()?.store?.id
        }

        override fun put(value: String?) {}

        override fun isInCache() = user.get()?.store?.id != null
    }
    private val storeUikCache = SpStringCache(prefs, "store_uik", true)
    private val storeIdChain = CacheChain(
        listOf(storeIdRef, localStoreIdCache, storeUikCache),
        { it },
        { storeIdRef.ref = it }
    )

    private val tokenRef = ReferenceCache<String?>(null)
    private val tokenCache = SpStringCache(prefs, "stk", true)
    private val authTokenChain = CacheChain(
        listOf(tokenRef, tokenCache),
        { it },
        { tokenRef.ref = it }
    )

    private val jwtRef = ReferenceCache<String?>(null)
    private val jwtCache = SpStringCache(prefs, "key_jwt", true)
    private val jwtChain = CacheChain(
        listOf(jwtRef, jwtCache),
        { it?.let(::JSONObject) },
        { jwtRef.ref = it }
    )

    private val userUpdates: Flowable<UserEntity?> = userProcessor

    @Synchronized
    override fun clear() {
        resetState()
        // Clears the JWT in memory and preferences; nothing is emitted because the value is null.
        setJWT(null)
    }

    private fun resetState() {
        user.set(null)
        tokenCache.clear()
        tokenRef.clear()
        storeUikCache.clear()
        storeIdRef.clear()
        accountManagerUikCache.clear()
        userUikCache.clear()
        userIdRef.clear()
        accountRef.ref?.let {
            // Removal is started with no callback, and the reference is dropped at once, not when
            // removal ends.
            accountManager.removeAccount(it, null, null, handler)
            accountRef.ref = null
        }
    }

    private fun cacheUser(user: UserEntity, source: AccountCacheSource) {
        // The account must exist before the id is written, since accountManagerUikCache is built
        // on accountRef.
        val account = accountRef.ref ?: obtainAccount()
        accountRef.ref = account

        user.id.let { id ->
            userIdRef.ref = id
            accountManagerUikCache.put(id)
            userUikCache.put(id)
        }

        // Runs after userIdRef holds the new id, so userId inside validateToken reads this user's
        // id.
        validateToken(user, source)

        // A user without a store writes null to both store layers.
        user.store?.id.let { id ->
            storeIdRef.ref = id
            storeUikCache.put(id)
        }
    }

    /**
     * Only logs; it never stores user.token or rejects the user, and anonymous users are skipped.
     */
    private fun validateToken(user: UserEntity, source: AccountCacheSource) {
        if (!user.id.isAnonUser()) {
            val freshToken = user.token
            // Tokens under 16 characters are reported as invalid, e.g. "abc" is logged masked as
            // "a**".
            if (freshToken == null || freshToken.length < 16) {
                Timber.e(InvalidTokenException("Token: ${maskToken(freshToken)}; Source: ${source.getSource()}"))
            } else {
                // A well-formed token that differs from the stored one is reported as a change.
                if (!userId.isAnonUser() && authToken != freshToken) {
                    Timber.e(TokenChangedException("In memory: ${authToken?.let(::maskToken)}; From response: ${maskToken(freshToken)}; Source: ${source.getSource()}"))
                }
            }
        }
    }

    override fun get(): UserEntity? = user.get()

    override val authToken: String? get() = authTokenChain.get()

    /**
     * Only this getter is synchronized, matching setJWT.
     */
    override val jwt: JSONObject? @Synchronized get() = jwtChain.get()

    override val storeId: String? get() = storeIdChain.get()

    override val userFlowable: Flowable<UserEntity?> get() = userUpdates

    override val userId: String get() = userIdChain.get()

    @Synchronized
    override fun set(user: UserEntity, source: AccountCacheSource) {
        errorReportHolder.setParam("uid", user.id)
        // Runs before the entity is replaced, so get() still returns the previous user to compare
        // against.
        PhoneVerificationIssue.logPhoneVerified(errorReportHolder, user, get(), source)

        this.user.set(user)
        cacheUser(user, source)
        // Subscribers are told only after every cache holds the new values.
        userProcessor.onNext(user)
    }

    @Synchronized
    override fun setJWT(jwt: JSONObject?) {
        val str = jwt?.toString()

        jwtRef.ref = str
        jwtCache.put(str)

        // Only non-null JWTs are published.
        jwt?.let(jwtProcessor::onNext)
    }

    @Synchronized
    override fun setToken(token: String?) {
        tokenRef.ref = token
        tokenCache.put(token)
    }

    override fun updateCurrentUser(user: UserEntity, source: AccountCacheSource) {
        // Updates for any other user id are ignored.
        if (user.id == userId) {
            set(user, source)
        }
    }

    // Falls back to a second account name when the first one cannot be added
    private fun obtainAccount() =
        addAccount("Youla account", accountType)
            ?: addAccount("Youla account\n", accountType)

    /**
     * Returns null when the account manager refuses to add the account.
     */
    private fun addAccount(accountName: String, type: String) =
        Account(accountName, type)
            .takeIf { accountManager.addAccountExplicitly(it, null, null) }

}

// Keeps the first character and replaces every following one with '*'
private fun maskToken(token: String?): String = token?.replace("(?<=.).".toRegex(), "*") ?: "null"
