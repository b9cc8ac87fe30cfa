/*
 * Runs the sign-up step where the user enters a first and last name, picks a gender and sets an
 * avatar. The fragment forwards edits and clicks to EnterNamePresenter and implements the
 * EnterNameView methods the presenter calls back. onViewCreated binds the views, installs the name
 * filter, text watchers and debounced Rx streams, and registers a keyboard observer. onDestroyView
 * undoes each of these. The presenter is attached last, so every lateinit view is assigned before
 * any presenter callback can reach it.
 */
package com.vk.auth.entername

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.vk.api.sdk.utils.VKUtils
import com.vk.auth.base.BaseSignUpFragment
import com.vk.auth.common.R
import com.vk.auth.main.AuthUiManager
import com.vk.auth.terms.TermsController
import com.vk.auth.ui.AuthCircleView
import com.vk.auth.ui.AuthDrawableHelper
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.KeyboardController
import com.vk.auth.utils.authTextChangeEvents
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setVisible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

open class EnterNameFragment : BaseSignUpFragment<EnterNamePresenter>(), EnterNameView {

    private companion object {
        // Drops surrogate and other-symbol characters (such as emoji) from typed names
        private val nameFilter = object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Builds the kept characters. Returning null tells the EditText to accept the
                // source unchanged; returning a string replaces it. For example, "Anna" followed
                // by an emoji is six chars, because the emoji is two surrogates. The builder holds
                // four, so "Anna" is returned.
                val builder = StringBuilder()
                for (index in start until end) {
                    // Character.getType(char) returns an Int while the constants are Byte, hence
                    // the toInt() calls.
                    when (Character.getType(source[index])) {
                        Character.SURROGATE.toInt() -> {
                        }

                        Character.OTHER_SYMBOL.toInt() -> {
                        }

                        else -> builder.append(source[index])
                    }
                }
                // The lengths are equal only when nothing was dropped, since the builder only ever
                // receives chars from the range.
                return if (builder.length == end - start) null else builder.toString()
            }
        }
    }

    protected lateinit var titleView: TextView

    protected lateinit var subtitleView: TextView

    protected lateinit var errorView: TextView

    private lateinit var avatarContainerView: AuthCircleView
    protected lateinit var avatarButton: View

    protected lateinit var firstNameView: EditText

    protected lateinit var lastNameView: EditText

    protected lateinit var genderContainer: View
    protected lateinit var genderMaleView: TextView
    protected lateinit var genderFemaleView: TextView

    protected lateinit var termsController: TermsController

    private lateinit var avatarController: AuthUiManager.ImageViewController

    /**
     * Lazy, so getTitleText and its getString call run on first use, which is in onViewCreated or
     * a keyboard callback, when a context is available. A subclass override is evaluated only once
     * per fragment.
     */
    protected val title: CharSequence by lazy { getTitleText() }

    private val keyboardObserver = object : KeyboardController.Observer {

        override fun onKeyboardClosed() {
            configureWithoutKeyboard()
        }

        override fun onKeyboardOpened(keyboardHeight: Int) {
            configureWithKeyboard()
        }
    }

    /**
     * While the keyboard is open, the title moves into the toolbar and the header texts are hidden
     * to save space. The cast requires the avatar's parent to supply MarginLayoutParams, and
     * requestLayout is needed because changing the params in place does not trigger a relayout.
     */
    protected open fun configureWithKeyboard() {
        toolbar?.title = title
        titleView.setGone()
        subtitleView.setGone()
        (avatarButton.layoutParams as ViewGroup.MarginLayoutParams).topMargin = VKUtils.dp(16)
        avatarButton.requestLayout()
    }

    /**
     * Reverses configureWithKeyboard by clearing the toolbar title, showing the header texts again
     * and restoring the 10dp avatar margin.
     */
    protected open fun configureWithoutKeyboard() {
        toolbar?.title = ""
        titleView.setVisible()
        subtitleView.setVisible()
        (avatarButton.layoutParams as ViewGroup.MarginLayoutParams).topMargin = VKUtils.dp(10)
        avatarButton.requestLayout()
    }

    protected open fun getTitleText(): String {
        return getString(R.string.vk_auth_sign_up_enter_name_title)
    }

    /**
     * afterTextChanged also fires for programmatic setText, so values pushed by updateName come
     * back to the presenter through setFirstName.
     */
    private val firstNameTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.setFirstName(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    private val lastNameTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.setLastName(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    /**
     * continueButton comes from the base class and may be null, so a missing button is silently
     * ignored.
     */
    override fun lockContinueButton(lock: Boolean) {
        continueButton?.isEnabled = !lock
    }

    /**
     * Holds the two debounced name subscriptions and is disposed in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.vk_auth_enter_name_fragment, container, false)
    }

    /**
     * The presenter is detached first so it stops calling view methods while listeners and the
     * terms controller are being released.
     */
    override fun onDestroyView() {
        presenter.detachView()
        KeyboardController.removeObserver(keyboardObserver)
        lastNameView.removeTextChangedListener(lastNameTextWatcher)
        firstNameView.removeTextChangedListener(firstNameTextWatcher)
        termsController.onDestroyView()

        disposables.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        errorView = view.findViewById(R.id.error)
        avatarButton = view.findViewById(R.id.avatar_button)
        avatarContainerView = view.findViewById(R.id.avatar_container)
        firstNameView = view.findViewById(R.id.first_name)
        lastNameView = view.findViewById(R.id.last_name)

        genderContainer = view.findViewById(R.id.gender_container)
        genderMaleView = view.findViewById(R.id.gender_male)
        genderFemaleView = view.findViewById(R.id.gender_female)

        // The terms block starts hidden, with its checkbox state taken from the presenter.
        termsController = TermsController(
            presenter = presenter,
            termsContainer = view.findViewById(R.id.terms_container)
        ).apply {
            setConfirmed(presenter.getTermsAreConfirmed())
            setVisibility(false)
        }

        avatarController = authUiManager.createAvatarImageViewController(this.requireContext(), 0)
        avatarContainerView.setView(avatarController.imageView)

        // `+=` builds a new filter array that keeps any filters already set on the field, such as
        // a length limit from the layout.
        firstNameView.filters += nameFilter
        lastNameView.filters += nameFilter

        firstNameView.background =
            AuthDrawableHelper.getEditTextBackgroundDrawable(requireContext())
        lastNameView.background =
            AuthDrawableHelper.getEditTextBackgroundDrawable(requireContext())

        titleView.text = title

        avatarButton.setOnClickListenerWithLock { presenter.onAvatarClick(this) }
        genderMaleView.setOnClickListener { presenter.onGenderMaleClick() }
        genderFemaleView.setOnClickListener { presenter.onGenderFemaleClick() }

        continueButton?.setOnClickListener { presenter.onContinueClick() }

        firstNameView.addTextChangedListener(firstNameTextWatcher)
        lastNameView.addTextChangedListener(lastNameTextWatcher)

        // Debouncing by 300 ms means fast typing yields one predictGender call once the user
        // pauses. Typing "Ivan" quickly, for instance, produces a single call 300 ms after the
        // last key. Each stream reads both fields, so a change to either name predicts from the
        // full pair.
        val firstNameDisposable = authTextChangeEvents(firstNameView).apply {
            skipInitialValue()
        }.debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            presenter.predictGender(firstNameView.text.toString(), lastNameView.text.toString())
        }

        val lastNameDisposable = authTextChangeEvents(lastNameView).apply {
            skipInitialValue()
        }.debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            presenter.predictGender(firstNameView.text.toString(), lastNameView.text.toString())
        }

        disposables.addAll(firstNameDisposable, lastNameDisposable)

        KeyboardController.addObserver(keyboardObserver)

        // The layout is applied from the current keyboard state right away instead of waiting for
        // the next open or close event.
        if (KeyboardController.isKeyboardOpened) {
            configureWithKeyboard()
        } else {
            configureWithoutKeyboard()
        }

        // Focuses the first-name field and raises the keyboard, which in turn drives the observer
        // above.
        AuthUtils.showKeyboard(firstNameView)

        presenter.attachView(this)
    }

    override fun createPresenter(savedInstanceState: Bundle?): EnterNamePresenter {
        return EnterNamePresenter(savedInstanceState)
    }

    /**
     * The two gender views are set as a pair so that at most one is selected at a time.
     */
    override fun selectFemale() {
        genderMaleView.isSelected = false
        genderFemaleView.isSelected = true
    }

    override fun selectMale() {
        genderMaleView.isSelected = true
        genderFemaleView.isSelected = false
    }

    override fun setAvatar(uri: Uri?) {
        avatarController.load(uri)
    }

    /**
     * Only the name fields, the avatar button and the terms block are locked here; the continue
     * button is handled separately by lockContinueButton.
     */
    override fun setUiLocked(lock: Boolean) {
        val unlock = !lock
        firstNameView.isEnabled = unlock
        lastNameView.isEnabled = unlock
        avatarButton.isEnabled = unlock
        termsController.setLocked(lock)
    }

    override fun unselectGender() {
        genderMaleView.isSelected = false
        genderFemaleView.isSelected = false
    }

    /**
     * Setting the text triggers the text watchers and the debounced streams, so the presenter
     * receives these names back and a gender prediction follows.
     */
    override fun updateName(firstName: String?, lastName: String?) {
        firstNameView.setText(firstName)
        lastNameView.setText(lastName)
    }

}
