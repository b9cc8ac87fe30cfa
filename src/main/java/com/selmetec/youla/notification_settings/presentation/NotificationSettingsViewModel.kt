/*
 * Drives the notification settings screen. It loads settings from the API, keeps them in `data`
 * and posts them as adapter items in Content events. UI events arrive through accept: a flag
 * toggle either routes to login or phone auth with a pending action, or flips the flag locally and
 * saves it, reverting if the save fails. On Create, data is restored from the saved bundle or
 * loaded fresh, and a flag passed in the bundle is applied after that load succeeds. Each Rx chain
 * is stored in disposables under a key and cleared once it finishes.
 */
package com.selmetec.youla.notification_settings.presentation

import androidx.core.app.NotificationManagerCompat
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.action.api.model.AppNotificationSettingsAction
import com.selmetec.youla.base.action.api.model.LoginAction
import com.selmetec.youla.base.action.api.model.PhoneAuthAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.notification_settings.data.NotificationSettingsApi
import com.selmetec.youla.notification_settings.data.NotificationSettingsData
import com.selmetec.youla.notification_settings.data.NotificationSettingsDto
import com.selmetec.youla.notification_settings.data.NotificationSettingsFlag
import com.selmetec.youla.notification_settings.domain.NotificationSettingsAnalytics
import com.selmetec.youla.notification_settings.domain.NotificationSettingsDelegate
import com.selmetec.youla.notification_settings.domain.NotificationSettingsRouteEvent
import com.selmetec.youla.notification_settings.domain.NotificationSettingsServiceEvent
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.utils.ktx.getMessageType
import javax.inject.Inject

