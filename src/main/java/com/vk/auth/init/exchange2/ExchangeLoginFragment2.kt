/*
 * Shows the multi-account "add account" screen: a list of saved users, a title and description
 * that change once the account limit is reached, and a toolbar whose small title fades in as the
 * large title scrolls beneath it. createArgs packs the MultiAccountData and close-button flag,
 * createPresenter reads the limit and the users to filter, and onViewCreated binds the views and
 * routes adapter taps to the presenter before attaching this view to it. The presenter then drives
 * the screen through the ExchangeLoginView methods. One VkAndroidDialog serves as the blocking
 * indicator for both UI locking and loading.
 */
package com.vk.auth.init.exchange2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.base.LandingFragment
import com.vk.auth.common.R
import com.vk.auth.init.exchange.ExchangeLoginView
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthStatSender
import com.vk.auth.screendata.MultiAccountData
import com.vk.core.extensions.getLocationOnScreenRect
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setMarginTop
import com.vk.core.extensions.setVisible
import com.vk.core.util.Screen
import com.vk.di.context.diContext
import com.vk.phoneactualization.api.di.PhoneActualizationComponent
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.dto.auth.UserItem
import com.vk.superapp.core.ui.VkAndroidDialog
import com.vk.superapp.multiaccount.api.MultiAccountComponent

class ExchangeLoginFragment2 : LandingFragment<ExchangeLoginPresenter2>(), ExchangeLoginView {

    private lateinit var userAdapter: ExchangeUserAdapter
    private lateinit var recycler: RecyclerView
    private lateinit var scrollView: NestedScrollView
    /**
     * Shared by setUiLocked and the loading-state methods, so a dismiss from either one hides it
     * whichever call showed it.
     */
    private lateinit var dialogHolder: VkAndroidDialog
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var titleToolbar: TextView
    private lateinit var closeIconView: ImageView
    private lateinit var toolbarLogo: ImageView
    /**
     * Stays Int.MAX_VALUE when no MultiAccountData is passed, so the limit branch in showUsers is
     * not reached.
     */
    private var accountsLimit: Int = Int.MAX_VALUE

    override val eventScreen: SchemeStatSak.EventScreen
        get() = SchemeStatSak.EventScreen.MULTI_ACC_ADD_ACCOUNT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.vk_fragment_exchange_users, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        diContext.obtainComponent(PhoneActualizationComponent::class).entryPoint
            .setEntryPoint(this.activity)

        setToolbar(view.findViewById(R.id.toolbar))
        closeIconView = view.findViewById(R.id.close_icon)
        titleToolbar = view.findViewById(R.id.exchange_title_toolbar)
        title = view.findViewById<TextView>(R.id.exchange_title).apply {
            // The same check is used for the toolbar logo below: when the picture is shown, the
            // title gets a 16dp top margin; when it is hidden, the logo is GONE and the layout's
            // margin is kept.
            if (!AuthLibBridge.uiManager.hideLoginPasswordToolbarPicture(requireActivity())) {
                setMarginTop(Screen.dp(16))
            }
        }
        description = view.findViewById(R.id.exchange_description)
        toolbarLogo = view.findViewById<ImageView>(R.id.exchange_logo_toolbar).apply {
            visibility = if (AuthLibBridge.uiManager.hideLoginPasswordToolbarPicture(requireActivity())) {
                View.GONE
            } else {
                View.VISIBLE
            }
            setImageDrawable(AuthLibBridge.uiManager.getToolbarPicture(requireActivity()))
        }
        recycler = view.findViewById(R.id.exchange_users)
        scrollView = view.findViewById(R.id.scroll_view)
        val linearLayout: LinearLayout = view.findViewById(R.id.linear_layout)

