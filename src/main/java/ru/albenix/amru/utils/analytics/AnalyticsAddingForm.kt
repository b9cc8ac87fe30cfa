/*
 * Declares seven no-argument events under the adAddingForm category, with no prefix annotation.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.Category

@Category(name = "adAddingForm")
interface AnalyticsAddingForm{

    fun step1()

    fun step2()

    fun step3()

    fun step4()

    fun adDone()

    fun addVin()

    fun whatIsVin()

}
