/*
 * Serializable data holder with six nullable string fields, any of which may be absent.
 */
package ru.albenix.amru.model

import java.io.Serializable

data class PhotoCar(
        val l: String?,
        val m: String?,
        val s: String?,
        val xs: String?,
        val xl: String?,
        val original: String?) : Serializable
