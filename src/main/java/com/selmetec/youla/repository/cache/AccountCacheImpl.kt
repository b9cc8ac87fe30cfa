/*
 * Keeps the signed-in user and its credentials (user id, store id, auth token and JWT) in memory
 * and mirrors them into the Android AccountManager and SharedPreferences. Each value has a
 * CacheChain built in init over an ordered list of sources, starting with an in-memory
 * ReferenceCache and ending with a SharedPreferences store; the chain's last lambda writes into
 * that reference. set() stores the user, fans its values out through cacheUser and emits on
 * userFlowable, while clear() wipes every layer and removes the device account. Writes and JWT
 * reads run under synchronized(this), but the authToken, storeId and userId getters do not.
 */
package com.selmetec.youla.repository.cache

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.utils.ktx.ensureId
import com.selmetec.youla.utils.ktx.isAnonUser
import com.selmetec.youla.utils.timber.ErrorReportHolder
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

class AccountCacheImpl(@SuppressLint("MissingPermission") private val accountManager: AccountManager,
                       private val handler: Handler,
                       private val prefs: SharedPreferences,
                       private val accountType: String,
                       private val errorReportHolder: ErrorReportHolder) : AccountCache {
    /**
     * Current user object; the local user id and store id caches read it, so those layers follow
     * whatever set() last stored.
     */
    private val user: AtomicReference<UserEntity?> = AtomicReference()
    private val accountRef = ReferenceCache<Account?>(null)
    /**
     * A BehaviorProcessor, so a new subscriber to userFlowable immediately gets the last user
     * passed to set(); clear() emits nothing here.
     */
    private val userProcessor: BehaviorProcessor<UserEntity> = BehaviorProcessor.create()
    private val jwtProcessor: PublishProcessor<JSONObject> = PublishProcessor.create()
    override val userFlowable: Flowable<UserEntity> = userProcessor

    // user id
    private val userIdRef = ReferenceCache<String>(null)
    private val localUserIdCache: Cache<String?>
    private val accountManagerUserIdCache: AccountManagerCache
    private val spUserIdCache: SpStringCache
    private val userIdChain: CacheChain<String?, String>

    // store id
    private val storeIdRef = ReferenceCache<String?>(null)
    private val localStoreIdCache: Cache<String?>
    private val spStoreIdCache: SpStringCache
    private val storeIdChain: CacheChain<String?, String?>

    // auth token
    private val authTokenRef = ReferenceCache<String?>(null)
    private val accountManagerAuthTokenCache: AccountManagerCache
    private val spAuthTokenCache: SpStringCache
    private val authTokenChain: CacheChain<String?, String?>

    // JWT
    private val jwtRef = ReferenceCache<String?>(null)
    private val accountManagerJwtCache: AccountManagerDataCache
    private val spJwtCache: SpStringCache
    private val jwtChain: CacheChain<String?, JSONObject?>

    init {
        // Only the first account of this type is adopted; if there is none, accountRef stays null
        // until cacheUser creates one.
        val accountsByType = accountManager.getAccountsByType(accountType)
        if (!accountsByType.isEmpty()) {
            accountRef.setRef(accountsByType[0])
        }

        //userId
        localUserIdCache = object : Cache<String?> {
            override fun cache(): String? = user.get()?.id

            // Counts as cached only when isAnonUser is false for the id, so an anonymous in-memory
            // id is not a hit for this layer.
            override val isInCache: Boolean
                get() = !user.get()?.id.isAnonUser()

            // No-op because the id is derived from the user object, which only set() and clearAll
            // change.
            override fun put(value: String?) {}
        }
        accountManagerUserIdCache = AccountManagerCache(accountRef, accountManager, accountType, "uik")
        spUserIdCache = SpStringCache(prefs, "uik", true)
        // Sources are ordered memory reference, current user, AccountManager, then preferences;
        // the result passes through ensureId, which is why userId has the non-null String type.
        userIdChain = CacheChain(
            listOf(
                userIdRef,
                localUserIdCache,
                accountManagerUserIdCache,
                spUserIdCache
            ),
            { obj: String? -> obj.ensureId() },
            { userId: String? -> userIdRef.setRef(userId) }
        )

        // storeId
        localStoreIdCache = object : Cache<String?> {
            override fun cache(): String? = user.get()?.store?.id

            override val isInCache: Boolean
                get() = user.get()?.store?.id != null

            override fun put(value: String?) {}
        }
        spStoreIdCache = SpStringCache(prefs, "store_uik", true)
        // Unlike the user id and auth token chains, this one has no AccountManager layer, and the
        // value is returned unchanged.
        storeIdChain = CacheChain(
            listOf(
                storeIdRef,
                localStoreIdCache,
                spStoreIdCache
            ),
            { id: String? -> id },
            { id: String? -> storeIdRef.setRef(id) }
        )

        // auth token
        accountManagerAuthTokenCache = AccountManagerCache(accountRef, accountManager, accountType, "stk")
        spAuthTokenCache = SpStringCache(prefs, "stk", true)
        authTokenChain = CacheChain(
            listOf(
                authTokenRef,
                accountManagerAuthTokenCache,
                spAuthTokenCache
            ),
            { stk: String? -> stk },
            { stk: String? -> authTokenRef.setRef(stk) }
        )

        // JWT
        accountManagerJwtCache = AccountManagerDataCache(accountRef, accountManager, "key_jwt")
        spJwtCache = SpStringCache(prefs, "key_jwt", true)
        // The JWT is stored as a string and parsed into a JSONObject on read; a malformed stored
        // string makes the JSONObject constructor throw JSONException.
        jwtChain = CacheChain(
            listOf(
                jwtRef,
                accountManagerJwtCache,
                spJwtCache
            ),
            { jwtString -> if (jwtString == null) null else JSONObject(jwtString) },
            { jwtString: String? -> jwtRef.setRef(jwtString) }
        )
    }

    @SuppressLint("MissingPermission")
    private fun createAccount(accountName: String, type: String?): Account? {
        val newAccount = Account(accountName, type)
        var created: Account? = newAccount
        // addAccountExplicitly returns false when the account cannot be added, for example when
        // one with the same name and type already exists, and null is returned then.
        if (!accountManager.addAccountExplicitly(newAccount, null, null)) {
            // The account manager refused to add the account
            created = null
        }
        return created
    }

    /**
     * Clears every user, token and store layer and removes the account, but leaves the JWT layers
     * alone; clear() resets those through setJWT(null).
     */
    @SuppressLint("MissingPermission")
    private fun clearAll() {
        // login cache
        user.set(null)
        // account manager auth token
        accountManagerAuthTokenCache.clear()
        // shared pref auth token
        spAuthTokenCache.clear()
        // reference auth token
        authTokenRef.clear()
        // shared pref store id
        spStoreIdCache.clear()
        // reference store id
        storeIdRef.clear()
        // account manager uid
        accountManagerUserIdCache.clear()
        // shared pref uid
        spUserIdCache.clear()
        // reference uid
        userIdRef.clear()
        val ref = accountRef.ref
        if (ref != null) {
            // The removeAccount overload with an Activity argument exists from API 22; older
            // versions use the deprecated callback-only overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                accountManager.removeAccount(ref, null, null, handler)
            } else {
                @Suppress("DEPRECATION")
                accountManager.removeAccount(ref, null, handler)
            }
            // Set to null right away, without waiting for the removal callback, so hasAccount
            // returns false at once.
            accountRef.setRef(null)
        }
    }

    @SuppressLint("MissingPermission")
    private fun cacheUser(user: UserEntity) {
        // create an account if there is none yet
        val currentAccount = accountRef.ref
        // The account may be null here when both default names are refused, and it is still stored
        // in accountRef.
        val account = currentAccount ?: createDefaultAccount()
        accountRef.setRef(account)
        // update auth token
        val token = user.token
        authTokenRef.setRef(token)
        accountManagerAuthTokenCache.put(token)
        spAuthTokenCache.put(token)
        // update User id
        val userId = user.id
        userIdRef.setRef(userId)
        accountManagerUserIdCache.put(userId)
        spUserIdCache.put(userId)
        // update store id
        val storeId = user.store?.id
        storeIdRef.setRef(storeId)
        spStoreIdCache.put(storeId)
    }

    override fun clear() {
        // Clearing and resetting the JWT share one lock, so no set() or setJWT() can interleave
        // between them.
        synchronized(this) {
            clearAll()
            setJWT(null)
        }
    }

    override fun set(user: UserEntity) {
        synchronized(this) {
            // Records the uid for error reports before anything is cached.
            errorReportHolder.setParam("uid", user.id)
            this.user.set(user)
            cacheUser(user)
            // Emitted last, so subscribers get a user whose values are already written to every
            // layer.
            userProcessor.onNext(user)
        }
    }

    override fun setJWT(jwt: JSONObject?) {
        synchronized(this) {
            val jwtString = jwt?.toString()
            jwtRef.setRef(jwtString)
            accountManagerJwtCache.put(jwtString)
            spJwtCache.put(jwtString)
            // A null JWT still clears all three layers but emits nothing.
            if (jwt != null) {
                jwtProcessor.onNext(jwt)
            }
        }
    }

    override fun updateCurrentUser(user: UserEntity) {
        // Compares against the chained userId, so an incoming user with another id is ignored; for
        // example, stored id "42" and incoming "43" changes nothing.
        if (user.id == userId) {
            set(user)
        }
    }

    private fun createDefaultAccount(): Account? {
        var account: Account? = createAccount("Youla account", accountType)
        // Retry with another name if the first one could not be added
        if (account == null) {
            // The second attempt adds a trailing newline so that the name differs from the first.
            account = createAccount("Youla account\n", accountType)
        }
        return account
    }

    override fun get(): UserEntity? {
        return user.get()
    }

    /**
     * Read without the lock, so it can run while set() or clear() is partway through.
     */
    override val authToken: String?
        get() = authTokenChain.get()

    /**
     * Blocking method
     *
     * @return - JSONObject if exists, null otherwise
     * @throws JSONException if jwt is malformed
     */
    override fun getJwt(): JSONObject? {
        // Locked so that a read cannot see setJWT halfway through its three writes.
        synchronized(this) {
            return jwtChain.get()
        }
    }

    override val storeId: String?
        get() = storeIdChain.get()

    override val userId: String
        get() = userIdChain.get()

    override fun hasAccount(): Boolean {
        // Reflects only the in-memory account reference, which init, cacheUser and clearAll set.
        return accountRef.isInCache()
    }

}
