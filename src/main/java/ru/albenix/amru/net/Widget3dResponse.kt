/*
 * Reports which 3D widgets a response carries: each non-null part (exterior, interior, sizeView)
 * adds its type constant to a list built on first read. The count and the contains operator both
 * read that list, so they share its cached result.
 */
package ru.albenix.amru.net

import java.io.Serializable

/**
 * Ответ на список 3D виджетов.
 */
data class Widget3dResponse(
    val exterior: Any?,
    val interior: Any?,
    val sizeView: SizeView?
) : Serializable {
    /**
     * Filled on the first read of list and kept after that; the constructor values are read-only,
     * so it stays in step with them.
     */
    private var cachedList: MutableList<String>? = null

    /**
     * Список включенных 3D виджетов.
     */
    val list: List<String>
        get() {
            var list = cachedList
            if (list == null) {
                // The order is fixed as exterior, interior, sizes; with only interior and sizeView
                // set, the list is [interior, sizeView].
                list = ArrayList()
                if (exterior != null) {
                    list.add(TYPE_EXTERIOR)
                }
                if (interior != null) {
                    list.add(TYPE_INTERIOR)
                }
                if (sizeView != null) {
                    list.add(TYPE_SIZES)
                }
                cachedList = list
            }
            return list
        }

    /**
     * Количество включенных 3D виджетов.
     */
    val count: Int
        get() = list.size

    /**
     * Имеется ли данный виджет.
     */
    operator fun contains(what: String): Boolean {
        return list.contains(what)
    }

    /**
     * Размеры автомобиля.
     */
    data class SizeView(
        val side: Photo,
        val top: Photo
    ) : Serializable {
        data class Photo(
            val image: String,
            val fullScreen: String
        ) : Serializable
    }

    companion object {
        /**
         * Внешний вид.
         */
        const val TYPE_EXTERIOR = "exterior"

        /**
         * Салон.
         */
        const val TYPE_INTERIOR = "interior"

        /**
         * Размеры.
         */
        const val TYPE_SIZES = "sizeView"
    }
}
