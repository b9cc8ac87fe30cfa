// Stand-in for the maker's SuperApp SDK VK Pay onboarding page (com.vk.superapp.vkpay.checkout.feature.onboarding.CheckoutOnboardingPagerFragment):
// one page as a plain column: the picture, the title, then each subtitle line with its icon.
package com.vk.superapp.vkpay.checkout.feature.onboarding

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

internal class CheckoutOnboardingPagerFragment : Fragment() {

    private var page: OnboardingPagerData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        val data = page ?: return column
        column.addView(ImageView(context).apply { setImageResource(data.icon) })
        column.addView(TextView(context).apply { setText(data.title) })
        val texts = context.resources.getStringArray(data.subtitleTexts)
        texts.forEachIndexed { index, text ->
            val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            data.subtitleIcons.getOrNull(index)?.let { icon -> row.addView(ImageView(context).apply { setImageResource(icon) }) }
            row.addView(TextView(context).apply { this.text = text })
            column.addView(row)
        }
        return column
    }

    companion object {
        fun newInstance(position: Int, data: OnboardingPagerData): CheckoutOnboardingPagerFragment =
            CheckoutOnboardingPagerFragment().apply {
                page = data
                arguments = Bundle().apply { putInt("position", position) }
            }
    }
}
