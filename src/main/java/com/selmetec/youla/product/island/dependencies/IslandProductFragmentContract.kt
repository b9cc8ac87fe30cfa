/*
 * Declares one callback, needRefresh, which takes no arguments and returns nothing.
 */
package com.selmetec.youla.product.island.dependencies

interface IslandProductFragmentContract {
    fun needRefresh()
}