        dialogHolder = VkAndroidDialog(this.requireContext())
        recycler.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        // Without an item animator, updateUser and updateUsers show their changes immediately,
        // with no change animation.
        recycler.itemAnimator = null
        val adapterCallback = object : ExchangeUserAdapter.AdapterCallback {
            override fun onNewAcc() {
                presenter.onUseAnotherAccountClick()
            }

            override fun onClick(userId: UserItem) {
                presenter.doAuthByUser(userId, AuthStatSender.Element.AVATAR_BUTTON)
            }

            override fun onDelete(userId: UserItem) {
                showDeleteUserDialog(userId)
            }
        }
        // The adapter receives whatever accountsLimit holds at this moment, which is the value
        // createPresenter read from the arguments or the default Int.MAX_VALUE.
        userAdapter = ExchangeUserAdapter(adapterCallback, accountsLimit)
        scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                updateToolbarAlpha()
            }
        )
        // The close button is shown and wired only when the argument is true; otherwise it keeps
        // the visibility set in the layout.
        if (arguments?.getBoolean("showCloseButton") == true) {
            closeIconView.setVisible()
            closeIconView.setOnClickListener {
                activity?.onBackPressed()
            }
        }
        recycler.adapter = userAdapter

        // All lateinit views and the adapter are assigned above this call, so any view method the
        // presenter calls during attach finds them initialised.
        presenter.attachView(this)
        // Sets the starting fade state before any scroll event arrives.
        updateToolbarAlpha()
    }

    override fun createPresenter(savedInstanceState: Bundle?): ExchangeLoginPresenter2 {
        // When the parcelable is missing, there is no account limit and no users are filtered.
        val multiAccountData = requireArguments().getParcelable<MultiAccountData>("multiaccData")
        accountsLimit = multiAccountData?.accountsLimit ?: Int.MAX_VALUE
        return ExchangeLoginPresenter2(
            savedState = savedInstanceState,
            usersToFilter = multiAccountData?.usersInMultiAccount.orEmpty(),
            analytics = diContext.obtainComponent(MultiAccountComponent::class).analytics
        )
    }

    override fun selectUser(users: List<UserItem>, selectedIndex: Int) {
        // empty
    }

    override fun setLoginButtonLocked(lock: Boolean) {
        // empty
    }

    override fun setUiLocked(lock: Boolean) {
        if (lock) {
            dialogHolder.show()
        } else {
            dialogHolder.dismiss()
        }
    }

    /**
     * The limit check uses >=. For example, with a limit of 5, a list of 5 users shows the limit
     * title and the description, and a list of 4 shows the regular subtitle with the description
     * gone.
     */
    override fun showUsers(users: List<UserItem>, selectedIndex: Int) {
        // Only the first user's profile type is checked. An EDU first user swaps the inherited
        // logo, if present, for the Sferum icon.
        if (users.firstOrNull()?.profileType == AccountProfileType.EDU) {
            logo?.setImageResource(com.vk.core.icons.sdk.generated.R.drawable.vk_icon_logo_sferum_color_28)
        }
        if (users.size >= accountsLimit) {
            title.setText(R.string.vk_account_linking_extended_accounts_limit_title)
            description.setVisible()
        } else {
            title.setText(R.string.vk_account_linking_extended_subtitle)
            description.setGone()
        }
        userAdapter.updateUsers(users)
    }

    override fun showLoadingState() {
        dialogHolder.show()
    }

    override fun hideLoadingState() {
        dialogHolder.dismiss()
    }

    override fun updateUser(user: UserItem) {
        userAdapter.updateUser(user)
    }

    override fun closeScreen() {
        activity?.onBackPressed()
    }

    /**
     * Fades the title and logo by how far the large title has scrolled under the toolbar title's
     * bottom edge. For example, with a bottom edge of 200, a title top of 160 and a toolbar-title
     * height of 80, the title alpha is 40/80 = 0.5 and the logo alpha is 0.5. With a title top of
     * 100, the ratio is 1.25, which is capped at 1, so the logo alpha is 0.
     */
    private fun updateToolbarAlpha() {
        val toolbarBorder = titleToolbar.getLocationOnScreenRect()
        val titleBorder = title.getLocationOnScreenRect()
        if (titleBorder.top < toolbarBorder.bottom) {
            val alpha = (toolbarBorder.bottom - titleBorder.top).toFloat() / titleToolbar.height
            val alphaLimited = alpha.coerceAtMost(1f)
            titleToolbar.alpha = alphaLimited
            toolbarLogo.alpha = 1f - alphaLimited
        } else {
            titleToolbar.alpha = 0F
            toolbarLogo.alpha = 1F
        }
    }

    /**
     * The presenter is told the dialog was shown before it appears. Only the OK action deletes the
     * user; the cancel button has no action.
     */
    private fun showDeleteUserDialog(item: UserItem) {
        presenter.onDeleteUserDialogShowed(item)
        showDialog(
            getString(R.string.vk_auth_exchange_delete_dialog_title),
            getString(R.string.vk_auth_exchange_delete_dialog_subtitle),
            getString(R.string.vk_ok),
            { presenter.onUserDeleteClick(item) },
            getString(R.string.vk_auth_exchange_delete_dialog_cancel)
        )
    }

    companion object {

        /**
         * These keys must match the ones read in createPresenter ("multiaccData") and
         * onViewCreated ("showCloseButton").
         */
        fun createArgs(multiAccountData: MultiAccountData, showCloseButton: Boolean): Bundle {
            return Bundle().apply {
                putParcelable("multiaccData", multiAccountData)
                putBoolean("showCloseButton", showCloseButton)
            }
        }
    }
}
