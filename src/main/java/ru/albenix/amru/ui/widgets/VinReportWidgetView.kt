/*
 * An expandable widget that lists VIN report items and links to the full report. setModel clears
 * the item container and inflates one row per item, showing its description and status icon.
 * Tapping the details link logs an analytics tap, then pushes a WebViewFragment through
 * navigation, titled with the VIN string and pointed at vinReportUrl.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.am.kutils.bind
import ru.am.kutils.inflater
import ru.albenix.amru.R
import ru.albenix.amru.model.Advert
import ru.albenix.amru.service.vin.VinReportProvider
import ru.albenix.amru.ui.fragments.WebViewFragment
import ru.albenix.amru.ui.fragments.advertdetail.BaseAdvertDetailFragment
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetModel
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetView
import ru.albenix.amru.utils.analytics.Analytics

class VinReportWidgetView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ExpandCollapseLayout(context, attrs, defStyleAttr), WidgetView<List<VinReportProvider.VinReportItem>> {

    private lateinit var llVinReportItems: LinearLayout
    private lateinit var tvShowVinDetails: TextView

    /**
     * analytics, navigation and vinReportUrl must be assigned before the details link is tapped,
     * or the click handler throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: Analytics
    lateinit var navigation: BaseAdvertDetailFragment

    lateinit var advert: Advert
    lateinit var vinReportUrl: String

    init {
        // Inflating into this layout first lets the bind calls below find the item container and
        // the details link.
        inflate(getContext(), R.layout.view_vin_is_checked, this)
        setTitle(R.string.vin_checked_title)

        llVinReportItems = bind(R.id.ll_vin_report_items)
        tvShowVinDetails = bind(R.id.tv_show_vin_details)

        tvShowVinDetails.setOnClickListener {
            analytics.vin.tap()
            val title: String = context.getString(R.string.vin_title)
            val fragment = WebViewFragment()
            fragment.title = title
            fragment.url = vinReportUrl
            navigation.addFragment(fragment)
        }
    }

    override fun setModel(widgetModel: WidgetModel<List<VinReportProvider.VinReportItem>>) {
        // Clearing first means a repeated setModel replaces the rows instead of appending; a null
        // model leaves the list empty.
        llVinReportItems.removeAllViews()
        widgetModel.model?.forEach { advertParam ->
            val parentNode: View = llVinReportItems.inflater().inflate(R.layout.item_widget_vin,
                    llVinReportItems, false)

            (parentNode.bind<TextView>(R.id.tv_text)).text = advertParam.description
            (parentNode.bind<ImageView>(R.id.iv_icon)).setImageDrawable(
                    advertParam.checkStatus.getIcon(parentNode.context))

            // Rows are inflated without attaching, so the container's layout params apply, then
            // added here in model order.
            llVinReportItems.addView(parentNode)
        }
    }
}
