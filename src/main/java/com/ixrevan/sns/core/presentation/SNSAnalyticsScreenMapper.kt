/*
 * Resolves a fragment's analytics screen from mappers registered at runtime, tried in the order
 * they were added.
 */
package com.ixrevan.sns.core.presentation

import androidx.fragment.app.Fragment
import com.ixrevan.sns.core.analytics.Screen

/**
 * Allows to add custom screen mappers.
 */
object SNSAnalyticsScreenMapper {
    private val mappers = ArrayList<(Fragment) -> Screen?>()

    /**
     * The first mapper returning non-null is invoked a second time for the result; if none
     * matches, Screen.Other.
     */
    fun getScreenByFragment(fragment: Fragment): Screen = mappers.firstOrNull { it(fragment) != null }?.invoke(fragment) ?: Screen.Other

    fun addMapping(mapper: (Fragment) -> Screen?) {
        mappers.add(mapper)
    }
}
