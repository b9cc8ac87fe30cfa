/*
 * Builds a recycler row around a personal banner view that spans the full width with side margins
 * and stays hidden until it is bound. Binding passes the item's banner data to the view and
 * forwards its banner and info clicks to the menu listener. It then fades the row in.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.util.Screen
import com.vk.external.miniapp.net.personal.BannerType
import com.vk.superapp.browser.internal.ui.banner.PersonalBannerView
import com.vk.superapp.core.extensions.fadeIn

private fun createItemView(listener: MenuClickListener, context: Context): View {
    val bannerView = PersonalBannerView(context)
    val layoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    )
    // The 8dp top gap is used only when recommendations can be shown; otherwise the banner sits
    // flush against the item above.
    val topMargin = if (listener.canShowAppRecommendations) 8 else 0
    // Margins are given in dp and converted to pixels through Screen.dp.
    layoutParams.topMargin = Screen.dp(topMargin)
    layoutParams.marginStart = Screen.dp(16)
    layoutParams.marginEnd = Screen.dp(16)
    layoutParams.bottomMargin = Screen.dp(12)
    bannerView.layoutParams = layoutParams
    return bannerView
}

internal class PersonalBannerViewHolder(
    private val clickListener: MenuClickListener,
    context: Context
) : RecyclerView.ViewHolder(createItemView(clickListener, context)) {

    init {
        // The row starts hidden so that the fadeIn in bind reveals it; a row that is never bound
        // stays invisible.
        itemView.isVisible = false
    }

    fun bind(item: ActionMenuItem.Banner) {
        (itemView as PersonalBannerView).bind(
            item.personalBanner,
            PersonalBannerView.Source.ACTION_MENU,
            object : PersonalBannerView.ClickListener {
                override fun onBannerCLicked(bannerType: BannerType?) {
                    clickListener.onPersonalBannerClicked(bannerType)
                }

                override fun onBannerInfoClicked(url: String) {
                    clickListener.onPersonalBannerInfoClicked(url)
                }
            }
        )
        itemView.fadeIn()
    }
}
