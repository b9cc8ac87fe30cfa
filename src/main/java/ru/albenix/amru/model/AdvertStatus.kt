/*
 * Holds an advert's critical faults together with its active and archived flags.
 */
package ru.albenix.amru.model

data class AdvertStatus(
        val criticalFaults: List<CriticalFault>,
        val isActive: Boolean,
        val isArchived: Boolean
)
