/*
 * Holds discount, cost, original cost and bonus figures, each defaulting to zero.
 */
package com.selmetec.youla.models.domain

class CostData(
        val discount: Int = 0,
        val cost: Long = 0,
        val costOrigin: Long = 0,
        val costBonus: Int = 0,
)
