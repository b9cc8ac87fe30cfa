/*
 * Holds one request type that a sale point offers, identified by an id string.
 */
package ru.albenix.amru.model

data class SalePointRequestType(
    val carRequestTypeId: String,
    val title: String,
    val description: String,
    val alias: String
)
