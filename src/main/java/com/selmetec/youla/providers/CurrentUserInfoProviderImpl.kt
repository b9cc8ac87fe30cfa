/*
 * Answers questions about the signed-in user by combining UserServiceProvider streams with
 * synchronous reads from AccountCache, and Kotlin delegation routes every AuthStatusProvider
 * member not overridden here to the injected authStatusProvider. The vk id helpers come in a
 * synchronous form read from the cached user and in Single-based forms built on the first user
 * from the live stream.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.data.repository.AccountCache
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.utils.ktx.vkId
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.HashMap

class CurrentUserInfoProviderImpl(
    private val userService: UserServiceProvider,
    private val accountCache: AccountCache,
    private val authStatusProvider: AuthStatusProvider,

) : CurrentUserInfoProvider, AuthStatusProvider by authStatusProvider {

    override fun getUserFlowable(): Flowable<UserEntity> {
        return userService.getUserFlowable()
    }

    override fun getCachedUserFlowable(): Flowable<UserEntity> {
        return userService.getCachedLocalUserFlowable()
    }

    override fun getUser(): UserEntity? = accountCache.get()

    override fun getUserId(): String = accountCache.userId

    override fun getVkId(): String? = user?.vkId

    // Synchronous variant: adds the key whenever the cached user has a vk id
    override fun getVkIdParamsMap(): HashMap<String, String> {
            val vkIdParams = HashMap<String, String>()
            val vkId = getVkId()
            if (vkId != null) {
                vkIdParams["vk_id"] = vkId
            }
            return vkIdParams
        }

    override fun getUserSingle(): Single<UserEntity> {
        // Takes only the first emitted user; if the stream completes without one, the Single fails
        // with NoSuchElementException.
        return getUserFlowable().firstOrError()
    }

    override fun getVkIdSingle(): Single<String> {
        // A missing vk id becomes an empty string here, so this Single never emits null.
        return getUserSingle().map { it.vkId.orEmpty() }
    }

    override fun getVkIdParams(): Single<HashMap<String, String>> {
        return getVkIdSingle().map { value ->
            val vkIdParams = HashMap<String, String>()
            // Unlike getVkIdParamsMap, blank ids are skipped: a vk id of "  " gives an empty map.
            if (value.isNotBlank()) {
                vkIdParams["vk_id"] = value
            }
            vkIdParams
        }
    }

    /**
     * Replaces the delegated check and compares ids directly, without asking whether the session
     * is authorised.
     */
    override fun isCurrentUser(userId: String?): Boolean = this.userId == userId

    override fun getAuthToken(): String? = accountCache.authToken
}
