/*
 * Produces the next event ID by adding one to the previous ID or, when there is none, to a random
 * start seeded from the current time.
 */
package com.vk.stat.utils

import kotlin.random.Random

class EventIdGenerator {
    private val randomLazy = lazy { createRandom() }

    private fun createRandom(): Random {
        return Random(System.currentTimeMillis())
    }

    fun generateNextId(id: Int?): Int {
        // nextInt excludes its upper bound, so the base is 1000 to 9999999 and a fresh ID is 1001
        // to 10000000.
        val baseId = id ?: randomLazy.value.nextInt(MIN_START_ID, MAX_START_ID)
        return baseId + 1
    }

    companion object {
        const val MIN_START_ID = 1000
        const val MAX_START_ID = 10000000
    }
}
