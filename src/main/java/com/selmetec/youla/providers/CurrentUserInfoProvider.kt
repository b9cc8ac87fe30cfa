package com.selmetec.youla.providers

import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.network.AuthStatus
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.HashMap

interface CurrentUserInfoProvider {
    fun getUserSingle(): Single<UserEntity>

    fun getVkIdSingle(): Single<String>

    /**
     * Async counterpart of getVkIdParamsMap. Both return a HashMap.
     */
    fun getVkIdParams(): Single<HashMap<String, String>>

    fun getVkIdParamsMap(): HashMap<String, String>

    /**
     * Synchronous, nullable counterpart of getVkIdSingle.
     */
    fun getVkId(): String?

    /**
     * Синхронно возвращает объект текущего юзера, может вернуть null
     */
    fun getUser(): UserEntity?

    /** Property form of getUser() for callers that read it as a property. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val user: UserEntity? @JvmName("userProperty") get() = getUser()

    fun getUserId(): String

    /**
     * Emits users over time, unlike the one-shot getUserSingle.
     */
    fun getUserFlowable(): Flowable<UserEntity>

    fun getCachedUserFlowable(): Flowable<UserEntity>

    /**
     * @return true if user is authorised, false otherwise
     */
    fun isAuthorised(): Boolean

    /**
     * @param userId id for check
     * @return true if user id of current user, false otherwise
     */
    fun isCurrentUser(userId: String?): Boolean

    /**
     * @return token or null
     */
    fun getAuthToken(): String?

    /**
     * @return stream of authorisation status
     */
    fun getAuthStatusChanges(): Flowable<AuthStatus>
}
