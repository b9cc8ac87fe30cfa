package com.selmetec.youla.infoblock.impl.internal.presentation

import android.app.Activity
import android.widget.ImageView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.core.R as CoreR
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.infoblock.api.InfoBlock
import com.selmetec.youla.infoblock.api.InfoBlockAnalytics
import com.selmetec.youla.infoblock.api.InfoBlockCreateProductPopup
import com.selmetec.youla.infoblock.api.InfoBlockScreen
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.utils.ktx.openSafeBrowser
import javax.inject.Inject

/**
 * Shows an info block on the product creation screen as a popup: its icon, title and description,
 * a button that opens the block's link, and a close button. Showing and the link click are logged
 * for the PRODUCT_CREATE screen; closeListener runs whenever the popup goes away.
 */
internal class InfoBlockCreateProductPopupImpl @Inject constructor(
    private val analytics: InfoBlockAnalytics,
    private val imageLoader: ImageLoader,
    private val resourceProvider: ResourceProvider
) : InfoBlockCreateProductPopup {

    override fun show(
        activity: Activity,
        banner: InfoBlock.Showed,
        closeListener: () -> Unit
    ): PopupComponent {
        analytics.show(InfoBlockScreen.PRODUCT_CREATE, banner.feature)

        return PopupComponent.Builder(activity)
            .setTexts(
                PopupComponent.Texts(
                    title = banner.title,
                    description = banner.description
                )
            )
            .setContent(createIcon(activity, banner))
            .addButton(
                PopupComponent.Button(
                    text = banner.action.text,
                    type = PopupComponent.Button.Type.PRIMARY,
                    listener = { openLink(activity, banner) }
                )
            )
            .addButton(
                PopupComponent.Button(
                    text = resourceProvider.getString(CoreR.string.close_),
                    type = PopupComponent.Button.Type.SECONDARY
                )
            )
            .setOnDismissListener { closeListener() }
            .build()
            .apply { show() }
    }

    /**
     * The style's icon resource wins over its icon url; a block without either shows no icon.
     */
    private fun createIcon(activity: Activity, banner: InfoBlock.Showed): PopupComponent.Content? {
        val style = banner.style ?: return null
        style.iconRes?.let { return PopupComponent.Content.Resource(it) }
        val url = style.iconUrl ?: return null
        val imageView = ImageView(activity)
        imageLoader.load(url, ImageLoader.LoadTarget.ImageView(imageView), imageLoader.makeRequest())
        return PopupComponent.Content.View(imageView)
    }

    private fun openLink(activity: Activity, banner: InfoBlock.Showed) {
        (activity as? BaseActivity)?.openSafeBrowser(banner.action.url)
        analytics.click(InfoBlockScreen.PRODUCT_CREATE, banner.feature)
    }
}
