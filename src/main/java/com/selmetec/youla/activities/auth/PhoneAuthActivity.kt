/*
 * Connects a phone-auth view model to a router through Rx streams: posted UI events go to the view
 * model, its service events are handled here, and its route events go to the router. The router is
 * attached to the activity in onCreate and detached in onDestroy. All three subscriptions are made
 * before onCreate posts an Init event, which carries the saved phone, the mode, the action and the
 * source screen. Back presses and state saving are also sent to the view model as events.
 */
package com.selmetec.youla.activities.auth

import android.content.Intent
import android.os.Bundle

import com.selmetec.youla.R
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.auth.data.analytics.toAuthAction
import com.selmetec.youla.auth.model.PhoneAuthMode
import com.selmetec.youla.base.action.api.model.IgnoreAction
import com.selmetec.youla.base.action.api.model.base.Action as AppAction
import com.selmetec.youla.analitycs.api.model.SourceScreen as AppSourceScreen
import com.selmetec.youla.auth.navigation.PhoneAuthRouter
import com.selmetec.youla.auth.presentation.PhoneAuthViewModel
import com.selmetec.youla.auth.presentation.model.AuthServiceEvents
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.auth.presentation.model.PhoneAuthInitData
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.AppStartFeature
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.fragments.auth.ConfirmSmsFragment
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.util.getAction
import com.selmetec.youla.util.getSourceScreen
import com.selmetec.youla.util.saveAction
import com.selmetec.youla.utils.BundleFactory
import com.selmetec.youla.utils.ViewModelRequest

import dagger.android.HasAndroidInjector

import io.reactivex.functions.Consumer

import javax.inject.Inject

class PhoneAuthActivity : BaseActivity(), HasAndroidInjector, AppStartFeature {
    @Inject
    lateinit var authRouter: PhoneAuthRouter
    @Inject
    lateinit var bundleFactory: BundleFactory
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PhoneAuthViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_auth)
        val vm = ViewModelRequest(viewModelFactory, PhoneAuthViewModel::class.java).of(this)
        // The phone is restored only from saved state, so a fresh launch starts with an empty
        // string.
        val phone = savedInstanceState?.getString("phone_num_extra_key", "") ?: ""

        // The router is attached before route events are subscribed to, so it already holds the
        // activity when they arrive.
        authRouter.attachActivity(this)
        addDisposable(
                uiEvents.subscribe(vm)
        )
        addDisposable(
                vm.serviceEvents.subscribe(Consumer(this::handleServiceEvents))
        )
        addDisposable(
                vm.routeEvents.subscribe(authRouter)
        )

        // The view model reads the newer screen enum; the older one is matched by constant name.
        val sourceScreen = intent.getSourceScreen()?.let { s -> AppSourceScreen.values().firstOrNull { it.name == s.name } }
        // A missing extra gives false, which selects Auth mode.
        val editMode = intent.getBooleanExtra(YIntent.ExtraKeys.EDIT_MODE, false)
        // This reads back what saveAction stored in onSaveInstanceState, so a restored activity
        // keeps its pending action.
        val action = getAction(savedInstanceState)
        // sourceScreen is null when the intent has no source screen or no constant has a matching
        // name, and the null value is passed to toAuthAction as it is.
        val authAction = sourceScreen.toAuthAction()

        // The view model reads the newer init data: the edit flag becomes the Edit mode, and an
        // action of the older generation gives way to IgnoreAction.
        postEvent(
                BaseUiEvent.Init(
                        bundleFactory.create(
                                PhoneAuthInitData(
                                        phone = phone,
                                        mode = if (editMode) PhoneAuthMode.Edit else PhoneAuthMode.Auth,
                                        action = action as? AppAction ?: IgnoreAction(),
                                        sourceScreen = sourceScreen,
                                        authAction = authAction
                                )
                        )
                )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this request code hides the full-screen loading; other results go only to super.
        if (requestCode == 2519) {
            hideFullScreenLoading()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The action is saved first, and the view model then gets the same bundle through
        // SaveState, both before super writes the framework state.
        saveAction(outState)
        postEvent(BaseUiEvent.SaveState(outState))
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Detaching means the router no longer refers to a destroyed activity.
        authRouter.attachActivity(null)
        super.onDestroy()
    }

    /**
     * super.onBackPressed is never called, so the view model decides what Back does, knowing
     * whether the SMS confirmation fragment is showing.
     */
    override fun onBackPressed() {
        val isSmsFragmentVisible = supportFragmentManager.findFragmentByTag("PhoneConfirmation") is ConfirmSmsFragment
        postEvent(AuthUIEvent.Back(isSmsFragmentVisible))
    }

    /**
     * Service events of any other type fall into the empty else branch and are ignored.
     */
    private fun handleServiceEvents(event: ServiceEvent) {
        when (event) {
            is Toast -> showToast(event.message)
            is Error -> displayLoadingError(event.throwable)
            is Loading -> showFullScreenLoading(event.isLoading)
            is AuthServiceEvents.StopVerification -> {
                // The result code comes from the view model, and the activity closes right after
                // it is set.
                setResult(event.resultCode)
                finish()
            }
            else -> {
            }
        }
    }

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> =
            listOf(FeatureComponent.AppStartComponent::class.java)
}
