/*
 * Binds the new-style passport dashboard inside passportView: a profile header, a vkpay and
 * vkcombo row, and a security block, all looked up by id. Integer bit flags held by
 * dashboardOptionsController decide which parts show. setupView applies the flags to the loading
 * placeholders and container backgrounds, and showData applies them again to the real views before
 * filling in text, icons, colours and click handlers. changeDashboardOptions stores new flags,
 * reruns setupView and asks the presenter passed to setPresenter to reload.
 * PassportUserInformationDelegate renders the profile and SecurityInfoDelegate renders the
 * security block.
 */
package com.vk.auth.passport

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vk.auth.common.R
import com.vk.auth.passport.VkPassportContract.VkComboDashboard
import com.vk.auth.passport.VkPassportContract.VkConnectDashboard
import com.vk.auth.passport.VkPassportContract.VkPayDashboard
import com.vk.core.extensions.getDrawableCompat
import com.vk.core.extensions.getDrawableWithTintWithAttrRes
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setLayoutHeight
import com.vk.core.extensions.setMarginStart
import com.vk.core.extensions.setMargins
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setVisible
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.ui.image.VKImageController
import com.vk.core.util.Screen
import com.vk.palette.VkThemeHelperBase
import com.vk.superapp.ui.shimmer.Shimmer

