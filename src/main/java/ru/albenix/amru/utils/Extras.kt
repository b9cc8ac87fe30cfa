/*
 * Holds string key constants in a companion object, read as Extras.PAGE.
 */
package ru.albenix.amru.utils

class Extras {
    companion object {
        const val PAGE = "page"
        const val POSITION = "position"
        const val QUERY = "query"
        const val DATA = "data"
        const val ADVERT_ID = "advert_id"
        const val YOULA_ID = "youla_id"
    }
}
