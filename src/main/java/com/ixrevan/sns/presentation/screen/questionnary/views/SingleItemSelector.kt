/*
 * Declares selectItem, which selects one item given its integer position.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

interface SingleItemSelector {
    fun selectItem(position: Int)
}
