/*
 * Fills in two prepared Android layouts for a mini app. The first is an install screen with the
 * app's icon, friends, screenshots, description, developer cell and policy text. The second is an
 * error screen whose icon, texts and buttons depend on the kind of error. Views are looked up by
 * id, and any that is absent is skipped through safe calls, so a layout may leave out any of them.
 * Button taps are not handled here but passed back through callbacks from the caller. The policy
 * binding creates a terms text controller kept in a field, and onDestroyView detaches it, so that
 * call belongs with tearing down the bound view.
 */
package com.vk.superapp.browser.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.terms.TermsTextController
import com.vk.core.data.textsource.TextSource
import com.vk.core.extensions.getQuantityString
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setMarginBottom
import com.vk.core.extensions.setVisible
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.core.util.dp
import com.vk.core.view.components.button.VkSimpleButton
import com.vk.core.view.components.cell.VkCell
import com.vk.core.view.components.divider.VkSeparator
import com.vk.core.view.components.text.VkText
import com.vk.core.view.components.text.expandable.VkExpandableText
import com.vk.core.view.components.userstack.VkUserStack
import com.vk.core.view.model.DrawableSource
import com.vk.core.view.model.ViewColorSource
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.external.miniapp.net.app.WebAppPlaceholderInfo
import com.vk.external.miniapp.net.app.WebLegalInfo
import com.vk.palette.VkThemeHelperBase
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.bridges.superappLinksBridge
import com.vk.superapp.browser.R
import com.vk.superapp.browser.error.ApplicationNotAvailableException
import com.vk.superapp.browser.ui.adapters.GameScreenshotAdapter
import com.vk.superapp.browser.ui.install.AboutDeveloperBottomSheetDialog
import com.vk.core.icons.sdk.generated.R as IconsR
import com.vk.core.ui.design.palette.R as PaletteR
import com.vk.typography.R as TypographyR

/**
 * Keeps no view references between calls; only the terms controller from the latest bindPolicy
 * call stays, for onDestroyView.
 */
class VkUiViewProcessor {
    companion object {
        /**
         * Width requested when picking the app icon from its image size variants.
         */
        private val imageWidth = 96.dp
        /**
         * Width requested when picking each friend's avatar from the photo size variants.
         */
        private val avatarWidth = 16.dp
    }
    /**
     * Set on each bindPolicy call and replaced by the next one; onDestroyView detaches whichever
     * controller is current.
     */
    private var termsController: TermsTextController? = null

