/*
 * Validates an item's input and names its item and section ids.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

internal interface Checkable {

    fun check(): Boolean?

    fun itemId(): String?

    fun sectionId(): String?

}
