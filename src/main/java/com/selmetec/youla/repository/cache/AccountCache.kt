/*
 * Holds the signed-in user and their id, auth token and JWT. Each value is read through a
 * CacheChain that checks memory first, then the AccountManager account, then SharedPreferences. A
 * value found in a lower store is copied back into memory by the chain's post action. set stores
 * the user, creates the account if it is missing, writes the id and token to all three stores and
 * emits the user. setJWT writes to every JWT store, and clear removes the account and stored
 * values before nulling the JWT.
 */
package com.selmetec.youla.repository.cache

import android.accounts.Account
import android.accounts.AccountManager
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.utils.ktx.ensureId
import com.selmetec.youla.utils.timber.ErrorReportHolder
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

class AccountCache(
    private val accountManager: AccountManager,
    private val handler: Handler,
    sp: SharedPreferences /* for fallback */,
    private val type: String,
    private val errorReportHolder: ErrorReportHolder
) {
    private val localUserRef: AtomicReference<LocalUser> = AtomicReference()
    /**
     * The account is looked up once, at construction, and the first account of this type is taken;
     * with none, hasAccount stays false until set creates one.
     */
    private val accountCache = run {
        val accounts = accountManager.getAccountsByType(type)
        ReferenceCache(if (accounts.isNotEmpty()) accounts[0] else null)
    }
    /**
     * The BehaviorProcessor replays the latest user to new subscribers, while the PublishProcessor
     * for JWTs delivers only values emitted after subscription.
     */
    private val flowable = BehaviorProcessor.create<LocalUser>()
    private val jwtFl = PublishProcessor.create<JSONObject>()

    private val memoryUserId = ReferenceCache<String?>(null)
    /**
     * Counts as cached only while a non-anonymous user is held, so an anonymous user's id is
     * skipped and the lower stores are consulted.
     */
    private val localUserId = object : Cache<String?> {
        override fun isInCache(): Boolean =
            localUserRef.get()?.isAnonymous?.not() ?: false

        override fun cache(): String? = localUserRef.get()?.id
    }
    private val accountUserId =
        AccountManagerCache(accountCache, accountManager, type, "uik")
    private val spUserId = SpStringCache(sp, "uik", true)
    /**
     * spUserId runs in fallback mode and always reports a value, so this chain returns null when
     * nothing is stored instead of throwing.
     */
    private val userIdChain: CacheChain<String?, String?> = CacheChain(
        listOf(
            memoryUserId,
            localUserId,
            accountUserId,
            spUserId
        ),
        { it.ensureId() },
        { memoryUserId.ref = it }
    )

    private val memoryAuthToken = ReferenceCache<String?>(null)
    private val accountAuthToken =
        AccountManagerCache(accountCache, accountManager, type, "stk")
    private val spAuthToken = SpStringCache(sp, "stk", true)
    private val authTokenChain: CacheChain<String?, String?> = CacheChain(
        listOf(
            memoryAuthToken,
            accountAuthToken,
            spAuthToken
        ),
        { it },
        { memoryAuthToken.ref = it })

    private val memoryJWT =
        ReferenceCache<String?>(null)
    private val accountJWT =
        AccountManagerDataCache(accountCache, accountManager, "key_jwt")
    private val spJWT = SpStringCache(sp, "key_jwt", true)
    /**
     * The stored string is parsed on every read; null stays null, and malformed text makes the
     * JSONObject constructor throw JSONException.
     */
    private val jwtChain: CacheChain<String?, JSONObject?> = CacheChain(
        listOf<Cache<out String?>>(
            memoryJWT,
            accountJWT,
            spJWT
        ),
        { it?.let(::JSONObject) },
        { memoryJWT.ref = it }
    )

    val jwtFlowable: Flowable<JSONObject>
        get() = jwtFl

    val userFlowable: Flowable<LocalUser>
        get() = flowable

    val userId: String?
        get() = userIdChain.get()

    val authToken: String?
        get() = authTokenChain.get()

    /**
     * Synchronized on this instance so that a read cannot interleave with setJWT or clear.
     */
    val jwt: JSONObject?
        get() = synchronized(this) { jwtChain.get() }

    fun hasAccount(): Boolean = accountCache.isInCache()

    fun get() = localUserRef.get()

    /**
     * The stores and memory are updated before onNext, so subscribers that read userId or
     * authToken see the new values.
     */
    fun set(user: LocalUser) = synchronized(this) {
        val uid = user.id
        errorReportHolder.setParam("uid", uid)
        localUserRef.set(user)
        setAccount(user)
        flowable.onNext(user)
    }

    fun updateCurrentUser(user: LocalUser) {
        // userId goes through the chain and may load a stored id into memory; a user with a
        // different id is ignored.
        if (user.id == userId) {
            set(user)
        }
    }

    fun setJWT(jwt: JSONObject?) = synchronized(this) {
        val jwtStr = jwt?.toString()
        memoryJWT.ref = jwtStr
        accountJWT.put(jwtStr)
        spJWT.put(jwtStr)
        // Rx processors reject null, so clearing the JWT emits nothing.
        if (jwt != null) {
            jwtFl.onNext(jwt)
        }
    }

    fun clear() = synchronized(this) {
        removeAccount()
        setJWT(null)
    }

    private fun setAccount(user: LocalUser) {
        // If both creation attempts fail, the ref stays null, and the account-backed puts below do
        // nothing because they check isInCache; only memory and preferences receive the values.
        val account = accountCache.ref ?: createAccount()
        accountCache.ref = account

        with(user) {
            val uid = id
            val token = token

            memoryAuthToken.ref = token
            accountAuthToken.put(token)
            spAuthToken.put(token)
            memoryUserId.ref = uid
            accountUserId.put(uid)
            spUserId.put(uid)
        }
    }

    private fun createAccount(): Account? {
        // addAccountExplicitly returns false when, for example, an account with that name already
        // exists, so a second name is tried.
        return createAccount("Youla account", type) ?: createAccount("Youla account\n", type)
    }

    private fun createAccount(accountName: String, type: String): Account? {
        val account = Account(accountName, type)
        return if (accountManager.addAccountExplicitly(account, null, null)) {
            account
        } else null
    }

    private fun removeAccount() {
        localUserRef.set(null)

        // The account-backed entries are cleared while accountCache still holds the account,
        // because their clear functions act only when it is cached.
        accountAuthToken.clear()
        spAuthToken.clear()
        memoryAuthToken.clear()
        accountUserId.clear()
        spUserId.clear()
        memoryUserId.clear()

        val acc = accountCache.ref
        if (acc != null) {
            // The four-argument removeAccount exists from API 22; both forms remove the account
            // asynchronously, with no callback, on handler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                accountManager.removeAccount(acc, null, null, handler)
            } else {
                @Suppress("DEPRECATION")
                accountManager.removeAccount(acc, null, handler)
            }
            accountCache.ref = null
        }
    }
}
