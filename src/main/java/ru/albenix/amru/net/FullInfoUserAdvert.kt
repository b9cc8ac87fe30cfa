package ru.albenix.amru.net

import ru.albenix.amru.model.Service
import java.io.Serializable

/* same object returned from api */
data class FullInfoUserAdvert(
    val advert: UserAdvert,
    val userAdvertId: String,
    val comment: String?,
    val services: ArrayList<Service>,
    val allowBuyAnonymous: Boolean
) : Serializable