class NotificationSettingsViewModel @Inject constructor(
    private val authStatusProvider: AuthStatusProvider,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val notificationSettingsAnalytics: NotificationSettingsAnalytics,
    private val notificationSettingsApi: NotificationSettingsApi,
    private val notificationSettingsDelegate: NotificationSettingsDelegate,
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val yAdapterItemFactory: YAdapterItemFactory
) : BaseVm<ViewState>() {
    /**
     * Null until a load succeeds or a bundle restores it, and most methods return early while it
     * is null. Toggles replace it with a copy instead of mutating it.
     */
    private var data: NotificationSettingsData? = null
    /**
     * Unknown keys are ignored, and the requested value is the opposite of the flag's current
     * state. Every route carries an action built from the intended flag. A guest goes to phone
     * auth with false when the flag needs it, or to login otherwise. An authorised user goes to
     * phone auth with true only for flags that require it. All other cases update and save at
     * once.
     */
    private fun onFlagClick(key: String) {
        val data = data ?: return
        val flag = data.flags.find { it.key == key } ?: return
        val value = !flag.isEnabled
        if (!authStatusProvider.isAuthorised()) {
            val action = notificationSettingsDelegate.createNotificationSettingsAction(
                NotificationSettingsFlag(value, key)
            )
            if (flag.phoneAuthRequired) {
                routeTo(PhoneAuthAction(false, action))
                return
            }
            routeTo(LoginAction(action, SourceScreen.NOTIFICATION))
            return
        }
        if (flag.phoneAuthRequired) {
            val action = notificationSettingsDelegate.createNotificationSettingsAction(
                NotificationSettingsFlag(value, key)
            )
            routeTo(PhoneAuthAction(true, action))
            return
        }
        // The list updates before the request returns, and handleToggleError reverts it if the
        // save fails.
        updateFlagLocally(value, key)
        saveFlag(value, key)
    }

    private fun isNotificationsEnabled(): Boolean {
        return notificationManagerCompat.areNotificationsEnabled()
    }

    private fun showListError(throwable: Throwable) {
        val emptyItem = yAdapterItemFactory.getEmptyItem(throwable)
        postEvent(NotificationSettingsServiceEvent.Error(emptyItem))
    }

    /**
     * Shows a toast built from the error, then restores the previous value. For example, a failed
     * switch to true sets the flag back to false and republishes the list.
     */
    private fun handleToggleError(
        newValue: Boolean,
        key: String,
        throwable: Throwable
    ) {
        val messageType = throwable.getMessageType(resourceProvider)
        postEvent(NotificationSettingsServiceEvent.Toast(messageType))
        updateFlagLocally(!newValue, key)
        publishContent()
    }

    /**
     * Reports screen display with the user's auth state and whether the system allows
     * notifications, then starts the load.
     */
    private fun onScreenOpened(flagFromResult: NotificationSettingsFlag? = null) {
        notificationSettingsAnalytics.show(
            authStatusProvider.isAuthorised(),
            isNotificationsEnabled()
        )
        loadSettings(flagFromResult = flagFromResult)
    }

    private fun loadSettings(
        flagFromResult: NotificationSettingsFlag? = null
    ) {
        // Loading is posted even when a load is already running. The early return then stops a
        // retry from starting a second request, and the flagFromResult of that second call is not
        // used.
        postEvent(NotificationSettingsServiceEvent.Loading())
        if (containsDisposable(loadKey)) return
        // Mapping runs on the work scheduler and every success step runs on main, in this order:
        // validate, store, apply the pending flag, publish. doOnEvent clears the key on both
        // success and error.
        disposables.set(
            loadKey,
            notificationSettingsApi.get()
                .subscribeOn(schedulersFactory.work)
                .map(::mapDtoToData)
                .observeOn(schedulersFactory.main)
                .doOnSuccess(::validateFlags)
                .doOnSuccess(::storeData)
                .doOnSuccess { applyPendingFlag(flagFromResult, it) }
                .doOnSuccess(::refreshAfterLoad)
                .doOnError(::showLoadError)
                .doOnEvent { _: NotificationSettingsData?, _: Throwable? -> clearLoadDisposable() }
                .subscribe()
        )
    }

    /**
     * Publishes from the field, not the argument, so the list includes any pending flag that
     * applyPendingFlag already wrote into data.
     */
    private fun refreshAfterLoad(data: NotificationSettingsData) {
        publishContent()
    }

    private fun showLoadError(throwable: Throwable) {
        showListError(throwable)
    }

    private fun clearLoadDisposable() {
        clearDisposable(loadKey)
    }

    private fun mapDtoToData(dto: NotificationSettingsDto): NotificationSettingsData {
        return dto.mapSettings()
    }

    /**
     * An exception thrown inside doOnSuccess turns the success into an error. An empty flag list
     * therefore shows the error item instead of content.
     */
    private fun validateFlags(data: NotificationSettingsData) {
        if (data.flags.isEmpty()) {
            error("flags is empty")
        }
    }

    private fun storeData(data: NotificationSettingsData) {
        this.data = data
    }

    private fun applyPendingFlag(
        flagFromResult: NotificationSettingsFlag?,
        data: NotificationSettingsData
    ) {
        applyFlag(flagFromResult)
    }

    private fun NotificationSettingsDto.Banner.mapBanner(): NotificationSettingsData.Banner {
        return NotificationSettingsData.Banner(
            description = description,
            title = title
        )
    }

    private fun NotificationSettingsDto.Flag.mapFlag(): NotificationSettingsData.Flag {
        return NotificationSettingsData.Flag(
            isEnabled = isEnabled,
            phoneAuthRequired = phoneAuthRequired,
            description = description,
            key = key,
            title = title
        )
    }

    /**
     * Flags are sorted by their order field before mapping, so list position and corner
     * backgrounds follow that field rather than the response order.
     */
    private fun NotificationSettingsDto.mapSettings(): NotificationSettingsData {
        return NotificationSettingsData(
            banner = banner.mapBanner(),
            flags = flags
                .sortedBy { it.order }
                .map { it.mapFlag() },
            disclaimer = disclaimer
        )
    }

    /**
     * Builds the list from top to bottom. With three flags and system notifications off, it yields
     * Banner, Flag, Divider, Flag, Divider, Flag, Info. The banner check runs on every publish.
     */
    private fun buildAdapterItems(data: NotificationSettingsData): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            if (!isNotificationsEnabled()) {
                add(
                    NotificationSettingsAdapterItem.Banner(
                        description = data.banner.description,
                        title = data.banner.title
                    )
                )
            }
            data.flags.forEachIndexed { index, flag ->
                // Rounded corners depend on the flag's position in the list
                val background = when {
                    // This case is checked first, so a single flag gets the one-item background
                    // instead of the top-row one.
                    data.flags.size == 1 -> R.drawable.ripple_r8_accent_solid
                    index == 0 -> R.drawable.ripple_rt8_accent_solid
                    index < data.flags.size - 1 -> R.drawable.ripple_accent_solid
                    else -> R.drawable.ripple_rb8_accent_solid
                }

                add(
                    NotificationSettingsAdapterItem.Flag(
                        flag.isEnabled,
                        background,
                        flag.description,
                        flag.key,
                        flag.title
                    )
                )

                // Dividers go only between flags, never after the last one.
                if (index < data.flags.lastIndex) {
                    add(NotificationSettingsAdapterItem.Divider())
                }
            }
            add(NotificationSettingsAdapterItem.Info(data.disclaimer))
        }
    }

    private fun routeTo(action: Action) {
        postEvent(NotificationSettingsRouteEvent.Open(action))
    }

    /**
     * Runs on the work scheduler with no observeOn, because nothing on screen changes. The
     * disposable is cleared when the call finishes.
     */
    private fun resetCounters() {
        disposables.set(
            resetKey,
            notificationSettingsDelegate.resetCounters()
                .subscribeOn(schedulersFactory.work)
                .doOnEvent { clearDisposable(resetKey) }
                .subscribe()
        )
    }

    /**
     * The flag key is used as the disposable key, so saves of different flags are tracked
     * separately.
     */
    private fun saveFlag(
        newValue: Boolean,
        key: String
    ) {
        disposables.set(
            key,
            notificationSettingsApi.set(newValue, key)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnError { throwable -> handleToggleError(newValue, key, throwable) }
                .doOnEvent { clearSaveDisposable(key) }
                .subscribe()
        )
    }

    private fun clearSaveDisposable(key: String) {
        clearDisposable(key)
    }

    /**
     * Does nothing while data is null, so events that arrive before the first load post no
     * content.
     */
    private fun publishContent() {
        val data = data ?: return
        postEvent(
            NotificationSettingsServiceEvent.Content(
                adapterItems = buildAdapterItems(data)
            )
        )
    }

    /**
     * Applies a flag that came back in the bundle after login or phone auth. Null means nothing is
     * pending. It is called after storeData so that updateFlagLocally finds data.
     */
    private fun applyFlag(flag: NotificationSettingsFlag?) {
        flag ?: return
        updateFlagLocally(value = flag.value, key = flag.key)
        saveFlag(newValue = flag.value, key = flag.key)
    }

    /**
     * Replaces only the flag whose key matches. An unmatched key leaves the flags unchanged but
     * still republishes.
     */
    private fun updateFlagLocally(value: Boolean, key: String) {
        val data = data ?: return
        val updatedFlags = data.flags.map { current ->
            if (current.key == key) current.copy(isEnabled = value) else current
        }
        this.data = data.copy(flags = updatedFlags)
        publishContent()
    }

    override fun accept(uiEvent: UIEvent) {
        when (uiEvent) {
            is NotificationSettingsUiEvent.Click.Back -> {
                postEvent(NotificationSettingsRouteEvent.Close())
            }

            is NotificationSettingsUiEvent.Click.Banner -> {
                notificationSettingsAnalytics.bannerClick()
                routeTo(AppNotificationSettingsAction())
            }

            is NotificationSettingsUiEvent.Click.Flag -> {
                onFlagClick(uiEvent.key)
            }

            is NotificationSettingsUiEvent.Click.Retry -> {
                loadSettings()
            }

            is NotificationSettingsUiEvent.Click.ResetCounters -> {
                resetCounters()
            }

            is NotificationSettingsUiEvent.Lifecycle.Save -> {
                // Stores the current data, possibly null, so Create can restore the screen without
                // a network call.
                uiEvent.bundle.putParcelable("extra_data", data)
            }

            is NotificationSettingsUiEvent.Lifecycle.Create -> {
                // If the view model still holds data, it just republishes and skips the bundle.
                val data = data
                if (data != null) {
                    publishContent()
                    return
                }
                val screenData = uiEvent.bundle
                    .getParcelable<NotificationSettingsData>("extra_data")
                val flag = uiEvent.bundle
                    .getParcelable<NotificationSettingsFlag>("extra_flag")
                // A saved bundle restores data directly, and any extra_flag is then ignored.
                // Without saved data, the screen loads from the network and applies the flag after
                // the load.
                if (screenData == null) {
                    onScreenOpened(flag)
                } else {
                    this.data = screenData
                    publishContent()
                }
            }

            is NotificationSettingsUiEvent.Lifecycle.Start -> {
                // Republishing on Start rebuilds the list, so the banner reflects the current
                // system notification setting, for example after the user returns from the app
                // settings screen.
                publishContent()
            }
        }
    }
}
