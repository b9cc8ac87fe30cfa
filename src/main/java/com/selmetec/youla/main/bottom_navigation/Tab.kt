/*
 * Declares a source-only annotation that marks integer values as bottom navigation tab numbers,
 * with one constant for each of the five tabs.
 */
package com.selmetec.youla.main.bottom_navigation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Номера вкладок
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
        AnnotationTarget.TYPE,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.LOCAL_VARIABLE,
        AnnotationTarget.CLASS
)
annotation class Tab {
    companion object {
        /**
         * Numbering starts at 1, so 0 matches no tab.
         */
        const val MAIN = 1
        const val SEARCH = 2
        const val ADD_PRODUCT = 3
        const val CHAT = 4
        const val PREFERENCES = 5
    }
}
