/*
 * Shows a bottom sheet that asks the user to bind accounts, in one of two modes chosen by its
 * arguments. If a UiSilentUser is passed, the sheet shows that user's name, phone and avatar.
 * Otherwise it lists the OAuth services from a string array, and it dismisses itself if none of
 * them are known. showForResult builds the arguments, shows the sheet and registers a fragment
 * result listener keyed by tag(). The continue button, or onDismiss when nothing has been sent
 * yet, posts a BindResult under that key, and the resultSent flag keeps onDismiss from adding a
 * Cancel after a success. Analytics are created lazily and picked by the same mode.
 */
package com.vk.auth.oauth.component.impl.bind

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.component.bind.VkGrayOAuthBind
import com.vk.auth.oauth.component.impl.R
import com.vk.auth.ui.VkAuthBottomSheetFragment
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.ui.VkOAuthServiceInfo
import com.vk.auth.utils.VkAuthViewUtils
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.colorLayer
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setVisible
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.lazyUnsafe
import com.vk.di.api.ComponentConsumer
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.core.ui.component.Taggable
import com.vk.superapp.utils.VkUiUtils
import com.vk.superapp.utils.styledSak

internal class VkGrayOAuthBindFragment : VkAuthBottomSheetFragment(), ComponentConsumer, Taggable {

    /**
     * Set in onAttach from the attach context wrapped by styledSak, and returned by getContext, so
     * it is null before attach.
     */
    private var styledContext: Context? = null

    /**
     * Set by the continue handler before dismissing, so onDismiss neither posts Cancel nor closes
     * analytics after a success.
     */
    private var resultSent: Boolean = false

    override var layoutId: Int = R.layout.vk_gray_oauth_bind_modal