    /**
     * Binds the install screen found inside view. When app is null, nothing is bound and no click
     * listeners are set. The install button runs onInstallButton and the cancel icon runs
     * onCancelButton.
     */
    fun bindInstallView(
        view: View,
        app: WebApiApplication?,
        onInstallButton: () -> Unit,
        onCancelButton: () -> Unit
    ) {
        if (app != null) {
            val cancelIcon = view.findViewById<AppCompatImageView>(R.id.vk_apps_icon_cancel)
            val gameImage = view.findViewById<VKPlaceholderView>(R.id.vk_apps_install_game_image)
            val titleView = view.findViewById<VkText>(R.id.vk_apps_install_title)
            val subtitleView = view.findViewById<VkText>(R.id.vk_apps_install_subtitle)
            val userStack = view.findViewById<VkUserStack>(R.id.vk_apps_install_userstack)
            val screenshotsList = view.findViewById<RecyclerView>(R.id.vk_apps_install_game_screenshots)
            val descriptionView = view.findViewById<VkExpandableText>(R.id.vk_apps_install_description)
            val devInfoView = view.findViewById<VkCell>(R.id.vk_apps_install_dev_info)
            val installButton = view.findViewById<VkSimpleButton>(R.id.vk_apps_install_button)
            val policyView = view.findViewById<VkText>(R.id.vk_apps_install_policy)
            val topTitle = view.findViewById<VkText>(R.id.vk_apps_game_name)
            val separator = view.findViewById<VkSeparator>(R.id.vk_apps_install_separator)

            installButton?.setOnClickListener {
                onInstallButton()
            }
            cancelIcon?.setOnClickListener {
                onCancelButton()
            }

            topTitle?.text = app.title

            // If no variant fits 96dp or its url is blank, the placeholder stays in place and no
            // image is loaded.
            val applicationLogoImage = app.icon.getImageByWidth(imageWidth)?.url
            if (applicationLogoImage?.isNotBlank() == true) {
                val controller: VKImageController<View> = superappImage.factory.create(view.context)
                // The placeholder is swapped for the controller's own view before loading, so the
                // image appears where the placeholder was.
                gameImage?.replaceWith(controller.view)

                controller.load(applicationLogoImage, VKImageController.ImageParams(16f))
            }
            // Without friends data the user stack is hidden; with it, the friends description
            // becomes the stack text and avatars come from the profiles.
            app.friendsUseApp?.also { friends ->
                userStack?.setVisible()
                userStack?.apply {
                    setSize(VkUserStack.Size.Small)
                    setText(TextSource.fromText(friends.description))

                    // Only the first three profiles are used. A profile with no photo variant for
                    // 16dp adds nothing, so the stack may show fewer than three avatars.
                    val profiles = friends.profiles.take(3)

                    val avatars = ArrayList<String>()
                    for (profile in profiles) {
                        profile.photo.getImageByWidth(avatarWidth)?.url?.let {
                            avatars.add(it)
                        }
                    }

                    superappImage.setVkUserStackAvatars(this, context, avatars)
                }
            } ?: run {
                userStack?.setGone()
            }

            val screenshots = app.screenshots
            // Null and empty lists are treated alike: the list is hidden and the separator is
            // shown in its place. When screenshots exist, the separator is hidden.
            if (screenshots == null || screenshots.isEmpty()) {
                screenshotsList?.setGone()
                separator?.setVisible()
            } else {
                screenshotsList?.setVisible()
                separator?.setGone()
                screenshotsList?.let {
                    val isTablet = Screen.isTabletUI(it.context)
                    // One shape is chosen for all screenshots, from the first size variant of the
                    // first screenshot; that screenshot must have at least one image.
                    val firstImage = screenshots.first().sizes.images.first()
                    // Width not greater than height counts as square, so portrait and exactly
                    // square shots get the same sizes.
                    val isSquare = firstImage.width <= firstImage.height
                    // Example: a phone with a landscape first shot gets 328dp wide and 164dp tall;
                    // a tablet with a portrait shot gets 300dp wide and 600dp tall.
                    val imageWidthDp = when {
                        !isTablet && isSquare -> {
                            160.dp
                        }

                        !isTablet && !isSquare -> {
                            328.dp
                        }

                        isTablet && isSquare -> {
                            300.dp
                        }

                        else -> {
                            600.dp
                        }
                    }
                    // Portrait screenshots are twice as tall as wide, landscape ones half as tall
                    val imageHeightDp = if (isSquare) {
                        imageWidthDp * 2
                    } else {
                        imageWidthDp / 2
                    }

                    // The adapter takes the height first, then the width.
                    val screenshotAdapter = GameScreenshotAdapter(imageHeightDp, imageWidthDp)
                    // Screenshots scroll horizontally, not reversed.
                    it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                    it.adapter = screenshotAdapter
                    screenshotAdapter.setItems(screenshots)
                }
            }

            titleView?.apply {
                text = app.title
            }

            subtitleView?.apply {
                // Subtitle is the genre, then a space and a middle dot, then the player count text
                // directly after the dot.
                text = buildString {
                    append(app.genre)
                    append(" \u00b7")

                    // Counts round down to whole units: 2,500,000 passes 2 to the millions string,
                    // 15,999 passes 15 to the thousands string, and 999 goes to the plural
                    // resource as 999.
                    val friendsString = if (app.members >= 1_000_000) {
                        resources.getString(R.string.vk_apps_install_screen_millions_player, (app.members) / 1_000_000)
                    } else if (app.members >= 1000) {
                        resources.getString(R.string.vk_apps_install_screen_thousands_player, app.members / 1000)
                    } else {
                        context.getQuantityString(R.plurals.vk_apps_install_screen_members, app.members)
                    }

                    append(friendsString)
                }
            }
            // Without a description, the expandable text is left untouched; with one, it is bound
            // and shown collapsed.
            app.description?.also { description ->
                descriptionView?.bindDescription(description)
                descriptionView?.collapse()
            }

            // The developer cell is shown only when legal info exists.
            app.legalInfo?.let {
                devInfoView?.setVisible()
                devInfoView?.bindDeveloperCell(it)
            } ?: run {
                devInfoView?.setGone()
            }

            // The policy text is bound even when legalInfo is null, and then both format arguments
            // are null.
            policyView?.bindPolicy(app.legalInfo)
        }
    }

    /**
     * Collapses the text to four lines with a fade in the content background color. A show-more
     * label in the subhead color expands the text when tapped.
     */
    private fun VkExpandableText.bindDescription(s: String) {
        setText(s)
        setMaxCollapsedLines(4)

        setGradientColorAttrRes(PaletteR.attr.vk_ui_background_content)
        expandText =
            VkExpandableText.ExpandText(
                text = TextSource.fromStringResId(R.string.vk_apps_install_screen_show_more),
                textColor = ViewColorSource.fromAttr(PaletteR.attr.vk_ui_text_subhead),
                textFont = ResourcesCompat.getFont(context, TypographyR.font.vk_roboto_regular),
                action = { expand() }
            )
    }

