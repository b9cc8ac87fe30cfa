/*
 * Groups the damage names and photos recorded for one labelled place on a car.
 */
package ru.albenix.amru.model

import java.io.Serializable

data class Damage(
    val placeLabel: String,
    val damages: List<String>,
    val photos: List<PhotoCar>
) : Serializable
