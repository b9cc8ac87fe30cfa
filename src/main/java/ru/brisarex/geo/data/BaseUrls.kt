/*
 * Enumerates the two server environments, DEV and PROD, as keys for choosing a base URL.
 */
package ru.brisarex.geo.data

enum class BaseUrls {
    DEV, PROD;
}
