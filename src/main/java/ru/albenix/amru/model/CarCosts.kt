/*
 * Holds a car's cost entries and derives price and validity only from entries that have a type and
 * a positive value.
 */
package ru.albenix.amru.model

import java.io.Serializable

import ru.albenix.amru.service.Justifiable

data class CarCosts(private val costs: List<CarCost> = arrayListOf()) : Serializable, Justifiable {
    val filteredCosts: List<CarCost> by lazy { costs.filter { it.type != null && it.value > 0 } }

    fun price() = filteredCosts.map { it.value }.sum()

    override fun isValid() = filteredCosts.isNotEmpty()
}
