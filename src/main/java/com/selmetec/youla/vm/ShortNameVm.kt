/*
 * Drives a short-name editing screen: events arriving through accept each yield a new
 * ShortNameState on a replaying subject or a one-off ShortNameViewEffect on a non-replaying one.
 * Init must be handled first, since it sets the user that state building, saving and
 * onSaveInstanceState read. Save sends the last typed text to UserService and turns the result
 * into new state, an inline error or an error effect.
 */
package com.selmetec.youla.vm

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.selmetec.youla.R
import com.selmetec.youla.activities.short_name.ShortNameEvents
import com.selmetec.youla.activities.short_name.ShortNameState
import com.selmetec.youla.activities.short_name.ShortNameViewEffect
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.services.UserService
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class ShortNameVm @Inject constructor(
    private val userService: UserService,
    resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory
) : ViewModel(),
    Consumer<ShortNameEvents> {

    private val UPDATE_SHORT_NAME_KEY = "save_short_name_key"

    /**
     * Effects on the PublishSubject below, unlike state here, reach only current subscribers, so
     * an effect sent before the view subscribes is lost.
     */
    private val stateSubject = BehaviorSubject.create<ShortNameState>()
    private val viewEffectSubject = PublishSubject.create<ShortNameViewEffect>()
    private val disposablesMap = CompositeDisposablesMap()

    private val accentColor = resourceProvider.getColor(R.color.accent)
    private val alertColor = resourceProvider.getColor(R.color.alert)
    private val linkFirstPart = resourceProvider.getString(R.string.youla_link)
    private val successMessage = resourceProvider.getString(R.string.short_name_saved)
    private val copyMessage = resourceProvider.getString(R.string.link_copied)

    private lateinit var user: LocalUser
    private val LAST_STATE = "last_state"
    private var shortName: String = ""

    override fun accept(event: ShortNameEvents) = handleUIEvents(event)

    override fun onCleared() {
        super.onCleared()
        disposablesMap.clearAll()
    }

    fun getState(): Observable<ShortNameState> = stateSubject

    fun getViewEffect(): Observable<ShortNameViewEffect> = viewEffectSubject

    fun onSaveInstanceState(bundle: Bundle): Bundle {
        bundle.run {
            // Uses the same key init reads; LAST_STATE is null if no state has been sent yet.
            putParcelable("local_user_intent_key", user)
            putParcelable(LAST_STATE, stateSubject.value)
        }
        return bundle
    }

    private fun handleUIEvents(event: ShortNameEvents) {
        when (event) {
            is ShortNameEvents.Init -> init(event.bundle)
            is ShortNameEvents.Update -> updateState(event.text)
            is ShortNameEvents.Save -> saveShortName()
            is ShortNameEvents.Copy -> sendViewEffect(ShortNameViewEffect.Copy(event.url, copyMessage))
        }
    }

    private fun saveShortName() {
        sendViewEffect(ShortNameViewEffect.Loading(true))
        disposablesMap.put(
            UPDATE_SHORT_NAME_KEY,
            userService.updateShortName(shortName)
                .transform(schedulersFactory)
                .doOnEvent { _: LocalUser?, _: Throwable? -> sendViewEffect(ShortNameViewEffect.Loading(false)) }
                .doOnError { handleThrowable(it) }
                .subscribe({ handleSuccess(it) }, { })
        )
    }

    private fun handleSuccess(user: LocalUser) {
        this.user = user
        // Compares against the returned user, so the save button stays enabled only if its
        // shortName differs from the typed text.
        updateState(shortName)
        sendViewEffect(ShortNameViewEffect.Toast(successMessage))
    }

    private fun handleThrowable(throwable: Throwable) =
        when {
            // A 400 or 409 shows the server message inline with the alert color and a disabled
            // button; other failures become an Error effect.
            throwable is ServerDetailException && (
                throwable.statusCode == 409 ||
                    throwable.statusCode == 400 ) -> {
                sendState(state(shortName, throwable.message))
            }
            else -> {
                sendViewEffect(ShortNameViewEffect.Error(throwable))
            }
        }

    private fun updateState(text: String) = sendState(state(text))

    private fun state(
        text: String,
        errorText: String? = null
    ): ShortNameState {
        // Must be set before getLink, which reads this field. Example: text "abc", user.shortName
        // "xyz" and no error give the accent color, an enabled button and linkFirstPart + "abc";
        // blank text gives a null link.
        shortName = text
        val color = errorText?.let { alertColor } ?: accentColor
        val button = text != user.shortName && errorText == null
        val link = if (text.isNotBlank()) getLink() else null
        return ShortNameState(text, color, errorText, link, button)
    }

    private fun init(bundle: Bundle) {
        // A saved LAST_STATE is sent as is; otherwise state is built from the user's short name.
        user = bundle.getParcelable("local_user_intent_key") ?: throw NullPointerException("localUser is null")
        val lastState = bundle.getParcelable<ShortNameState>(LAST_STATE) ?: state(user.shortName)
        sendState(lastState)
        if (user.shortName.isEmpty()) sendViewEffect(ShortNameViewEffect.Keyboard)
    }

    private fun getLink() = linkFirstPart + shortName

    private fun sendState(state: ShortNameState) = stateSubject.onNext(state)

    private fun sendViewEffect(effect: ShortNameViewEffect) = viewEffectSubject.onNext(effect)
}
