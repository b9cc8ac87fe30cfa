/*
 * Shows the theme choice screen by inflating two copies of one layout, one styled light and one
 * night, each built on first use, and displaying the copy that matches the current night mode
 * inside an AnimatedSwapFrameLayout. Clicks become ThemeSettingsUiAction events for
 * ThemeSettingsViewModel, and each view state it emits is stored and applied to whichever copies
 * exist. When night mode changes, the layout swaps to the other copy, or the activity is recreated
 * if animations are off. With animations on, the window draws behind the system bars and the top
 * inset sizes each copy's status bar spacer.
 */
package com.selmetec.youla.theme_settings.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getLayoutInflater
import com.selmetec.youla.base.utils.ktx.isNightMode
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.onApplyWindowInsets
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.theme_settings.R
import dagger.android.HasAndroidInjector
import javax.inject.Inject

fun createThemeSettingsActivityIntent(context: Context): Intent = Intent(context, ThemeSettingsActivity::class.java)

class ThemeSettingsActivity : BaseActivity(), HasAndroidInjector {
    @Inject lateinit var viewModelFactory: ViewModelFactory<ThemeSettingsViewModel>
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var schedulersFactory: SchedulersFactory

    // Latest state from the view model; null until the first emission, and used to fill a copy
    // that is built later.
    private var viewState: ThemeSettingsViewState? = null
    // Top window inset in pixels; stays 0 unless animations are on and insets have arrived, so the
    // spacer starts collapsed.
    private var statusBarHeight: Int = 0
    private lateinit var viewModel: ThemeSettingsViewModel
    private lateinit var layout: AnimatedSwapFrameLayout

    // Each copy is built once, on first use, so a user who never switches theme never inflates the
    // second one.
    private val lightViews = lazyNone { createViews(baseContext, lightTheme = true) }
    private val darkViews = lazyNone { createViews(baseContext, lightTheme = false) }

    // Picks by the resource configuration: night mode returns the dark copy, otherwise the light
    // one.
    private fun getCurrentViews(): ThemeSettingsBinder {
        val themeVariant = if (resources.configuration.isNightMode()) darkViews else lightViews
        return themeVariant.value
    }

    // Inflates through a ContextThemeWrapper so attributes resolve against the chosen light or
    // night style rather than the activity's current theme. The layout is passed as parent only
    // for layout params and the root is not attached here; callers hand it to layout.changeView.
    // Reads the lateinit layout, so it must not run before onCreate assigns it.
    @SuppressLint("InflateParams")
    private fun createViews(baseContext: Context, lightTheme: Boolean): ThemeSettingsBinder {
        val theme = if (lightTheme) com.selmetec.youla.base.design.R.style.Theme_Activity_ThemeSettings_Light
        else com.selmetec.youla.base.design.R.style.Theme_Activity_ThemeSettings_Night

        val inflater = ContextThemeWrapper(baseContext, theme).getLayoutInflater()
        val root: View = inflater.inflate(R.layout.theme_settings_activity_theme_settings, layout, false)

        val statusBarSpacer: View = root.findViewById(R.id.status_bar_spacer)

        val toolbar: Toolbar = root.findViewById(R.id.toolbar)

        val useSystemSettings: SwitchCompat = root.findViewById(R.id.system_switch)

        val lightTheme: ThemeSettingView = root.findViewById(R.id.light_setting_item)

        val darkTheme: ThemeSettingView = root.findViewById(R.id.dark_setting_item)

        // Uses the height known now; the insets listener in onCreate resizes it later.
        statusBarSpacer.layoutParams = statusBarSpacer.layoutParams.apply { height = statusBarHeight }

        lightTheme.loadImage(R.drawable.pic_theme_light, imageLoader)
        lightTheme.settingTextView.text = getString(R.string.theme_settings_light_theme_title)
        lightTheme.setOnClickListener { postEvent(ThemeSettingsUiAction.SelectLightTheme()) }

        darkTheme.loadImage(R.drawable.pic_theme_dark, imageLoader)
        darkTheme.settingTextView.text = getString(R.string.theme_settings_dark_theme_title)
        darkTheme.setOnClickListener { postEvent(ThemeSettingsUiAction.SelectDarkTheme()) }

        toolbar.setNavigationOnClickListener { finish() }
        // isChecked is read inside the click listener, after the switch has toggled, so it carries
        // the new value.
        useSystemSettings.setOnClickListener { postEvent(ThemeSettingsUiAction.ToggleSwitch(useSystemSettings.isChecked)) }

        val binder = ThemeSettingsBinder(root, statusBarSpacer, useSystemSettings, lightTheme, darkTheme)

        // A copy built after states have arrived, such as on a theme switch, starts from the
        // latest state instead of the layout defaults.
        viewState?.let(binder::applyState)

        return binder
    }

    // Sends uiEvents to the view model and pushes each emitted state to the copies already built;
    // a copy built later gets it from viewState.
    private fun bindViewModel() {
        disposables += uiEvents.subscribe(viewModel::accept)
        disposables += viewModel.viewStates.subscribe { state ->
            viewState = state
            if (lightViews.isInitialized()) lightViews.value.applyState(state)
            if (darkViews.isInitialized()) darkViews.value.applyState(state)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked once here; the window flags and inset tracking are set up only when animations
        // are enabled.
        val animationsEnabled = AnimatedSwapFrameLayout.isAnimationsEnabled()

        if (animationsEnabled) {
            // Draw behind the system bars; the status bar spacer takes the inset height
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }

        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(ThemeSettingsViewModel::class.java)

        layout = AnimatedSwapFrameLayout(this)

        if (animationsEnabled) {
            // Keeps the inset top so copies built later use it, and resizes the spacers of copies
            // already built.
            layout.onApplyWindowInsets {
                statusBarHeight = it.top
                if (lightViews.isInitialized()) {
                    lightViews.value.statusBarSpacer.layoutParams = lightViews.value.statusBarSpacer.layoutParams.apply {
                        height = statusBarHeight
                    }
                }
                if (darkViews.isInitialized()) {
                    darkViews.value.statusBarSpacer.layoutParams = darkViews.value.statusBarSpacer.layoutParams.apply {
                        height = statusBarHeight
                    }
                }
            }
        }
        // Must follow the layout assignment above, since createViews inflates with layout as
        // parent; false shows the first view without animation.
        layout.changeView(getCurrentViews().root, false)
        setContentView(layout)
        // Subscribes before Init is posted, so the view model receives Init and restores the
        // stored selection.
        bindViewModel()
        postEvent(ThemeSettingsUiAction.Init())
    }

    // Without animations the activity is rebuilt by recreate, which inflates the layout again
    // under the new configuration.
    override fun onNightModeChanged() {
        if (!AnimatedSwapFrameLayout.isAnimationsEnabled()) {
            ActivityCompat.recreate(this)
            return
        }

        // The window still draws behind the bars, so icon contrast is set here: light-bar
        // appearance (dark icons) outside night mode, off in night mode.
        val insetsController = WindowInsetsControllerCompat(window, layout)
        insetsController.isAppearanceLightStatusBars = !isNightMode
        insetsController.isAppearanceLightNavigationBars = !isNightMode

        // Swaps to the copy for the new configuration, animating only when isActive() returns
        // true.
        layout.changeView(getCurrentViews().root, isActive())
    }
}
