/*
 * Adds one prefixed event, tapCertificate, to the members of AnalyticsTimeWidget.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.HasPrefix

@HasPrefix
interface AnalyticsCarpriceCard : AnalyticsTimeWidget {

    fun tapCertificate()

}