    /**
     * Tapping the cell or the chevron on its right opens the same developer bottom sheet with
     * info. Without a company name the middle part is not set, so the cell keeps the middle it had
     * before.
     */
    private fun VkCell.bindDeveloperCell(info: WebLegalInfo) {
        setOnClickListener {
            AboutDeveloperBottomSheetDialog(context).show(info)
        }
        info.companyName?.let { companyName ->
            this.setMiddle(
                VkCell.Middle(
                    title = VkCell.Middle.Title(TextSource.fromText(companyName)),
                    subtitle = VkCell.Middle.Subtitle(TextSource.fromStringResId(R.string.vk_apps_install_screen_developer))
                )
            )
        }
        this.setRight(
            VkCell.Right(
                extra = VkCell.Right.Extra.Icon(
                    DrawableSource.from(IconsR.drawable.vk_icon_chevron_compact_right_24),
                    attrTint = PaletteR.attr.vk_ui_icon_tertiary,
                    onClick = {
                        AboutDeveloperBottomSheetDialog(context).show(info)
                    }
                )
            )
        )
    }

    /**
     * Binds the error screen. An ApplicationNotAvailableException shows the placeholder from the
     * exception: an icon by reason, a title and subtitle each only when not blank, no retry
     * button, and a close button that calls onCloseButton. Any other error shows the globe icon
     * and a generic message, with retry visible and close hidden; no retry listener is set here.
     * The back button calls onCloseButton in both cases.
     */
    fun bindErrorView(view: View, error: Throwable, onCloseButton: () -> Unit) {
        val backButton: View? = view.findViewById(R.id.vk_internal_app_back_button)
        val closeButton: View? = view.findViewById(R.id.vk_close_button)
        val errorIcon = view.findViewById<ImageView>(R.id.vk_app_error_icon)
        val errorTitle = view.findViewById<TextView>(R.id.vk_apps_error_text)
        val errorSubtitle = view.findViewById<TextView>(R.id.vk_apps_error_description)
        val retryButton: View? = view.findViewById(R.id.vk_apps_error_retry)

        if (error is ApplicationNotAvailableException) {
            val placeHolderInfo = error.placeholderInfo
            val hasTitle = placeHolderInfo.title.isNotBlank()
            val hasDescription = placeHolderInfo.subtitle.isNotBlank()

            // This when is an expression over an enum, so it must cover every Reason; a new enum
            // value needs its own branch here.
            val iconResId = when (placeHolderInfo.reason) {
                WebAppPlaceholderInfo.Reason.UNKNOWN -> {
                    IconsR.drawable.vk_icon_globe_cross_outline_56
                }

                WebAppPlaceholderInfo.Reason.NOT_AVAILABLE -> {
                    IconsR.drawable.vk_icon_lock_outline_56
                }

                WebAppPlaceholderInfo.Reason.BLOCKED -> {
                    IconsR.drawable.vk_icon_report_outline_56
                }
            }

            errorIcon?.setImageResource(iconResId)
            // Margin under the icon is 12dp when a title follows, 4dp when only a description
            // follows, and 12dp when neither is shown.
            errorIcon?.setMarginBottom(
                when {
                    hasTitle -> Screen.dp(12)
                    hasDescription -> Screen.dp(4)
                    else -> Screen.dp(12)
                }
            )
            errorTitle?.apply {
                setVisibleOrGone(hasTitle)
                text = placeHolderInfo.title
            }
            errorSubtitle?.apply {
                setVisibleOrGone(hasDescription)
                text = placeHolderInfo.subtitle
            }
            retryButton?.setVisibleOrGone(false)
            closeButton?.setVisibleOrGone(true)
            closeButton?.setOnClickListener {
                onCloseButton()
            }
        } else {
            errorIcon?.setImageResource(IconsR.drawable.vk_icon_globe_cross_outline_56)
            errorIcon?.setMarginBottom(Screen.dp(12))
            errorTitle?.apply {
                setVisibleOrGone(true)
                setText(R.string.vk_apps_loading_error_simple)
            }
            errorSubtitle?.setVisibleOrGone(false)
            retryButton?.setVisibleOrGone(true)
            closeButton?.setVisibleOrGone(false)
        }

        backButton?.setOnClickListener {
            onCloseButton()
        }
    }

    /**
     * Builds a new controller for this view with the accent text color and a transparent link
     * color, which opens tapped urls through the links bridge. The view is attached before the
     * text is set. The text is the policy string formatted with the terms value and then the
     * privacy policy value.
     */
    private fun VkText.bindPolicy(info: WebLegalInfo?) {
        termsController = TermsTextController(
            selectPartsToLink = false,
            textColor = VkThemeHelperBase.resolveColor(context, PaletteR.attr.vk_ui_text_accent),
            linkTextColor = VkThemeHelperBase.resolveColor(context, PaletteR.attr.vk_ui_transparent),
            onClick = { url -> superappLinksBridge.openLink(context, url) }
        )
        termsController?.onAttachView(this)

        termsController?.setText(
            this.context.getString(
                R.string.vk_apps_install_screen_policy,
                info?.policies?.terms,
                info?.policies?.privacyPolicy
            )
        )
    }

    /**
     * Detaches the controller from the latest bindPolicy call; if bindPolicy never ran, the field
     * is null and nothing happens.
     */
    fun onDestroyView() {
        termsController?.onDetachView()
    }
}
