/*
 * List helpers for Service items that test for buyable services or packages, look services up by
 * id, sum prices and pick the active services to show. A package refers to its member services by
 * id through its services list.
 */
@file:JvmName("ServicesUtils")

package ru.albenix.amru.utils

import ru.albenix.amru.model.Service

fun List<Service>.hasBuyableServices(): Boolean {
    return !none {
        it.isBuyable
    }
}

fun List<Service>.hasBuyablePackages(): Boolean {
    return any { it.isPackage && it.isBuyable }
}

fun List<Service>.findById(id: Int): Service? {
    return firstOrNull { it.id == id }
}

fun List<Service>.getPackageServices(packService: Service): List<Service> {
    return filter {
        // A package whose services list is null makes this throw.
        packService.services?.contains(it.id) ?: throw NullPointerException()
    }
}

fun List<Service>.getTotalPrice(): Int {
    return sumBy { service -> service.price }
}

fun List<Service>.getActiveServicesToShowInUserAdverts(): List<Service> {
    // Only active services are kept, copied into a new list so the receiver is unchanged; for
    // example, active ids [1, 3, 100] give [100].
    val res = filter { it.isActive }.toMutableList()
    if (res.isNotEmpty()) {
        // service 101 hides services 2, 3 and 1
        if (res.findById(101) != null) {
            res.findById(2)?.let { res.remove(it) }
            res.findById(3)?.let { res.remove(it) }
            res.findById(1)?.let { res.remove(it) }
        }

        // service 100 hides services 3 and 1
        if (res.findById(100) != null) {
            res.findById(3)?.let { res.remove(it) }
            res.findById(1)?.let { res.remove(it) }
        }
    }

    return res
}
