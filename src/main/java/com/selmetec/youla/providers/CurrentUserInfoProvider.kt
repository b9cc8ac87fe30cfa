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

    // Property forms of the getters above, for callers that read them as properties.
    @Suppress("INAPPLICABLE_JVM_NAME")
    val userId: String @JvmName("userIdProperty") get() = getUserId()

    @Suppress("INAPPLICABLE_JVM_NAME")
    val userSingle: Single<UserEntity> @JvmName("userSingleProperty") get() = getUserSingle()

    @Suppress("INAPPLICABLE_JVM_NAME")
    val vkId: String? @JvmName("vkIdProperty") get() = getVkId()

    @Suppress("INAPPLICABLE_JVM_NAME")
    val userFlowable: Flowable<UserEntity> @JvmName("userFlowableProperty") get() = getUserFlowable()

    @Suppress("INAPPLICABLE_JVM_NAME")
    val vkIdParams: Single<HashMap<String, String>> @JvmName("vkIdParamsProperty") get() = getVkIdParams()

    @Suppress("INAPPLICABLE_JVM_NAME")
    val cachedUserFlowable: Flowable<UserEntity> @JvmName("cachedUserFlowableProperty") get() = getCachedUserFlowable()
}
