/*
 * Custom layout that shows the current multi-account user's avatar, name, and phone or email, and
 * opens the account switcher on request. When attached to a window it hands itself to the
 * presenter, whose State is rendered by bindUser. When detached, the presenter's pending work is
 * cleared. The repository and router come from MultiAccountComponent through the DI context. At
 * construction QrSelectorHelper decides whether selection is possible; if not, the chevron is
 * hidden and openSwitcher does nothing.
 */
package com.vk.auth.ui.multiaccount

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.vk.auth.common.R
import com.vk.auth.modal.base.QrSelectorHelper
import com.vk.auth.utils.VkAuthViewUtils
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.design.annotation.NonDesignUiComponent
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.ui.image.VKAvatarController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.lazyUnsafe
import com.vk.di.api.ComponentConsumer
import com.vk.di.context.weakRefDiContext
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.multiaccount.api.MultiAccountComponent
import com.vk.superapp.multiaccount.api.MultiAccountEntryPoint
import com.vk.superapp.multiaccount.api.MultiAccountRepository
import com.vk.superapp.multiaccount.api.MultiAccountRouter
import com.vk.superapp.multiaccount.api.MultiAccountUser
import com.vk.superapp.multiaccount.api.SwitcherActionCallback
import com.vk.superapp.multiaccount.api.SwitcherLaunchMode
import com.vk.superapp.multiaccount.api.SwitcherUiMode
import com.vk.superapp.utils.styledSak

/**
 * Компонент выбора аккаунта для multiaccount.
 *
 * [VkMultiAccountSelectorMode] - определяет режим. В DEFAULToткрывается нижняя шторка,
 * в SELECTION_DISABLED_MODE - некликабельный.
 *
 */
@NonDesignUiComponent
internal class VkMultiAccountSelectorView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx.styledSak(), attrs, defStyleAttr), VkMultiAccountSelectorContract.View,
    ComponentConsumer {

    companion object {
        private fun obtainRepository(view: VkMultiAccountSelectorView): MultiAccountRepository {
            return view.weakRefDiContext.obtainComponent(MultiAccountComponent::class).repository
        }

        private fun obtainRouter(view: VkMultiAccountSelectorView): MultiAccountRouter {
            return view.weakRefDiContext.obtainComponent(MultiAccountComponent::class).router
        }
    }

    /**
     * The lazy is read immediately, so the repository is looked up during construction, not on
     * first use.
     */
    private val presenter = VkMultiAccountSelectorPresenter(lazy { obtainRepository(this) }.value)

    /**
     * Only DEFAULT lets openSwitcher show the switcher; init switches to SELECTION_DISABLED_MODE
     * when the selector is unavailable.
     */
    private var mode: VkMultiAccountSelectorMode = VkMultiAccountSelectorMode.DEFAULT

    private val userNameView: TextView
    private val userInfoView: TextView
    private val avatarController: VKAvatarController

    /**
     * Resolved only when a FragmentManager is found and the switcher is about to be shown, so a
     * disabled selector never looks up the router.
     */
    private val router by lazyUnsafe { obtainRouter(this) }

    init {
        // Inflating with attachToRoot set to true returns this layout itself, so the lookups below
        // search its new children.
        val view = LayoutInflater.from(context).inflate(R.layout.vk_multi_account_selector_layout, this, true)
        userNameView = view.findViewById(R.id.user_name)
        userInfoView = view.findViewById(R.id.user_info)
        val userItemLayout = view.findViewById<ConstraintLayout>(R.id.user_item_layout)
        val avatarPlaceholderView = view.findViewById<VKPlaceholderView>(R.id.user_avatar)
        val chevron = view.findViewById<AppCompatImageView>(R.id.chevron)
        avatarController = superappImage.avatarFactory.create(context).also {
            avatarPlaceholderView.replaceWith(it.view)
        }


        // состояние если окно можно открыть
        val selectorAvailable = QrSelectorHelper.isSelectorAvailable()

        // When the selector is available, the mode stays at its initial DEFAULT.
        if (selectorAvailable) {
            mode = mode
        } else {
            mode = VkMultiAccountSelectorMode.SELECTION_DISABLED_MODE
        }

        // The chevron is visible only while the selector is available, matching the mode chosen
        // above.
        chevron.setVisibleOrGone(selectorAvailable)
    }

    private fun bindUser(user: MultiAccountUser) {
        avatarController.load(user.data.avatar, VkAuthViewUtils.createAvatarImageParams(context))
        userNameView.text = user.data.name
        // A null or empty phone falls back to the email; for example, a null phone with an email
        // set shows the email. The chosen text then goes through replacePhoneAsterisks.
        val lPhone = user.data.phone ?: ""
        val phone = lPhone.ifEmpty {
            user.data.email
        }
        userInfoView.text = VkPhoneFormatUtils.replacePhoneAsterisks(phone)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every attach makes the presenter push the first user again, so a re-attached view is
        // refreshed.
        presenter.onAttachView(view = this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the subscriptions stops a load that finishes after detach from being applied to
        // this view.
        presenter.onDetachView()
    }

    /**
     * Opens the switcher in callback mode with currentSelectedUserId preselected. It does nothing
     * when selection is disabled or when no FragmentActivity is found in the context chain.
     */
    fun openSwitcher(currentSelectedUserId: UserId, selectUserIdCallback: (MultiAccountUser) -> Unit) {
        if (mode !== VkMultiAccountSelectorMode.SELECTION_DISABLED_MODE) {
            val switcherActionCallback = object : SwitcherActionCallback {
                // The picked user is rendered here first and then passed to the caller's callback.
                override fun onSwitchAccountAction(selectedUser: MultiAccountUser) {
                    bindUser(selectedUser)
                    selectUserIdCallback.invoke(selectedUser)
                }
            }

            // ищем активити
            @Suppress("MoveVariableDeclarationIntoWhen")
            val fragmentActivity = this.context.run {
                var result = this
                while (result !is FragmentActivity && result is ContextWrapper) {
                    result = result.baseContext
                }
                result
            }

            (fragmentActivity as? FragmentActivity)?.supportFragmentManager?.let { fm ->
                router.showSwitcher(
                    fm = fm,
                    entryPoint = MultiAccountEntryPoint.Unknown,
                    switcherLaunchMode = SwitcherLaunchMode.SwitcherCallbackMode(
                        callback = switcherActionCallback,
                        // передаем id выбранногоо шва если мы хотим показать попап с конкретным пользователем
                        currentSelectedUser = currentSelectedUserId
                    ),
                    uiModel = SwitcherUiMode.EcoplateRestricted
                )
            }
        }
    }

    /**
     * Presenter state is rendered the same way as a user picked in the switcher.
     */
    override fun setState(state: VkMultiAccountSelectorContract.State) {
        bindUser(state.data)
    }

}
