/*
 * Maps distances to integer seek positions and back. The given distances, with 0 always added, are
 * deduplicated and sorted once on first use; a position is simply an index into that list.
 * Distances between entries snap to the nearest one, and out-of-range positions or distances clamp
 * to the ends.
 */
package ru.albenix.amru.utils

class DistanceProgressAdjuster(distances: List<Int>) {
    constructor(distances: IntArray) : this(distances.toList())

    /**
     * Never empty, because 0 is always included, so first() and last() below cannot throw.
     */
    val filteredDistances: List<Int> by lazy {
        retrieveFilteredDistances(distances)
    }

    /**
     * Equals the list size, one past the last index; progressToDistance clamps that value to the
     * last distance.
     */
    val maxProgress: Int
        get() = filteredDistances.size

    fun distanceToProgress(distance: Int) = searchNearestIndex(filteredDistances, distance)

    fun progressToDistance(progress: Int) = when {
        progress < 0                        -> filteredDistances.first()
        progress > filteredDistances.lastIndex -> filteredDistances.last()
        else                                -> filteredDistances[progress]
    }

    private fun searchNearestIndex(list: List<Int>, distance: Int): Int = when {
        distance < list.first() -> 0
        distance > list.last()  -> list.lastIndex
        else                    -> traverseToClosestIndex(list, distance)
    }

    /** It assumes list isn't empty and value > list.first() && value < list.last()*/
    private fun traverseToClosestIndex(list: List<Int>, value: Int): Int {
        var i = 0
        var j = list.lastIndex
        while (i <= j) {
            val m = (i + j) / 2
            when {
                value < list[m]  -> j = m - 1
                value > list[m]  -> i = m + 1
                else             -> return m
            }
        }
        // The loop ends with i equal to j + 1 and list[j] < value < list[i]. For [0, 5, 10, 20]
        // and value 14 it ends with i = 3, j = 2; 20 - 14 = 6 is not below 14 - 10 = 4, so index 2
        // is returned. Ties go to the lower index.
        return if ((list[i] - value) < (value - list[j])) i else j
    }

    private fun retrieveFilteredDistances(distances: List<Int>): List<Int> {
        val fullDistances = if (!distances.contains(0)) distances + 0 else distances
        return fullDistances.distinct().sorted()
    }
}
