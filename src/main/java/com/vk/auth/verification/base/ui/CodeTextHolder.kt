/*
 * Stores a fixed number of nullable character cells for an entered code, each of which can be
 * filled, overwritten or cleared on its own. get, set and removeAt reject positions outside
 * 0..size-1 with IllegalArgumentException, while toString joins only the filled cells.
 */
package com.vk.auth.verification.base.ui

/**
 * Holds the characters of the entered code by their positions.
 */
class CodeTextHolder(capacity: Int) {

    private val cells = arrayOfNulls<Char>(capacity)

    /** Updates values from starting the specific index. */
    fun addCodePartFromIndex(code: String, startingIndex: Int) {
        // There is no bounds check here, so a code longer than the cells left after startingIndex
        // throws ArrayIndexOutOfBoundsException partway, after the earlier cells were already
        // written.
        code.forEachIndexed { codeIndex, char ->
            val cellIndex = codeIndex + startingIndex
            cells[cellIndex] = char
        }
    }

    operator fun get(position: Int): Char? {
        if (!isValidPosition(position)) {
            throw IllegalArgumentException("Passed position goes beyond text boundaries: position = $position")
        }

        return cells[position]
    }

    val size: Int
        get() = cells.size

    fun isCharPresentAtPosition(position: Int): Boolean {
        return isValidPosition(position) && cells[position] != null
    }

    fun isValidPosition(position: Int) = 0 <= position && position <= cells.lastIndex

    fun removeAt(position: Int) {
        if (!isValidPosition(position)) {
            throw IllegalArgumentException("Passed position goes beyond text boundaries: position = $position")
        }

        cells[position] = null
    }

    operator fun set(position: Int, newSymbol: Char) {
        if (!isValidPosition(position)) {
            throw IllegalArgumentException("Passed position goes beyond text boundaries: position = $position")
        }

        cells[position] = newSymbol
    }

    /**
     * Empty cells are skipped, so cells '1', null, '3' give "13" with no gap.
     */
    override fun toString() = cells.filterNotNull().joinToString("")
}
