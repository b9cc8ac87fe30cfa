/*
 * Declares access to the signed-in user: the auth token, authorization state and its changes, and
 * the user ID. The user entity comes as a nullable value, a Single or a Flowable. The vkId value
 * comes as a nullable string, a Single or a parameter map. The properties at the end simply
 * delegate to these getters.
 */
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
    fun getUserId(): String
    fun isCurrentUser(userId: String?): Boolean
    fun getUser(): UserEntity?

    /** Property form of getUser() for callers that read it as a property. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val user: UserEntity? @JvmName("userProperty") get() = getUser()
    fun getUserFlowable(): Flowable<UserEntity>
    fun getCachedUserFlowable(): Flowable<UserEntity>
    fun getUserSingle(): Single<UserEntity>
    fun getVkIdParams(): Single<HashMap<String, String>>
    fun getVkIdParamsMap(): HashMap<String, String>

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
