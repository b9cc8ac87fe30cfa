/*
 * Review-widget events in the vidget_review category, on top of AnalyticsTimeWidget; showAll and
 * reviews drop the prefix, and converters turn raw quality symbols and tab indices into label
 * text.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.Action
import com.github.ixvara.ganalytics.core.Category
import com.github.ixvara.ganalytics.core.HasPrefix
import com.github.ixvara.ganalytics.core.Label
import com.github.ixvara.ganalytics.core.LabelFun
import com.github.ixvara.ganalytics.core.NoPrefix
import com.github.ixvara.ganalytics.core.TypedLabelConverter

@HasPrefix
@Category(name = "vidget_review")
interface AnalyticsReview: AnalyticsTimeWidget {
    @LabelFun(action = "vidget_review")
    @NoPrefix
    fun showAll()
    @Action(name = "vidget_review")
    @NoPrefix
    fun reviews(@Label(converter = QualityLabel::class) quality: String)
    @Action(name = "tapOnReview")
    fun tapReview()
    fun param(@Label(converter = TabLabel::class) tab: Int)
    fun share()
    fun selectParam(name: String)

    class QualityLabel: TypedLabelConverter<String> {
        // Maps a quality symbol: + gives advantages, - gives disadvantages, ~ gives controversial,
        // and any other string, empty included, gives the text null.
        override fun convertTyped(label: String) = when (label) {
            "+" -> "advantages"
            "-" -> "disadvantages"
            "~" -> "controversial"
            else -> "null"
        }
    }
    class TabLabel: TypedLabelConverter<Int> {
        /**
         * Turns a tab index into a label, e.g. 2 gives minuses and 5 gives unknown 5.
         */
        override fun convertTyped(label: Int) = when (label) {
            0 -> "all"
            1 -> "pluses"
            2 -> "minuses"
            else -> "unknown $label"
        }
    }
}