    /**
     * In rebind mode this gets only the first service, which is null when the list is empty;
     * otherwise it gets the whole list. Names for which safeValueOf yields null are dropped by
     * mapNotNull.
     */
    private val analytics : Lazy<GrayOAuthAnalytics> = lazyUnsafe {
        val oauthdServices = arguments?.getStringArray(ARG_OAUTH_LIST)
            ?.toList()
            ?.mapNotNull { VkOAuthService.safeValueOf(it) }
            .orEmpty()
        val rebindVkId: UiSilentUser? = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_REBIND_VK_ID, UiSilentUser::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(ARG_REBIND_VK_ID) as? UiSilentUser
            }
        }
        if (rebindVkId != null) {
            OAuthToGrayVkIdBindAnalytics(oauthdServices.firstOrNull())
        } else {
            GrayVkIdToOAuthBindAnalytics(oauthdServices)
        }
    }

    /**
     * Resources and inflation for this fragment therefore resolve against the styled context
     * rather than the host's.
     */
    override fun getContext(): Context? = styledContext

    override fun getTheme(): Int = com.vk.auth.common.R.style.VkFastLoginBottomSheetTheme

    override fun tag(): String = "VkGrayOAuthBindFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        styledContext = context.styledSak()
    }

    /**
     * The sheet is dismissed rather than rebuilt on a configuration change. onDismiss then posts
     * Cancel unless a result was already sent.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        dismissAllowingStateLoss()
        super.onConfigurationChanged(newConfig)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Covers every exit except continue: the cancel button, configuration change, an empty
        // service list and outside dismissal.
        if (!resultSent) {
            parentFragmentManager.setFragmentResult(tag(), Bundle(1).apply {
                putParcelable(KEY_OAUTH_RESULT, VkGrayOAuthBind.BindResult.Cancel)
            })
            analytics.value.close()
        }
        super.onDismiss(dialog)
    }

    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read again with the same version split as in analytics, to pick which content the sheet
        // shows.
        val rebindVkId: UiSilentUser? = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_REBIND_VK_ID, UiSilentUser::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(ARG_REBIND_VK_ID) as? UiSilentUser
            }
        }
        if (rebindVkId != null) {
            view.findViewById<TextView>(R.id.title).setText(R.string.vk_oauth_bind_gray_vk_id_ipc_title)
            view.findViewById<TextView>(R.id.subtitle).setText(R.string.vk_oauth_bind_gray_vk_id_ipc_subtitle)

            view.findViewById<TextView>(R.id.username).text = rebindVkId.username
            // Asterisks in the masked phone are shown as bullets.
            view.findViewById<TextView>(R.id.phone).text =
                VkPhoneFormatUtils.replacePhoneAsterisksWithBullets(rebindVkId.phone)

            val avatarControllerFactory = superappImage.avatarFactory
            val avatarController = avatarControllerFactory.create(requireContext())
            // The placeholder view is replaced in the layout by the controller's view before the
            // image is loaded into it.
            view.findViewById<VKPlaceholderView>(R.id.avatar_placeholder).replaceWith(avatarController.view)
            // Copies the default avatar params with a user placeholder icon whose background layer
            // is tinted with vk_ui_icon_contrast.
            avatarController.load(rebindVkId.image, VkAuthViewUtils.createAvatarImageParams(requireContext()).copy(
                placeholder = AppCompatResources.getDrawable(requireContext(), com.vk.auth.common.R.drawable.vk_user_placeholder_icon_64)?.apply {
                    colorLayer(
                        com.vk.auth.common.R.id.layer_background,
                        requireContext().resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_icon_contrast)
                    )
                }
            ))
        } else {
            // True means no known services were left and the sheet is already dismissed, so the
            // buttons and the screen event are skipped.
            val services = bindOAuthView(view)
            if (services) return
        }

        view.findViewById<VkLoadingButton>(R.id.vk_continue).setOnClickListenerWithLock {
            // Must be set before dismissAllowingStateLoss, because onDismiss checks it.
            resultSent = true
            parentFragmentManager.setFragmentResult(tag(), Bundle(1).apply {
                putParcelable(KEY_OAUTH_RESULT, if (rebindVkId != null) VkGrayOAuthBind.BindResult.SuccessBindToVkId else VkGrayOAuthBind.BindResult.SuccessBindGrayVkId)
            })
            analytics.value.bindAccountsTap()
            dismissAllowingStateLoss()
        }
        // This button posts no result itself; the dismissal lets onDismiss post Cancel.
        view.findViewById<Button>(R.id.vk_cancel).apply {
            setText(if (rebindVkId != null) R.string.vk_oauth_bind_gray_vk_id_negative_ipc_button else R.string.vk_oauth_bind_gray_vk_id_negative_button)
            // with(VkUiUtils) brings its extension into scope for this button.
            with(VkUiUtils) { this@apply.setRippleDrawableBackground() }
            setOnClickListenerWithLock {
                analytics.value.cancelTap()
                dismissAllowingStateLoss()
            }
        }
        analytics.value.screenTo()

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Returns true after dismissing when no known service remains. Otherwise it fills the title
     * and subtitle, hides the user fields and returns false.
     */
    private fun bindOAuthView(view: View): Boolean {
        val oauthdServices = arguments?.getStringArray(ARG_OAUTH_LIST)
            ?.toList()
            ?.mapNotNull { VkOAuthService.safeValueOf(it) }
            .orEmpty()
        if (oauthdServices.isEmpty()) {
            dismissAllowingStateLoss()
            return true
        }
        view.findViewById<TextView>(R.id.title).setText(R.string.vk_oauth_bind_gray_vk_id_title)
        val subtitle = view.findViewById<TextView>(R.id.subtitle)
        // Example: with [A] the single subtitle gets A's name and null. With [A, B, C] the multi
        // subtitle gets A's name and "B, C".
        if (oauthdServices.size == 1) {
            subtitle.text = getString(
                R.string.vk_oauth_bind_gray_vk_id_single_subtitle,
                VkOAuthServiceInfo.fromOAuthService(oauthdServices.firstOrNull())?.getName(
                    requireContext()
                ),
                null
            )
        } else {
            subtitle.text = getString(
                R.string.vk_oauth_bind_gray_vk_id_multi_subtitle,
                VkOAuthServiceInfo.fromOAuthService(oauthdServices.firstOrNull())?.getName(
                    requireContext()
                ),
                oauthdServices.subList(1, oauthdServices.size).mapNotNull {
                    // Services for which fromOAuthService returns null are left out of the joined
                    // names.
                    VkOAuthServiceInfo.fromOAuthService(it)?.getName(
                        requireContext()
                    )
                }.joinToString(separator = ", ")
            )
        }
        view.findViewById<View>(R.id.username).setGone()
        view.findViewById<View>(R.id.phone).setGone()
        view.findViewById<View>(R.id.avatar_placeholder).setGone()
        view.findViewById<View>(R.id.image_badge).setVisible()
        view.findViewById<View>(R.id.spacer).setVisible()
        return false
    }

    companion object {

        private const val ARG_REBIND_VK_ID = "rebind_vk_id"

        private const val ARG_OAUTH_LIST = "oauth_list"

        private const val KEY_OAUTH_RESULT = "oauth_result"

        /**
         * The user and the list may each be null and are stored as null. The fragment is shown on
         * the activity's support fragment manager, so its parentFragmentManager is the same
         * manager the listener is registered on.
         */
        fun showForResult(
            activity: FragmentActivity,
            uiSilentUser: UiSilentUser?,
            oauthList: List<VkOAuthService>?,
            onResult: (VkGrayOAuthBind.BindResult) -> Unit,
        ): VkGrayOAuthBindFragment {
            return VkGrayOAuthBindFragment().apply {
                arguments = Bundle(2).apply {
                    putParcelable(ARG_REBIND_VK_ID, uiSilentUser)
                    // Enum names are stored so that they can be read back with safeValueOf.
                    putStringArray(ARG_OAUTH_LIST, oauthList?.map { oauthService -> oauthService.name }?.toTypedArray())
                }

                val fm: FragmentManager = activity.supportFragmentManager
                show(fm, tag())
                // The fragment itself is the listener's lifecycle owner.
                fm.setFragmentResultListener(tag(), this) { requestKey, result ->
                    if (requestKey == tag()) {
                        val bindResult = when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                                result.getParcelable(KEY_OAUTH_RESULT, VkGrayOAuthBind.BindResult::class.java)
                            }

                            else -> {
                                @Suppress("DEPRECATION")
                                result.getParcelable<Parcelable>(KEY_OAUTH_RESULT) as? VkGrayOAuthBind.BindResult
                            }
                        } ?: VkGrayOAuthBind.BindResult.Error(IllegalStateException("Result not found"))

                        onResult.invoke(bindResult)
                        // Cleared after the first delivery, so onResult runs once for this
                        // listener.
                        fm.clearFragmentResultListener(requestKey)
                    }
                }
            }
        }
    }
}
