/*
 * Drives the short-name editor: events arrive through accept, and results leave as ShortNameState
 * values on a replaying stream and as one-off ShortNameViewEffect values. Init must come first; it
 * loads the user from the bundle and, if one is present, a saved state. Update rebuilds the state
 * from typed text, and Save sends the current text to the user service and feeds the returned user
 * back in. The private shortName field holds the latest text and is written by buildState, so
 * every state build also changes what Save will send.
 */
package com.selmetec.youla.features.settings.short_name

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.selmetec.youla.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.core.R as CoreR
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.utils.rx.CompositeDisposablesMap

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.net.HttpURLConnection

import javax.inject.Inject

class ShortNameVm @Inject constructor(
    private val userService: UserServiceProvider,
    resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory
) : ViewModel(), Consumer<ShortNameEvents> {

    private val saveShortNameKey = "save_short_name_key"
    private val lastStateKey = "last_state"

    /**
     * Replays the latest state to new subscribers and supplies the value that onSaveInstanceState
     * stores.
     */
    private val stateSubject = BehaviorSubject.create<ShortNameState>()
    /**
     * Effects emitted while nothing is subscribed are lost.
     */
    private val viewEffectSubject = PublishSubject.create<ShortNameViewEffect>()

    private val disposables = CompositeDisposablesMap()

    private val normalColor = resourceProvider.getColor(R.color.web_blue)
    private val errorColor = resourceProvider.getColor(R.color.red)
    private val linkPrefix = resourceProvider.getString(CoreR.string.youla_link)
    private val savedMessage = resourceProvider.getString(R.string.short_name_saved)
    private val copiedMessage = resourceProvider.getString(R.string.link_copied)

    private lateinit var user: UserEntity
    private var shortName = ""

    val state: Observable<ShortNameState>
        get() = stateSubject

    val viewEffect: Observable<ShortNameViewEffect>
        get() = viewEffectSubject

    private fun buildLink() = linkPrefix + shortName

    private fun applySavedUser(user: UserEntity) {
        this.user = user
        updateText(shortName)
        emitViewEffect(ShortNameViewEffect.Toast(savedMessage))
    }

    private fun handleError(throwable: Throwable) {
        // A 409 or 400 is shown inline: the server message becomes errorText, which turns the text
        // red and hides the button. Any other failure becomes an Error effect.
        if (throwable is ServerDetailException) {
            when (throwable.statusCode) {
                HttpURLConnection.HTTP_CONFLICT,
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    emitState(buildState(shortName, throwable.message))
                    return
                }
            }
        }

        emitViewEffect(ShortNameViewEffect.Error(throwable))
    }

    private fun init(bundle: Bundle) {

        user = bundle.getParcelable("local_user_intent_key")
            ?: throw NullPointerException("localUser is null")

        // A restored state wins over the user's stored name. Its text is copied into shortName
        // because buildState is skipped on this path.
        var initState = bundle.getParcelable<ShortNameState>(lastStateKey)

        if (initState == null) {
            initState = buildState(user.shortName ?: "")
        } else {
            shortName = initState.shortName
        }

        emitState(initState)

        if (user.shortName.isNullOrEmpty()) {
            emitViewEffect(ShortNameViewEffect.Keyboard)
        }
    }

    private fun handleEvent(event: ShortNameEvents) {
        when (event) {
            is ShortNameEvents.Init -> init(event.bundle)
            is ShortNameEvents.Update -> if (::user.isInitialized) updateText(event.text)
            is ShortNameEvents.Save -> save()
            is ShortNameEvents.Copy -> {
                emitViewEffect(
                    ShortNameViewEffect.Copy(event.url, copiedMessage)
                )
            }
        }
    }

    private fun save() {
        emitViewEffect(ShortNameViewEffect.Loading(true))

        val disposable = userService.updateShortName(shortName)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnEvent { _, _ ->
                emitViewEffect(ShortNameViewEffect.Loading(false))
            }
            .doOnError { handleError(it) }
            .subscribe({ applySavedUser(it) }, { })

        disposables.put(saveShortNameKey, disposable)
    }

    private fun emitState(state: ShortNameState) {
        stateSubject.onNext(state)
    }

    private fun emitViewEffect(effect: ShortNameViewEffect) {
        viewEffectSubject.onNext(effect)
    }

    private fun buildState(
        text: String,
        errorText: String? = null
    ): ShortNameState {
        // This assignment must come before buildLink, which reads the field.
        shortName = text

        val color = if (errorText == null) {
            normalColor
        } else {
            errorColor
        }

        // Example: with stored name "ivan", the text "ivan" hides the button, while "ivan2" shows
        // it with a link of the prefix plus "ivan2". Blank text gives no link.
        val isGoneBtn = text == user.shortName || errorText != null
        val link = if (text.isNotBlank()) {
            buildLink()
        } else {
            null
        }

        return ShortNameState(
            text,
            color,
            errorText,
            link,
            !isGoneBtn
        )
    }

    private fun updateText(text: String) {
        emitState(buildState(text))
    }

    override fun onCleared() {
        super.onCleared()

        disposables.clearAll()
    }

    fun onSaveInstanceState(bundle: Bundle): Bundle {
        // Uses the same key as the intent, so init can read the user back after recreation.
        // Calling this before Init fails on the uninitialised user.
        bundle.putParcelable("local_user_intent_key", user)
        bundle.putParcelable(lastStateKey, stateSubject.value)
        return bundle
    }

    override fun accept(event: ShortNameEvents) {
        handleEvent(event)
    }
}
