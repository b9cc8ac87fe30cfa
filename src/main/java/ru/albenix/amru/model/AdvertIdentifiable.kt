/*
 * Contract for types exposing a required advertId and an optional youlaId.
 */
package ru.albenix.amru.model

interface AdvertIdentifiable {
    val advertId: String
    val youlaId: String?
}
