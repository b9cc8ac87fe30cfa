/*
 * Groups a sale point's yes/no service flags. Data-class equality compares all nine flags.
 */
package ru.albenix.amru.model

data class SalePointServices(
    val gibdd: Boolean,
    val credit: Boolean,
    val insurance: Boolean,
    val tradeIn: Boolean,
    val testDrive: Boolean,
    val techService: Boolean,
    val showRoom: Boolean,
    val guarantee: Boolean,
    val isOfficial: Boolean
)
