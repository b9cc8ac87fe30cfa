package ru.albenix.amru.model

import java.io.Serializable

/**
 * Данные о пользователе.
 */
data class User(
 val id : String,
 val avatar : String? = null,
 val phone : String? = null,
 val email : String? = null,
 val username : String? = null,
 val social : Map<String, Boolean>,
 val vkId : String?,
 val okId : String?,
 val fbId : String?,
 val youlaId : String?)

 : Serializable
