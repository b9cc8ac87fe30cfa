/*
 * Lists the two base-URL choices, DEV and PROD, as enum constants.
 */
package ru.pelraro.common.data

enum class BaseUrls {
    DEV,
    PROD
}
