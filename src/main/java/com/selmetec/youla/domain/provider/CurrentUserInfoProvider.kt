package com.selmetec.youla.domain.provider

import com.selmetec.youla.data.model.user.UserEntity
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.HashMap

interface CurrentUserInfoProvider {
    fun getAuthToken(): String?
    fun getAuthStatusChanges(): Flowable<AuthStatus>
    fun isAuthorised(): Boolean
    fun getVkId(): String?
    fun getVkIdSingle(): Single<String>
    /**
     * The user id is non-null, unlike the result of getUser.
     */
    fun getUserId(): String
    fun isCurrentUser(userId: String?): Boolean
    fun getUser(): UserEntity?
    fun getUserFlowable(): Flowable<UserEntity>
    fun getCachedUserFlowable(): Flowable<UserEntity>
    fun getUserSingle(): Single<UserEntity>
    /**
     * The Single may yield a null map with null values, while getVkIdParamsMap has non-null
     * values.
     */
    fun getVkIdParams(): Single<HashMap<String, String>>
    fun getVkIdParamsMap(): HashMap<String, String>

    /**
     * Property forms of getUser and getUserId, for callers that read them as properties. The JVM
     * names keep them apart from the getter functions.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val user: UserEntity? @JvmName("userProperty") get() = getUser()

    @Suppress("INAPPLICABLE_JVM_NAME")
    val userId: String @JvmName("userIdProperty") get() = getUserId()

    @Suppress("INAPPLICABLE_JVM_NAME")
    val userSingle: Single<UserEntity> @JvmName("userSingleProperty") get() = getUserSingle()
}
