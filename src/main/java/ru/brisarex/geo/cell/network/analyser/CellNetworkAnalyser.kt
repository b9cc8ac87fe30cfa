/*
 * Declares a single call that returns the current cell network readings as CellNetworkData
 * entries.
 */
package ru.brisarex.geo.cell.network.analyser

import ru.brisarex.geo.data.network.CellNetworkData

interface CellNetworkAnalyser {
    fun getCellNetworkInfo(): List<CellNetworkData>
}
