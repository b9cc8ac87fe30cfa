/*
 * Defines an id contract and an advert id builder.
 */
package ru.albenix.amru.model

interface Identifiable<T:Any> {
    val id: T
}

/**
 * The getters return the captured arguments; youlaId defaults to null.
 */
fun advertIdentifiable(advertId:String, youlaId:String? = null) : AdvertIdentifiable = object : AdvertIdentifiable {
    override val advertId: String
        get() = advertId
    override val youlaId: String?
        get() = youlaId
}