internal class NewPassportDelegate(
    private val passportView: VkBasePassportView,
    private val avatarController: VKImageController<out View>,
    private val dashboardOptionsController: DashboardOptionsController
) : PassportDelegate<VkPassportContract.PassportData.NewPassport> {

    companion object {
        /**
         * Radius of the icon box outlines. The outline rectangle is also pushed this far past the
         * left edge.
         */
        private val cornerRadius = Screen.dpFloat(12f)

        // Bit flags; a set flag hides the corresponding part of the dashboard

        const val AVATAR_VALUE = 1
        const val TITLE_VALUE = 2
        const val SUBTITLE_VALUE = 4
        const val VKPAY_COMBO_VALUE = 8
        const val SECURITY_ACTION_SUBTEXT_START_ICON_DISABLED_VALUE = 16
        const val SECURITY_ACTION_DISABLED_VALUE = 32
        /**
         * Sum of all six flags: 1+2+4+8+16+32 = 63, so every flag bit is set. It goes to hasOption
         * like a single flag. It picks the styling of the loading action and end icon in
         * setupView, and of the real action and end icon in showData.
         */
        const val ALL_OPTIONS_DISABLED_VALUE =
            AVATAR_VALUE + TITLE_VALUE + SUBTITLE_VALUE + VKPAY_COMBO_VALUE +
                SECURITY_ACTION_SUBTEXT_START_ICON_DISABLED_VALUE + SECURITY_ACTION_DISABLED_VALUE // 63

    }

    /**
     * Looked up once when the delegate is constructed, then reused by every setupView and showData
     * call.
     */
    private val container = passportView.findViewById<LinearLayout>(R.id.vk_passport_container)
    private val titleView = passportView.findViewById<TextView>(R.id.vk_passport_title)
    private val subtitleView = passportView.findViewById<TextView>(R.id.vk_passport_subtitle)
    private val actionView = passportView.findViewById<TextView>(R.id.vk_passport_action)
    private val endIconView = passportView.findViewById<ImageView>(R.id.vk_passport_end_icon)

    private val vkComboCaptionView = passportView.findViewById<TextView>(R.id.vk_dashboard_vkcombo_caption)
    private val vkComboTextView = passportView.findViewById<TextView>(R.id.vk_dashboard_vkcombo_text)

    private val vkPayCaptionView = passportView.findViewById<TextView>(R.id.vk_dashboard_vkpay_caption)
    private val vkPayTextView = passportView.findViewById<TextView>(R.id.vk_dashboard_vkpay_text)

    private val vkPayIconBox = passportView.findViewById<View>(R.id.vk_dashboard_vkpay_icon_box)
    private val vkPayComboContainer = passportView.findViewById<View>(R.id.vk_passport_vkpay_combo_container)
    private val containerSeparator = passportView.findViewById<View>(R.id.vk_passport_container_separator)
    private val vkPayContainer = passportView.findViewById<View>(R.id.vk_passport_vkpay_container)
    private val vkComboContainer = passportView.findViewById<View>(R.id.vk_passport_vkcombo_container)
    private val vkComboIconBox = passportView.findViewById<View>(R.id.vk_dashboard_vkcombo_icon_box)
    private val vkPayComboSeparator = passportView.findViewById<View>(R.id.vk_passport_vkpay_combo_separator)

    /**
     * Loading placeholders. setupView toggles them with the same flags that showData applies to
     * the real views.
     */
    private val loadingTitleView = passportView.findViewById<View>(R.id.vk_passport_loading_title)
    private val loadingSubtitleView = passportView.findViewById<View>(R.id.vk_passport_loading_subtitle)
    private val loadingAvatarView = passportView.findViewById<View>(R.id.vk_passport_loading_avatar)
    private val loadingActionView = passportView.findViewById<View>(R.id.vk_passport_loading_action)
    private val loadingEndIconView = passportView.findViewById<ImageView>(R.id.vk_passport_loading_end_icon)
    private val loadingVkPayComboView = passportView.findViewById<View>(R.id.vk_passport_loading_vkpay_combo)
    private val loadingVkPayComboSeparator = passportView.findViewById<View>(R.id.vk_passport_loading_vkpay_combo_separator)

    /**
     * Created on first access, which is the first showData call.
     */
    private val securityInfoDelegate = lazy { SecurityInfoDelegate(passportView, dashboardOptionsController) }

    private val userInformationDelegate = PassportUserInformationDelegate(passportView, avatarController)
    /**
     * One provider instance serves both icon boxes, because getOutline reads the size of whichever
     * view it is given. The rectangle starts at -cornerRadius, so the two left rounded corners
     * fall outside the view and only the right-hand corners look rounded. For example, a 40 by 40
     * box with a radius of 12 gets a rectangle spanning x from -12 to 40.
     */
    private val outlineProviderLazy = lazy {
        object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view == null) return
                if (outline == null) return
                outline.setRoundRect(-cornerRadius.toInt(), 0, view.width, view.height, cornerRadius)
            }
        }
    }

    /**
     * Null until setPresenter is called. While it is null, changeDashboardOptions skips the
     * reload.
     */
    private var presenter: VkPassportContract.Presenter? = null

    /**
     * Outlines are attached only once, here. showData just switches clipToOutline on one box or
     * the other.
     */
    init {
        vkComboIconBox.outlineProvider = getOutlineProvider()
        vkPayIconBox.outlineProvider = getOutlineProvider()
    }

    override fun setPresenter(presenter: VkPassportContract.Presenter) {
        this.presenter = presenter
    }

    override fun changeDashboardOptions(
        dashboardOptions: Int,
        passportCustomization: VkBasePassportView.PassportCustomization
    ) {
        // Flags must be stored before setupView, because setupView reads them through hasOption.
        // The reload then fetches data, so showData can apply the same flags to the real views.
        dashboardOptionsController.setDashboardOptions(dashboardOptions)
        setupView(passportCustomization)
        presenter?.reload(true, false)
    }

    /**
     * Starts from the interface defaults and replaces the base colour and base alpha. The base
     * becomes faint (0.08) instead of the default opaque 1.0.
     */
    override fun createShimmer(context: Context): Shimmer.ColorHighlightBuilder {
        return super.createShimmer(context)
            .setBaseColor(context.resolveColor(R.attr.vk_background_hover))
            .setBaseAlpha(0.08f)
    }

    /**
     * Prepares the loading state: each placeholder is hidden when its flag is set and shown
     * otherwise.
     */
    override fun setupView(passportCustomization: VkBasePassportView.PassportCustomization) {
        if (dashboardOptionsController.hasOption(AVATAR_VALUE)) {
            loadingAvatarView.setGone()
        } else {
            loadingAvatarView.setVisible()
        }

        if (dashboardOptionsController.hasOption(TITLE_VALUE)) {
            loadingTitleView.setGone()
        } else {
            loadingTitleView.setVisible()
        }

        if (dashboardOptionsController.hasOption(SUBTITLE_VALUE)) {
            loadingSubtitleView.setGone()
        } else {
            loadingSubtitleView.setVisible()
        }

        // Always hidden while loading. showData makes it visible again unless the VKPAY_COMBO flag
        // is set.
        vkPayComboContainer.setGone()
        // When the row is hidden, the container takes the ripple drawable with no corner
        // restriction and loses the separator. Otherwise it takes the top-corners ripple and shows
        // the separator, and the row placeholder and its separator are shown too.
        if (dashboardOptionsController.hasOption(VKPAY_COMBO_VALUE)) {
            container.background = passportView.context
                .getDrawableCompat(R.drawable.vk_profile_dashboard_passport_ripple)
            containerSeparator.setGone()

            loadingVkPayComboView.setGone()
            loadingVkPayComboSeparator.setGone()
        } else {
            container.background = passportView.context
                .getDrawableCompat(R.drawable.vk_profile_dashboard_passport_ripple_top_corners)
            containerSeparator.setVisible()

            loadingVkPayComboView.setVisible()
            loadingVkPayComboSeparator.setVisible()
        }
        // Same test as in showData. When it holds, the loading action gets a Screen.sp(18) height
        // and a Screen.dp(4) start margin, and the end icon gets an accent tint. Otherwise the
        // action gets Screen.sp(12) and no margin, and the icon gets the secondary icon tint.
        if (dashboardOptionsController.hasOption(ALL_OPTIONS_DISABLED_VALUE)) {
            loadingActionView.setLayoutHeight(Screen.sp(18))
            loadingEndIconView.imageTintList = ColorStateList.valueOf(
                passportView.context.resolveColor(R.attr.vk_accent)
            )
            loadingActionView.setMarginStart(Screen.dp(4))
        } else {
            loadingActionView.setLayoutHeight(Screen.sp(12))
            loadingEndIconView.imageTintList = ColorStateList.valueOf(
                passportView.context.resolveColor(R.attr.vk_icon_secondary)
            )
            loadingActionView.setMarginStart(Screen.dp(0))
        }

        passportView.setActionText(passportCustomization.actionText, passportCustomization.actionTextShort)
        passportView.setContainerMarginSide(passportCustomization.containerMarginSide)
        passportView.setEndIcon(passportCustomization.endIcon)

        // Zero means no colour was chosen, so the current end icon tint is left as it is.
        if (passportCustomization.endIconColor != 0) {
            passportView.setEndIconColor(passportCustomization.endIconColor)
        }
    }

    /**
     * Applies the flags to the real views, then binds the vkcombo and vkpay rows and the security
     * block. onDataShowed is called last, after every view has been filled.
     */
    override fun showData(data: VkPassportContract.PassportData.NewPassport) {
        val vkConnect = data.data.vkConnect
        // Only the WithProfile variant carries profile data. For other variants the user
        // information delegate is not called, and the header keeps what it last showed.
        if (vkConnect is VkConnectDashboard.WithProfile) {
            userInformationDelegate.showData(vkConnect.profileData)
        }

        if (dashboardOptionsController.hasOption(AVATAR_VALUE)) {
            avatarController.view.setGone()
        } else {
            avatarController.view.setVisible()
        }

        if (dashboardOptionsController.hasOption(TITLE_VALUE)) {
            titleView.setGone()
        } else {
            titleView.setVisible()
        }

        if (dashboardOptionsController.hasOption(SUBTITLE_VALUE)) {
            subtitleView.setGone()
        } else {
            subtitleView.setVisible()
        }

        // Reverses the unconditional hide in setupView when the row is wanted.
        if (dashboardOptionsController.hasOption(VKPAY_COMBO_VALUE)) {
            vkPayComboContainer.setGone()
            vkPayIconBox.setGone()
            vkComboIconBox.setGone()
        } else {
            vkPayComboContainer.setVisible()
            vkPayIconBox.setVisible()
            vkComboIconBox.setVisible()
        }

        if (dashboardOptionsController.hasOption(ALL_OPTIONS_DISABLED_VALUE)) {
            endIconView.imageTintList = ColorStateList.valueOf(
                passportView.context.resolveColor(R.attr.vk_accent)
            )

            // Text size is 14 in both branches; only the margins passed to setMargins differ.
            with(actionView) {
                textSize = 14f
                setMargins(
                    Screen.dp(2),
                    Screen.dp(3),
                    0,
                    Screen.dp(2.5f)
                )
            }
        } else {
            endIconView.imageTintList = ColorStateList.valueOf(
                passportView.context.resolveColor(R.attr.vk_icon_secondary)
            )

            with(actionView) {
                textSize = 14f
                setMargins(
                    0,
                    0,
                    0,
                    Screen.dp(-2f)
                )
            }
        }

        val vkCombo = data.data.vkCombo
        // Every variant other than Hide counts as present. With a vkcombo, the vkpay container
        // takes the left-corner ripple and the vkcombo icon box clips to the right-rounded
        // outline. Without one, the vkpay background covers both corners and the vkpay icon box
        // clips instead, so exactly one box clips at a time.
        val hasVkCombo = vkCombo !is VkComboDashboard.Hide
        val vkPayBackground = if (hasVkCombo) {
            R.drawable.vk_profile_dashboard_vkpay_ripple_left_corner
        } else {
            R.drawable.vk_profile_dashboard_vkpay_ripple_left_right_corners
        }

        vkComboIconBox.clipToOutline = hasVkCombo
        vkPayIconBox.clipToOutline = !hasVkCombo

        vkPayContainer.setBackgroundResource(vkPayBackground)

        vkComboContainer.setVisibleOrGone(hasVkCombo)
        vkComboIconBox.setVisibleOrGone(hasVkCombo)
        vkPayComboSeparator.setVisibleOrGone(hasVkCombo)

        // Caption and text are set even when the vkcombo container is gone.
        vkComboCaptionView.text = passportView.context.getString(R.string.vk_profile_dashboard_vkcombo_caption)
        vkComboTextView.text = vkCombo.text

        // A new listener is attached on every showData, so a click acts on the vkCombo from the
        // latest data. The 800 is the lock interval passed to the extension.
        vkComboContainer.setOnClickListenerWithLock(
            800L,
            VkComboClickListener(this, vkCombo)
        )

        // Only this variant changes the text colour here; other variants keep the colour the view
        // already has.
        if (vkCombo is VkComboDashboard.HasSubscription) {
            VkThemeHelperBase.setDynamicTextColor(vkComboTextView, R.attr.vk_text_primary)
        }

        val vkpay = data.data.vkpay
        vkPayCaptionView.text = passportView.context.getString(R.string.vk_profile_dashboard_vkpay_caption)
        vkPayTextView.text = vkpay.text

        // BindCard and NoVkPay remove any card icon and its padding. Open removes the icon but
        // leaves the padding as it was. HasCard adds a card icon with the secondary tint, 4 dp of
        // padding and primary text.
        when {
            vkpay is VkPayDashboard.BindCard || vkpay is VkPayDashboard.NoVkPay -> {
                vkPayTextView.compoundDrawablePadding = 0
                vkPayTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                VkThemeHelperBase.setDynamicTextColor(vkPayTextView, R.attr.vk_accent)
            }
            vkpay is VkPayDashboard.Open -> {
                vkPayTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                VkThemeHelperBase.setDynamicTextColor(vkPayTextView, R.attr.vk_accent)
            }
            vkpay is VkPayDashboard.HasCard -> {
                vkPayTextView.compoundDrawablePadding = Screen.dp(4)
                vkPayTextView.setCompoundDrawablesWithIntrinsicBounds(
                    vkPayTextView.context.getDrawableWithTintWithAttrRes(
                        R.drawable.vk_icon_payment_card_outline_16,
                        R.attr.vk_icon_secondary
                    ), null, null, null
                )

                VkThemeHelperBase.setDynamicTextColor(vkPayTextView, R.attr.vk_text_primary)
            }
        }

        // Same pattern as the vkcombo row: a fresh listener bound to this vkpay value.
        vkPayContainer.setOnClickListenerWithLock(
            800L,
            VkPayClickListener(this, vkpay)
        )

        // The first access here creates the security delegate.
        securityInfoDelegate.value.show(data.data.vkSecurityInfo)

        passportView.onDataShowed()
    }

    /**
     * Both icon boxes receive this single instance.
     */
    private fun getOutlineProvider() = outlineProviderLazy.value
}
