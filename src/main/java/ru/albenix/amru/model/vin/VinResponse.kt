/*
 * Holds a VIN response as three string-keyed maps of text, integer and boolean values.
 */
package ru.albenix.amru.model.vin

data class VinResponse(
    val comparableProps: Map<String, String>,
    val restrictiveProps: Map<String, Int>,
    val validationProps: Map<String, Boolean>
)
