/*
 * Selectable generation with photo strings, whose name is read from the JSON "value" field.
 */
package ru.albenix.amru.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.am.components.models.Selectable

data class Generation(
    override val id: String,
    @SerializedName("value")
    override val name: String,
    val photos: List<String>
) : Selectable, Serializable
