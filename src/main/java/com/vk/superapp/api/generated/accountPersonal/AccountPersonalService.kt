/*
 * Builds request descriptions for three accountPersonal API methods: password check, email lookup
 * and phone lookup. Each method wraps the method name and two Gson parsers in an
 * InternalApiMethodCall, attaches only the arguments that are non-null, and returns the call for
 * the caller to execute. The nested restriction objects expose as constants the same limits the
 * methods pass as literals. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.vk.superapp.api.generated.accountPersonal

import com.google.gson.reflect.TypeToken
import com.vk.api.generated.account.dto.AccountCheckPasswordResponseDto
import com.vk.api.generated.account.dto.AccountGetEmailResponseDto
import com.vk.api.generated.account.dto.AccountGetPhoneResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.dto.common.id.UserId
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto

import java.io.InputStreamReader

/**
 * Every method has a default body, so an implementation may override none of them, as the factory
 * in AccountPersonalServiceKt does.
 */
interface AccountPersonalService {
    /**
     * Restrictions:
     * lastName.maxLength = 160
     * firstName.maxLength = 160
     * birthday.maxLength = 10
     * phone.maxLength = 30
     */
    public fun accountPersonalCheckPassword(
        password: String,
        lastName: String? = null,
        firstName: String? = null,
        birthday: String? = null,
        phone: String? = null,
        checks: List<Int>? = null,
    ): ApiMethodCall<AccountCheckPasswordResponseDto> {
        // The first parser reads a single-root response, the second a root response from a raw stream
        val result = InternalApiMethodCall(
            "accountPersonal.checkPassword",
            {
                // TypeToken.getParameterized builds the generic type at runtime; passing only the
                // wrapper class would lose the DTO type argument to erasure, and Gson could not
                // map the nested response to the DTO. The trailing .response then unwraps the
                // payload.
                GsonHolder.gson
                    .fromJson<SingleRootResponseDto<AccountCheckPasswordResponseDto>>(it,
                        TypeToken.getParameterized(SingleRootResponseDto::class.java,
                            AccountCheckPasswordResponseDto::class.java).type)
                    .response
            },
            {
                // Unlike the first parser, this one returns the whole RootResponseDto wrapper
                // instead of unwrapping the payload.
                GsonHolder.gson
                    .fromJson<RootResponseDto<AccountCheckPasswordResponseDto>>(InputStreamReader(it),
                        TypeToken.getParameterized(RootResponseDto::class.java,
                            AccountCheckPasswordResponseDto::class.java).type)
            },
        )
        // password is always sent and carries no length limit, unlike the optional fields below.
        result.addParam("password", password)
        // ?.apply runs only for a non-null argument, so a call with only password set sends just
        // the password parameter; the maxLength values mirror the restrictions documented above.
        lastName?.apply { result.addParam("last_name", lastName, maxLength = 160) }
        firstName?.apply { result.addParam("first_name", firstName, maxLength = 160) }
        birthday?.apply { result.addParam("birthday", birthday, maxLength = 10) }
        phone?.apply { result.addParam("phone", phone, maxLength = 30) }
        // checks is passed as a whole list with no length or value bound.
        checks?.apply { result.addParam("checks", checks) }

        // The call is only configured here, not executed.
        return result
    }

    /**
     * Restrictions:
     * groupId.min = 0
     * userId.min = 0
     * appId.min = 0
     */
    public fun accountPersonalGetEmail(
        groupId: UserId? = null,
        userId: UserId? = null,
        appId: Int? = null,
    ): ApiMethodCall<AccountGetEmailResponseDto> {
        val result = InternalApiMethodCall(
            "accountPersonal.getEmail",
            {
                GsonHolder.gson
                    .fromJson<SingleRootResponseDto<AccountGetEmailResponseDto>>(it,
                        TypeToken.getParameterized(SingleRootResponseDto::class.java,
                            AccountGetEmailResponseDto::class.java).type)
                    .response
            },
            {
                GsonHolder.gson
                    .fromJson<RootResponseDto<AccountGetEmailResponseDto>>(InputStreamReader(it),
                        TypeToken.getParameterized(RootResponseDto::class.java,
                            AccountGetEmailResponseDto::class.java).type)
            },
        )
        // The 0 passed with each id matches the documented min of 0; null ids are left out
        // entirely.
        groupId?.apply { result.addParam("group_id", groupId, 0) }
        userId?.apply { result.addParam("user_id", userId, 0) }
        appId?.apply { result.addParam("app_id", appId, 0) }

        return result
    }

    /**
     * Restrictions:
     * groupId.min = 0
     * userId.min = 0
     * appId.min = 0
     */
    public fun accountPersonalGetPhone(
        groupId: UserId? = null,
        userId: UserId? = null,
        appId: Int? = null,
    ): ApiMethodCall<AccountGetPhoneResponseDto> {
        // Same construction as accountPersonalGetEmail, differing only in method name and response
        // DTO.
        val result = InternalApiMethodCall(
            "accountPersonal.getPhone",
            {
                GsonHolder.gson
                    .fromJson<SingleRootResponseDto<AccountGetPhoneResponseDto>>(it,
                        TypeToken.getParameterized(SingleRootResponseDto::class.java,
                            AccountGetPhoneResponseDto::class.java).type)
                    .response
            },
            {
                GsonHolder.gson
                    .fromJson<RootResponseDto<AccountGetPhoneResponseDto>>(InputStreamReader(it),
                        TypeToken.getParameterized(RootResponseDto::class.java,
                            AccountGetPhoneResponseDto::class.java).type)
            },
        )
        groupId?.apply { result.addParam("group_id", groupId, 0) }
        userId?.apply { result.addParam("user_id", userId, 0) }
        appId?.apply { result.addParam("app_id", appId, 0) }

        return result
    }

    /**
     * The method bodies use literals rather than these constants, so a changed limit must be
     * edited in both places.
     */
    public object AccountPersonalCheckPasswordRestrictions {
        public const val LAST_NAME_MAX_LENGTH: Int = 160

        public const val FIRST_NAME_MAX_LENGTH: Int = 160

        public const val BIRTHDAY_MAX_LENGTH: Int = 10

        public const val PHONE_MAX_LENGTH: Int = 30
    }

    /**
     * Mirrors the 0 minimums passed for group_id, user_id and app_id in accountPersonalGetEmail.
     */
    public object AccountPersonalGetEmailRestrictions {
        public const val GROUP_ID_MIN: Long = 0L

        public const val USER_ID_MIN: Long = 0L

        public const val APP_ID_MIN: Long = 0L
    }

    /**
     * Same values as AccountPersonalGetEmailRestrictions, kept separately for
     * accountPersonalGetPhone.
     */
    public object AccountPersonalGetPhoneRestrictions {
        public const val GROUP_ID_MIN: Long = 0L

        public const val USER_ID_MIN: Long = 0L

        public const val APP_ID_MIN: Long = 0L
    }
}
