/*
 * Renders a personal banner card whose content is set by bind after construction. The constructor
 * inflates the layout, puts an icon holder in the icon container and finds the text and help
 * views. Then bind fills in the title, subtitle, themed icon, help icon and click handling for the
 * first child. Most clicks go out through ClickListener. When no rules link is present, a tap on
 * the help icon shows an alert from within the view instead.
 */
package com.vk.superapp.browser.internal.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.vk.core.design.annotation.NonDesignUiComponent
import com.vk.core.extensions.getDrawableWithTintWithAttrRes
import com.vk.core.extensions.setMargins
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.toActivityUnsafe
import com.vk.core.light.R
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.external.miniapp.net.personal.BannerType
import com.vk.superapp.api.dto.personal.PersonalBanner
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.VkAlertData
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.bridges.superappUi
import com.vk.superapp.bridges.superappUiRouter
import com.vk.core.icons.sdk.generated.R as CoreIconsR
import com.vk.core.ui.design.palette.R as CoreUiDesignPaletteR
import com.vk.superapp.browser.R as BrowserR

@NonDesignUiComponent
class PersonalBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Sits in icon_container until bind swaps in the image controller's view with replaceWith.
     */
    private val iconPlaceholder: VKPlaceholderView
    private val titleText: TextView
    private val subtitleText: TextView
    /**
     * First child of the inflated layout, or null when there is none. Clicks on it report the
     * banner type unless the source is BOTTOM_SHEET.
     */
    private val menuButton: View?
    private val infoIcon: ImageView

    init {
        // Inflating with this as root attaches the layout here and returns this view, so the
        // background is set on the banner itself.
        inflate(context, BrowserR.layout.vk_personal_banner_view, this).apply {
            setBackgroundResource(BrowserR.drawable.vk_bg_personal_banner)
        }

        // Any margins from the layout are cleared on the first child.
        menuButton = children.firstOrNull()?.apply {
            setMargins(0, 0, 0, 0)
        }

        titleText = findViewById(BrowserR.id.title_text)
        subtitleText = findViewById(BrowserR.id.subtitle_text)
        // Created in code and added to icon_container, so bind has a view to replace.
        iconPlaceholder = VKPlaceholderView(context).apply {
            this@PersonalBannerView.findViewById<FrameLayout>(BrowserR.id.icon_container).addView(this)
        }
        infoIcon = findViewById(BrowserR.id.close_button)
    }

    private fun bannerClickHandler(listener: ClickListener, banner: PersonalBanner, view: View) {
        return listener.onBannerCLicked(banner.bannerType)
    }

    private fun infoClickHandler(listener: ClickListener, url: String, view: View) {
        return listener.onBannerInfoClicked(url)
    }

    /**
     * Shows a one-button alert with infoText, using the info icon's activity. A null infoText
     * makes the click do nothing, and the alert callback ignores the chosen action.
     */
    private fun showInfoAlertOnClick(infoText: String?, view: PersonalBannerView, it: View) {
        if (infoText != null) {
            val activity = view.infoIcon.context.toActivityUnsafe()
            val button = VkAlertData.Action(view.context.getString(R.string.vk_ok))
            val dialogData = VkAlertData.Dialog("", infoText, positive = button)
            superappUiRouter.showAlert(
                activity,
                dialogData,
                object : SuperappUiRouterBridge.OnAlertClickCallback {
                    override fun onItemSelected(data: VkAlertData.Action) {}
                },
            )
        }
    }

    private fun bindInfoIcon(
        link: String?,
        infoText: String?,
        listener: ClickListener
    ) {

        // Always made visible, with a help icon tinted by the secondary icon attribute.
        infoIcon.isVisible = true
        val icon = context.getDrawableWithTintWithAttrRes(
            CoreIconsR.drawable.vk_icon_help_outline_24,
            CoreUiDesignPaletteR.attr.vk_ui_icon_secondary
        )
        infoIcon.setImageDrawable(icon)

        // A non-empty link sends the click to the listener. A null or empty link falls back to the
        // local alert.
        if (!link.isNullOrEmpty()) {
            infoIcon.setOnClickListenerWithLock {
                infoClickHandler(listener, link, it)
            }
        } else {
            infoIcon.setOnClickListenerWithLock {
                showInfoAlertOnClick(infoText, this, it)
            }
        }
    }

    /**
     * Listeners set here replace the ones from any earlier call for the info icon and the first
     * child.
     */
    fun bind(personalBanner: PersonalBanner, source: Source, clickListener: ClickListener) {
        titleText.text = personalBanner.title
        subtitleText.text = personalBanner.description

        // The icon URL is chosen by the current theme.
        val icon = if (superappUi.isDarkThemeActive()) personalBanner.darkIconUrl else personalBanner.lightIconUrl

        // A new image controller is created and its view takes the icon slot.
        superappImage.factory.create(context).apply {
            iconPlaceholder.replaceWith(view)

            val iconDrawable = context.getDrawableWithTintWithAttrRes(
                CoreIconsR.drawable.vk_icon_coins_outline_28,
                CoreUiDesignPaletteR.attr.vk_ui_icon_accent_themed,
            )

            // A null URL pairs the tinted coins drawable with a fallback size of 28 by 28.
            // Otherwise no fallback size is passed.
            val fallbackSize = if (icon == null) {
                Size(28, 28)
            } else {
                null
            }

            load(
                icon,
                VKImageController.ImageParams(placeholder = iconDrawable, fallbackSize = fallbackSize),
            )
        }

        bindInfoIcon(
            link = personalBanner.rulesUrl,
            infoText = personalBanner.infoText,
            listener = clickListener,
        )

        // In a bottom sheet the first child's click listener is removed. Otherwise a click passes
        // the banner type to onBannerCLicked.
        if (source == Source.BOTTOM_SHEET) {
            menuButton?.setOnClickListener(null)
        } else {
            menuButton?.setOnClickListenerWithLock {
                bannerClickHandler(clickListener, personalBanner, it)
            }
        }
    }

    /**
     * Gets banner clicks and rules-link clicks. The alert path never calls it.
     */
    interface ClickListener {
        fun onBannerCLicked(bannerType: BannerType?)
        fun onBannerInfoClicked(url: String)
    }

    /**
     * Only BOTTOM_SHEET changes behavior, by removing the first child's click listener.
     */
    enum class Source {
        BOTTOM_SHEET,
        ACTION_MENU
    }
}
