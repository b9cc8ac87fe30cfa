/*
 * Binds one purchasable limit package. It fills the name, description, duration and a buy button
 * whose price uses the localized short rouble string. A profit line appears only for a positive
 * profit. A tap anywhere on the row passes the package to the click callback.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.models.limit.LimitPackage
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.views.DiscountButton

class LimitPackagesViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val nameTextView: TextView = v.findViewById(2131297501)
    private val descriptionTextView: TextView = v.findViewById(2131296809)
    private val buyButton: DiscountButton = v.findViewById(R.id.buy_button)
    private val durationTextView: TextView = v.findViewById(R.id.limit_duration_tv)
    private val profitCostTextView: TextView = v.findViewById(R.id.profit_cost_tv)

    private var limitPackage: LimitPackage? = null

    fun bind(p: LimitPackage, click: (LimitPackage) -> Unit) {
        val roubleShort = itemView.context.getString(R.string.roubles_short)
        this.limitPackage = p
        // The lambda captures p, so each rebind replaces the listener with one for the new
        // package.
        itemView.setOnClickListener { click(p) }
        nameTextView.text = p.title
        // The subtitle goes through replaceCompatRubleSymbol together with the localized short
        // rouble string before it is shown.
        descriptionTextView.text = TypeFormatter.replaceCompatRubleSymbol(roubleShort, p.subtitle)

        buyButton.setText(TypeFormatter.CostFormatter.Builder(p.cost.toDouble())
                .apply { withRoubleShort(roubleShort) }
                .build())
        buyButton.setBadgeText(p.discountText)
        buyButton.setFixedWidth(true)
        durationTextView.text = p.durationText
        // For profit > 0, for example 150, the text is the profit string, a space, then 150
        // formatted with the rouble suffix; zero or a negative value sets null, which leaves the
        // view empty.
        profitCostTextView.text = if (p.profit > 0) {
            val costFormatted = TypeFormatter.CostFormatter.Builder(p.profit.toDouble())
                    .apply { withRoubleShort(roubleShort) }
                    .build()
            itemView.context.getString(R.string.profit) + " " + costFormatted
        } else {
            null
        }
    }
}
