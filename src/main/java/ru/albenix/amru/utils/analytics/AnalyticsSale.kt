/*
 * Tab-bar sale events under the car_sale prefix; button records where it was pressed from, and
 * ButtonFromConverter swaps the enum for its userFriendly text, e.g. SERP becomes from_serp.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.Category
import com.github.ixvara.ganalytics.core.HasPrefix
import com.github.ixvara.ganalytics.core.Label
import com.github.ixvara.ganalytics.core.TypedLabelConverter

@Category(name = "tabbar")
@HasPrefix(name = "car_sale")
interface AnalyticsSale {
    enum class ButtonFrom(val userFriendly: String) {
        FILTER("from_searchForm"), SERP("from_serp"), USER_ADVERTS("from_userAdverts")
    }

    fun tabbar()
    fun button(@Label(converter = ButtonFromConverter::class) from: ButtonFrom)

    class ButtonFromConverter : TypedLabelConverter<ButtonFrom> {
        override fun convertTyped(label: ButtonFrom) = label.userFriendly
    }
}
