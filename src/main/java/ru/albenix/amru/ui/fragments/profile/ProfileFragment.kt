/*
 * Shows the profile screen as a menu list whose entries depend on whether the user is authorized
 * and whether the registry is in debug mode. The layout factory in buildNavigation sets the
 * binding, onViewCreated then calls init, and onDestroyView clears the binding again. init runs a
 * second time when the registration activity returns, so the menu is rebuilt after login. It also
 * subscribes to user profile updates, and each update makes the binding re-read the view model.
 */
package ru.albenix.amru.ui.fragments.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import clearnet.interfaces.RequestCallback
import ru.am.kutils.adapter.BindingRecyclerAdapter
import ru.am.kutils.sugar.Action
import ru.am.kutils.setElevationCompat
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.layoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentProfileBinding
import ru.albenix.amru.databinding.ItemMenuProfileBinding
import ru.albenix.amru.model.User
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.activities.RegistrationActivity
import ru.albenix.amru.ui.fragments.AboutFragment
import ru.albenix.amru.ui.fragments.BaseFragment
import ru.albenix.amru.ui.fragments.CallHistoryFragment
import ru.albenix.amru.ui.fragments.UserAdvertsFragment
import ru.albenix.amru.ui.fragments.cetelem.CreditRequestsFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.NavigationUtils

class ProfileFragment : BaseFragment() {

    /**
     * Non-null only from layout inflation until onDestroyView, so code that can run outside that
     * window reaches it through safe calls.
     */
    private var binding: FragmentProfileBinding? = null

    private val bindingModel = ProfileViewModel();
    private val clearNetSubscriber = Registry.registry().clearNetSubscriber

    /**
     * The adapter's click listener calls the item's listener with no arguments, so each menu
     * action is chosen when the item is created.
     */
    class ProfileMenuItem(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int, val listener: () -> Unit)

    /**
     * The factory lambda assigns binding as a side effect, so init must not run before navigation
     * inflates the layout.
     */
    override fun buildNavigation(): NavigationBuilder<*> = navigation(layoutFactory{inflater, _ ->
            binding = FragmentProfileBinding.inflate(inflater)
            binding!!.root
        })
        .custom()
        .toolbarNavigationIcon(2)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference here makes later profile callbacks, which use binding?, skip the
        // update instead of touching a destroyed view.
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, not resultCode, so the menu is rebuilt after any
        // return from registration.
        if (requestCode == AUTH_CODE) {
            init()
        }
    }

    /**
     * Authorized users get six entries and others get three; debug mode appends logs, giving seven
     * or four.
     */
    private fun init() {
        val listData: MutableList<ProfileMenuItem> = mutableListOf()
        if (bindingModel.authorizer.isAuthorized) {
            listData.add(userAdverts())
            listData.add(settings())
            listData.add(credits());
            listData.add(callHistory())
            listData.add(about())
            listData.add(shareApp())
        } else {
            listData.add(callHistory())
            listData.add(about())
            listData.add(shareApp())
        }
        if (Registry.registry().isDebugMode) {
            listData.add(logs())
        }

        binding?.let {
            with (it) {
                model = bindingModel
                // The click position indexes listData directly, which works because the adapter
                // shows that same list in the same order.
                menuListView.adapter = BindingRecyclerAdapter<ProfileMenuItem, ItemMenuProfileBinding>(listData, R.layout.item_menu_profile)
                        .setItemClickListener { _, position ->
                            listData[position].listener()
                        }
                tvLogin.setOnClickListener {
                    startActivityForResult(Intent(context, RegistrationActivity::class.java), AUTH_CODE)
                }

                it.appBarLayout.setElevationCompat(resources.getDimension(R.dimen.shadow_height_small))
            }
        }

        // Each init call adds a subscription wrapped by callbackHolder; on a profile result,
        // invalidateAll re-evaluates every binding expression.
        clearNetSubscriber.user.profile.subscribe(callbackHolder
                .wrap(ExtendedRequestCallback.callback(Action<User> {
                    binding?.invalidateAll()
                }), RequestCallback::class.java))
    }

    private fun userAdverts() = ProfileMenuItem(R.drawable.ic_agreement, R.string.profile_item_my_ads) {
        addFragment(UserAdvertsFragment())
    }

    private fun callHistory() = ProfileMenuItem(R.drawable.ic_call, R.string.profile_item_call_history) {
        analytics.historyCalls.show()
        addFragment(CallHistoryFragment())
    }

    private fun credits() = ProfileMenuItem(R.drawable.ic_agreement, R.string.profile_item_credits) {
        addFragment(CreditRequestsFragment())
    }

    private fun settings() = ProfileMenuItem(R.drawable.ic_settings_new, R.string.profile_item_settings) {
        addFragment(SettingsFragment())
    }

    private fun about() = ProfileMenuItem(R.drawable.ic_info, R.string.profile_item_about) {
        addFragment(AboutFragment())
    }

    private fun shareApp() = ProfileMenuItem(R.drawable.ic_share_new, R.string.profile_item_share) {
        NavigationUtils.openAppChooser(context, getString(R.string.amru_share_app_text))
    }

    private fun logs()  = ProfileMenuItem(R.drawable.ic_settings_new, R.string.label_show_logs) {
        // An implicit intent with only an action, so the system resolves whichever component
        // handles it.
        startActivity(Intent("ru.am.SHOW_LOGS"))
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the return from the registration activity.
         */
        private const val AUTH_CODE = 303
    }

}
