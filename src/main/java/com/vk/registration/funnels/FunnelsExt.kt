/*
 * Provides extensions for registration funnel analytics. There are Rx wrappers that report API
 * error subcodes, a builder that turns tracked elements into field items, and conversions of view
 * state and booleans to the "1"/"0" strings the scheme carries. collectInfo reads first and last
 * interaction times from RegistrationElementsTracker, so interactions must be tracked before
 * collecting.
 */
package com.vk.registration.funnels

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.registrationfunnels.R
import com.vk.stat.sak.scheme.SchemeStatSak
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

fun <T : Any> Observable<T>.checkSubCode(): Observable<T> {
    // doOnError only observes the error, which still reaches subscribers unchanged. Errors whose
    // subcode is -1 are not reported.
    return doOnError { e ->
        if (e is VKApiExecutionException) {
            if (e.subcode != -1) {
                RegistrationFunnelsTracker.onSubcodeReceived(e.subcode)
            }
        }
    }
}

fun <T : Any> Single<T>.checkSubCode(): Single<T> {
    return doOnError { e ->
        if (e is VKApiExecutionException) {
            if (e.subcode != -1) {
                RegistrationFunnelsTracker.onSubcodeReceived(e.subcode)
            }
        }
    }
}


/**
 * A null list yields null rather than an empty list. Each value lambda is invoked here, at
 * collection time, in list order.
 */
fun List<Pair<TrackingElement.Registration, () -> String>>?.collectInfo(): ArrayList<SchemeStatSak.RegistrationFieldItem>? {
    return this?.let {
        arrayListOf<SchemeStatSak.RegistrationFieldItem>().apply {
            this@collectInfo.forEach { it ->
                val field = SchemeStatSak.RegistrationFieldItem(
                    it.first.statName,
                    RegistrationElementsTracker.getFirstInteraction(it.first),
                    RegistrationElementsTracker.getLastInteraction(it.first),
                    it.second.invoke()
                )
                add(field)
            }
        }
    }
}

val View.isElementFilled: String
    get() {
        // CheckBox is tested before TextView because CheckBox is itself a TextView subclass;
        // otherwise its label text would decide. For other views, a missing or non-Boolean tag
        // gives "0".
        return when (this) {
            is CheckBox -> isChecked.toAnalyticsBoolean()
            is TextView -> (text?.toString()?.isNotEmpty()).toAnalyticsBoolean()
            else -> ((getTag(R.id.vk_tag_extra_analytics_info) as? Boolean).toAnalyticsBoolean())
        }
    }

fun Boolean?.toAnalyticsBoolean(): String {
    // Both null and false map to "0".
    return if (this == true) "1" else "0"
}

fun SchemeStatSak.RegistrationFieldItem.toRegistrationFields(): ArrayList<SchemeStatSak.RegistrationFieldItem> {
    return arrayListOf(this)
}
