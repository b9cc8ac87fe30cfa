package com.selmetec.youla.activities.main

import com.selmetec.youla.fragments.main.mauntable.MauntableFragment

/**
 * Branch identifiers; MAIN and SEARCH must keep distinct values.
 */
const val MAIN = 10
const val SEARCH = 11

/**
 * What a bottom-tab press resolves to in MainScreenRouter: reselect the fragment already shown, or
 * go to the stack item with navIndex (-1 and unknown indices make a new root fragment).
 */
sealed class NavigationBranch {

    class GoTo(val navIndex: Int) : NavigationBranch()

    class Reselect(val f: MauntableFragment?) : NavigationBranch()

    /**
     * Runs block only when this branch is a Reselect.
     */
    fun reselect(block: (Reselect) -> Unit) {
        if (this is Reselect) block(this)
    }

    /**
     * Runs block only when this branch is a GoTo.
     */
    fun goTo(block: (GoTo) -> Unit) {
        if (this is GoTo) block(this)
    }
}
