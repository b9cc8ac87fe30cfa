package com.vk.odnoklassniki.contract.model

import android.os.Parcelable

/**
 * Стандартное представление пользователя, авторизованного через ОК
 */
interface OkAuthUser : Parcelable {
    val uid: String
    val login: String
    val firstName: String
    val lastName: String
    val fullName: String
    /**
     * Only picBase and socialNetwork may be null; the identity and name strings are always
     * non-null.
     */
    val picBase: String?
    val genderType: OkUserGenderType
    val socialNetwork: SocialNetwork?

    /**
     * Пользовательский ОК токен, может быть `null`
     */
    var okAuthToken: String?

    /**
     * Обозначает, является ли пользователь пользователем социальных сетей
     */
    val isSocialUser: Boolean
}
