/*
 * Screen for editing the user's short name, wired to ShortNameVm in a one-way loop. Views only
 * send ShortNameEvents to vm.accept: Init, Update on each text change, Save and Copy. The screen
 * redraws solely from the vm.state and vm.viewEffect subscriptions, which are kept with
 * addDisposable. onCreate must set the layout before any lazy view is touched, create the view
 * model before listeners can fire, and subscribe before sending Init. The view model handles saved
 * state both when it is written and when it is restored.
 */
package com.selmetec.youla.features.settings.short_name

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.getBundle
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.domain.interactor.CopyInteractor
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.view.RowEditView
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ShortNameEditorActivity : BaseActivity(), HasAndroidInjector {

	@Inject
	lateinit var vmFactory: ViewModelFactory<ShortNameVm>

	/**
	 * Set in onCreate from the activity's ViewModelStore, so the same instance survives
	 * configuration changes. Reading it earlier throws, because it is lateinit.
	 */
	private lateinit var vm: ShortNameVm

	@Inject
	lateinit var copyInteractor: CopyInteractor

	private val filtersProvider = ShortNameFiltersProvider()
	/**
	 * Each view is looked up on first access, which only works after setContentView.
	 */
	private val rootView by lazyNone { findViewById<View>(R.id.root) }
	private val inputView by lazyNone { findViewById<RowEditView>(R.id.input_rev) }
	private val shortNameTextView by lazyNone { findViewById<TextView>(R.id.short_name_tv) }
	private val copyTitleView by lazyNone { findViewById<View>(R.id.copy_title_tv) }
	private val errorTextView by lazyNone { findViewById<TextView>(R.id.error_tv) }
	private val saveView by lazyNone { findViewById<View>(R.id.save_btn) }
	private val toolbarView by lazyNone { findViewById<View>(R.id.toolbar) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_short_name_editor)

		vm = ViewModelProvider(this.viewModelStore, vmFactory)[ShortNameVm::class.java]

		setupViews()

		// getBundle yields the non-null Bundle that Init requires, even when savedInstanceState is
		// null.
		bindViewModel(getBundle(savedInstanceState))
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// The view model writes its state into outState and returns the bundle, which then goes to
		// super.
		super.onSaveInstanceState(vm.onSaveInstanceState(outState))
	}

	private fun setupViews() {
		// Filters run on every insertion before the TextWatcher below sees the text, so Update
		// always carries already-filtered text.
		inputView.getEditTextView().filters = filtersProvider.getFiltersArray()
		inputView.getEditTextView().addTextChangedListener(object : TextWatcher {

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
				// do nothing
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// do nothing
			}

			override fun afterTextChanged(s: Editable) {
				vm.accept(ShortNameEvents.Update(s.toString()))
			}

		})

		saveView.setOnClickListener {
			vm.accept(ShortNameEvents.Save())
		}

		shortNameTextView.setOnClickListener {
			vm.accept(ShortNameEvents.Copy(shortNameTextView.text.toString()))
		}


		toolbarView.setOnClickListener {
			onBackPressed()
		}

		// Focus goes to the root so the input field does not take focus when the screen opens.
		rootView.requestFocus()
		// Plain text with the no-suggestions flag, so keyboard suggestions are off. The autofill opt-out
		// exists only from API 26.
		inputView.getEditTextView().inputType =
			InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			inputView.getEditTextView().importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
		}

		findViewById<View>(R.id.appbar).applyInsets(sides = InsetsSides.TOP_ONLY)
		rootView.applyInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime(), sides = InsetsSides.BOTTOM_ONLY)
	}

	private fun bindViewModel(savedInstanceState: Bundle) {
		// Both streams are subscribed before Init is sent, so the screen is already listening when
		// the view model handles it.
		addDisposable(vm.state.subscribe(
				::handleState
		))

		addDisposable(vm.viewEffect.subscribe(
				::handleViewEffect
		))

		vm.accept(ShortNameEvents.Init(savedInstanceState))
	}

	private fun handleState(state: ShortNameState) {
		inputView.setValue(state.shortName)
		inputView.setValueTextColor(state.shortNameColor)
		shortNameTextView.text = state.link
		// A null link hides both the link text and its copy caption.
		shortNameTextView.isVisible = state.link != null
		copyTitleView.isVisible = state.link != null
		saveView.isVisible = state.showBtn
		errorTextView.text = state.errorText
		// Only a null errorText hides the error line; an empty string keeps it visible.
		errorTextView.isGone = state.errorText == null
	}

	private fun handleViewEffect(viewEffect: ShortNameViewEffect) {
		when (viewEffect) {
			is ShortNameViewEffect.Toast -> showToast(viewEffect.message)
			is ShortNameViewEffect.Copy -> copyToClipboard(viewEffect)
			is ShortNameViewEffect.Loading -> showFullScreenLoading(viewEffect.isLoading)
			is ShortNameViewEffect.Error -> displayLoadingError(viewEffect.throwable)
			is ShortNameViewEffect.Keyboard -> showKeyboardOnFocus()
		}
	}

	private fun copyToClipboard(viewEffect: ShortNameViewEffect.Copy) {
		copyInteractor.copy("short_url", viewEffect.url, viewEffect.message)
	}

	private fun showKeyboardOnFocus() {
		// The listener covers later focus gains. The requestFocus call and the keyboard call
		// posted 100 ms later cover the current one.
		inputView.setOnFocusChangeListener { view, hasFocus ->
			if (hasFocus) {
				view.showKeyboard()
			}
		}
		inputView.getEditTextView().requestFocus()
		inputView.postDelayed(
			{ inputView.getEditTextView().showKeyboard() },
			100
		)
	}
}
