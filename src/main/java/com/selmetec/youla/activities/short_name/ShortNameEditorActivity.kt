/*
 * Runs a screen for editing a short name, wiring the filtered input field, the save button and the
 * link text to ShortNameVm as ShortNameEvents. The view model answers on two streams:
 * ShortNameState snapshots, which handleState draws in full, and one-off ShortNameViewEffect
 * values, which handleViewEffect turns into toasts, copying, loading, errors or the keyboard.
 * onCreate must build vm before setupViews and subscribe, since both call into it. Saved state
 * goes out through vm.onSaveInstanceState and comes back as the Init bundle.
 */
package com.selmetec.youla.activities.short_name

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.selmetec.youla.R
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.intent.CopyIntent
import com.selmetec.youla.utils.ktx.getBundle
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.vm.ShortNameVm

import dagger.android.HasAndroidInjector

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_short_name_editor.*

class ShortNameEditorActivity : BaseActivity(), HasAndroidInjector {

    // Assigned in onCreate before any listener is attached, since every listener calls vm.accept.
    private lateinit var vm: ShortNameVm
    // filtersArray is a getter, so each read builds a new set of filters.
    private val validator = ShortNameFiltersProvider()

    @Inject
    lateinit var vmFactory: ViewModelFactory<ShortNameVm>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_short_name_editor)
        // The provider is tied to this activity's viewModelStore, so a recreated activity gets the
        // same ShortNameVm back.
        vm = ViewModelProvider(viewModelStore, vmFactory).get(ShortNameVm::class.java)
        setupViews()
        // Runs last, so the views it draws into already have their filters and listeners.
        subscribe(getBundle(savedInstanceState))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Lets the view model add its own values to outState before the base class saves the view
        // hierarchy.
        vm.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    private fun setupViews() {
        // Filters run on typed text before afterTextChanged sees it, so Update only ever carries
        // filtered text.
        input_rev.getEditTextView().filters = validator.filtersArray
        input_rev.getEditTextView().addTextChangedListener(object : TextWatcher {
            // Sends the whole current text on every change, not just the changed part.
            override fun afterTextChanged(s: Editable) =
                vm.accept(ShortNameEvents.Update(s.toString()))

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        // Save is a class, not an object, so each click sends a new instance.
        save_btn.setOnClickListener { vm.accept(ShortNameEvents.Save()) }
        short_name_tv.setOnClickListener {
            // The link as shown on screen is the value sent for copying.
            val url = short_name_tv.text.toString()
            vm.accept(ShortNameEvents.Copy(url))
        }
        toolbar.setOnClickListener { onBackPressed() }
        // Gives first focus to root rather than the input, so the keyboard does not open until a
        // Keyboard effect asks for it.
        root.requestFocus()
        input_rev.getEditTextView().inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // importantForAutofill only exists from API 26 (O), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            input_rev.getEditTextView().importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }
    }

    private fun subscribe(bundle: Bundle) {
        // Both subscriptions are registered through addDisposable and are made before Init, so
        // results caused by Init reach the handlers.
        addDisposable(vm.getState().subscribe(this::handleState))
        addDisposable(vm.getViewEffect().subscribe(this::handleViewEffect))

        vm.accept(ShortNameEvents.Init(bundle))
    }

    private fun handleViewEffect(effect: ShortNameViewEffect) {
        when (effect) {
            is ShortNameViewEffect.Toast -> showToast(effect.message)
            is ShortNameViewEffect.Copy -> copyShortName(effect)
            is ShortNameViewEffect.Loading -> showFullScreenLoading(effect.isLoading)
            is ShortNameViewEffect.Error -> displayLoadingError(effect.throwable)
            is ShortNameViewEffect.Keyboard -> showKeyboard()
        }
    }

    private fun showKeyboard() {
        // Replaced on each Keyboard effect; from then on, any later focus gain on input_rev opens
        // the keyboard.
        input_rev.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.showKeyboard()
            }
        }

        input_rev.getEditTextView().requestFocus()
        // Tries again 100 ms after the focus request, in case the immediate attempt did not open
        // the keyboard.
        input_rev.postDelayed({
            input_rev.getEditTextView().showKeyboard()
        }, 100)
    }

    private fun copyShortName(effect: ShortNameViewEffect.Copy) {
        // Sets the toast text and the url to copy on the intent, then runs it with this activity.
        CopyIntent().apply {
            withToastMessage(effect.message)
            withExtraText(effect.url)
        }.execute(this)
    }

    private fun handleState(state: ShortNameState) {
        // Every emission redraws all fields, so each state must be complete, not a partial update.
        input_rev.setValue(state.shortName)
        input_rev.setValueTextColor(state.shortNameColor)
        short_name_tv.text = state.link
        // A null link hides both the link and its copy title.
        short_name_tv.isVisible = state.link != null
        copy_title_tv.isVisible = state.link != null
        save_btn.isVisible = state.showBtn
        error_tv.text = state.errorText
        error_tv.isVisible = state.errorText != null
    }
}
