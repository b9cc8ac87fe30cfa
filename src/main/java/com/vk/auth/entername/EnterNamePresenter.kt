/*
 * Runs the sign-up name screen. It holds the first name, last name, gender, avatar and terms
 * consent, and after each change it works out whether Continue may be enabled. Gender comes either
 * from a server guess started by predictGender or from the user's clicks. Once the user picks,
 * later guesses are ignored, and both gender flags survive recreation through the saved-state
 * Bundle. Continue sends a name check, and on success the captured values go to the sign-up
 * strategy through onNameVerified. Attaching a view first pushes all stored fields into it.
 */
package com.vk.auth.entername

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.api.commands.CheckNameCommand
import com.vk.auth.api.commands.GuessUserSexCommand
import com.vk.auth.base.BaseSignUpPresenter
import com.vk.auth.common.R
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.main.AuthStatSender
import com.vk.auth.terms.TermsPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function

@Suppress("LeakingThis")
open class EnterNamePresenter(savedState: Bundle?) : BaseSignUpPresenter<EnterNameView>(),
    TermsPresenter {

    override val authScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.NAME

    open fun createCheckNameCommand(firstName: String, lastName: String): CheckNameCommand {
        return CheckNameCommand(firstName, lastName, signUpModel.clientId, signUpModel.clientSecret)
    }

    open fun createGuessUserSexCommand(): GuessUserSexCommand {
        return GuessUserSexCommand(firstName, lastName, signUpModel.clientId, signUpModel.clientSecret)
    }

    /**
     * Starts from signUpData, with missing names turned into empty strings so checkData fails
     * until they are filled. The initializer bypasses the setter, so only later assignments are
     * trimmed and revalidated.
     */
    var firstName: String = signUpData.firstName.orEmpty()
        set(value) {
            field = value.trim()
            checkDataAndUpdateView(false)
        }
    private var lastName: String = signUpData.lastName.orEmpty()
    private var avatarUri: Uri? = signUpData.avatarUri
    /**
     * Defaults to false on first launch. The gender value itself is read from signUpData, not from
     * the Bundle.
     */
    private var genderWasPredicted = savedState?.getBoolean(KEY_GENDER_WAS_PREDICTED) ?: false
    private var genderWasSelectedByUser = savedState?.getBoolean(KEY_GENDER_WAS_SELECTED_BY_USER) ?: false
    private var gender = signUpData.gender

    /**
     * Holds only gender-guess subscriptions. Clearing it after a successful name check cancels a
     * pending guess without touching other work, while the composite as a whole is disposed on
     * destroy.
     */
    private val disposables = CompositeDisposable().also {
        disposeOnDestroy(it)
    }

    // A failed gender guess falls back to an unselected gender.
    private object ErrorToUndefinedGenderFunction : Function<Throwable, GuessUserSexCommand.Gender> {
        override fun apply(t: Throwable): GuessUserSexCommand.Gender {
            return GuessUserSexCommand.Gender.UNDEFINED
        }
    }

    override fun attachView(view: EnterNameView) {
        super.attachView(view)
        checkDataAndUpdateView(true)
    }

    /**
     * Defaults to true, so a missing consent control never blocks Continue. The override setter
     * revalidates after each change.
     */
    private var termsConfirmed: Boolean = true
    override var termsAreConfirmed: Boolean
        get() = termsConfirmed
        set(value) {
            termsConfirmed = value
            checkDataAndUpdateView(false)
        }

    override fun onSaveState(outState: Bundle) {
        super.onSaveState(outState)
        outState.putBoolean(KEY_GENDER_WAS_PREDICTED, genderWasPredicted)
        outState.putBoolean(KEY_GENDER_WAS_SELECTED_BY_USER, genderWasSelectedByUser)
    }

    open fun onNameVerified(firstName: String, lastName: String, gender: GuessUserSexCommand.Gender, avatarUri: Uri?) {
        signUpStrategy.onNameEnteredInternal(firstName, lastName, gender, avatarUri, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return when {
            super.onActivityResult(requestCode, resultCode, data) -> true
            // Result of the avatar picker opened in onAvatarClick
            requestCode == 13 -> {
                // A cancelled or empty result keeps the previous avatar, but the branch still
                // returns true so the result counts as handled.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    avatarUri = data.getParcelableExtra("output")
                    view?.setAvatar(avatarUri)
                }
                true
            }
            else -> false
        }
    }

    @SuppressLint("CheckResult")
    open fun onContinueClick() {
        // Takes a snapshot of the values before the asynchronous check. Edits made while the
        // request runs then cannot change what onNameVerified receives.
        val firstName = firstName
        val lastName = lastName
        val gender = gender
        val avatarUri = avatarUri

        val obj = createCheckNameCommand(firstName, lastName)
        signUpModel
                .checkName(obj)
                .doOnComplete { statSender.onScreenSuccess(authScreen) }
                .doOnError { t -> statSender.onScreenFail(authScreen, t) }
                .doOnSubscribe { view?.setUiLocked(true); view?.showProgress(true) }
                .doOnTerminate { view?.setUiLocked(false); view?.showProgress(false) }
                .subscribe({
                    // Drops any pending guess so it cannot change the gender after the values have
                    // been passed on.
                    disposables.clear()
                    if (genderWasPredicted) {
                        statSender.onGenderPredictionSuccess(authScreen)
                    }
                    onNameVerified(firstName, lastName, gender, avatarUri)
                }, { t: Throwable ->
                    val exeption = t as? VKApiExecutionException
                    // Only a server message flagged as localized is shown. Any other error,
                    // including one that is not an API error, falls back to the generic
                    // invalid-name string. Without a view, nothing is shown.
                    val message = if (exeption?.hasLocalizedMessage == true) {
                        exeption?.message
                    } else {
                        null
                    }

                    val view = view
                    if (view == null || message == null) {
                        view?.showErrorMessage(getString(R.string.vk_auth_sign_up_invalid_name))
                    } else {
                        view.showErrorMessage(message)
                    }
                }).also {
                    disposeOnDestroy(it)
                }
    }

    fun onAvatarClick(fragment: Fragment) {
        signUpRouter.openAvatarPicker(fragment, 13)
        statSender.onClick(authScreen, AuthStatSender.Status.DEFAULT, AuthStatSender.Element.AVATAR_BUTTON)
    }

    fun onGenderMaleClick() {
        selectGender(GuessUserSexCommand.Gender.MALE)
    }

    fun onGenderFemaleClick() {
        selectGender(GuessUserSexCommand.Gender.FEMALE)
    }

    override fun onPrivacyLinkCLick() {
        signUpRouter.openUrl(authModel.getPrivacyLink((signUpData.country ?: Country.DEFAULT).isoCode))
    }

    override fun onTermsLinkClick() {
        signUpRouter.openUrl(authModel.getTermsLink((signUpData.country ?: Country.DEFAULT).isoCode))
    }

    protected open fun updateViewFields() {
        view?.setAvatar(avatarUri)
        view?.updateName(firstName, lastName)
        updateGenderSelection()
    }

    @SuppressLint("CheckResult")
    fun predictGender(firstName: String, lastName: String) {
        // Runs only while the user has not picked a gender and at least one name is non-empty. For
        // example, "Anna" with an empty last name still starts a guess.
        if (!genderWasSelectedByUser && (firstName.isNotEmpty() || lastName.isNotEmpty())) {
            val obj = createGuessUserSexCommand()
            val disposable =
                    signUpModel
                            .guessUserSex(obj)
                            .onErrorReturn(ErrorToUndefinedGenderFunction)
                            .subscribe { t ->
                                if (!genderWasSelectedByUser) {
                                    genderWasPredicted = true
                                    setGender(t)
                                }
                            }
            disposables.add(disposable)
        }
    }

    private fun selectGender(gender: GuessUserSexCommand.Gender) {
        // A user pick that differs from the guessed gender reports a prediction failure once and
        // clears genderWasPredicted, so Continue later reports no success. Picking the guessed
        // gender keeps the flag, and success is counted at Continue.
        if (genderWasPredicted && !genderWasSelectedByUser && this.gender != gender) {
            statSender.onGenderPredictionFail(authScreen, GenderPredictionFail())
            genderWasPredicted = false
        }
        genderWasSelectedByUser = true
        setGender(gender)

        if (gender == GuessUserSexCommand.Gender.FEMALE) {
            view?.selectFemale()
        } else {
            view?.selectMale()
        }

        checkDataAndUpdateView(false)
    }

    fun setLastName(value: String) {
        lastName = value.trim()
        checkDataAndUpdateView(false)
    }

    /**
     * Shared by guesses and user picks. It stores the value, mirrors it in the view and
     * re-evaluates Continue.
     */
    protected fun setGender(value: GuessUserSexCommand.Gender) {
        with(value) {
            gender = value
            updateGenderSelection()
            checkDataAndUpdateView(false)
        }
    }

    /**
     * All four conditions must hold. For example, first name "Anna" and last name "Ivanova" with
     * gender UNDEFINED gives false, so Continue stays locked.
     */
    protected open fun checkData(): Boolean =
        firstName.isNotEmpty() &&
                lastName.isNotEmpty() &&
                gender != GuessUserSexCommand.Gender.UNDEFINED &&
                termsAreConfirmed

    /**
     * Only attachView passes true, which re-pushes the stored state into a fresh view. Every other
     * caller just toggles the Continue lock and gets the result back.
     */
    protected fun checkDataAndUpdateView(updateFields: Boolean): Boolean {
        if (updateFields) {
            updateViewFields()
        }
        val dataCorrect = checkData()
        view?.lockContinueButton(!dataCorrect)
        return dataCorrect
    }

    private fun updateGenderSelection() {
        // Any value other than MALE or FEMALE, such as UNDEFINED, clears the selection.
        when (gender) {
            GuessUserSexCommand.Gender.MALE -> view?.selectMale()
            GuessUserSexCommand.Gender.FEMALE -> view?.selectFemale()
            else -> view?.unselectGender()
        }
    }

    /**
     * Passed to the stat sender as the failure reason when the user overrides a guessed gender.
     */
    class GenderPredictionFail : IllegalStateException()

    companion object {

        private const val KEY_GENDER_WAS_PREDICTED = "genderWasPredicted"
        private const val KEY_GENDER_WAS_SELECTED_BY_USER = "genderWasSelectedByUser"
    }
}
