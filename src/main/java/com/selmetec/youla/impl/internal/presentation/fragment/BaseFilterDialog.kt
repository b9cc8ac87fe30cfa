/*
 * Base bottom-sheet dialog for one filter. Subclasses supply the views, validation, default check,
 * reset handling and the current result, while this class wires the header reset action and the
 * apply button. Subclasses call onFilterValueChanged after each edit; that call toggles whether
 * reset is enabled and sends the current result to a view model, whose view states set the apply
 * button's text and loading indicator. Apply emits the result on the result stream and dismisses,
 * but only when isValid passes. The view model is obtained in onDialogCreated, so
 * onFilterValueChanged must not run before that.
 */
package com.selmetec.youla.impl.internal.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider

import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.ParallaxBottomSheetDialogFragment
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.api.presentation.FilterDialogResult
import com.selmetec.youla.impl.internal.presentation.model.BaseFilterDialogUiEvent
import com.selmetec.youla.impl.internal.presentation.view_model.BaseFilterDialogViewModel
import com.selmetec.youla.impl.internal.presentation.view_model.BaseFilterDialogViewState

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

abstract class BaseFilterDialog(
	@LayoutRes layoutRes: Int,
	title: String,
	private val showResetButton: Boolean,
	private val showSearchCount: Boolean
) : ParallaxBottomSheetDialogFragment(layoutRes, title),
	Injectable {

	@Inject
	lateinit var vmFactory: ViewModelFactory<BaseFilterDialogViewModel>

	private lateinit var viewModel: BaseFilterDialogViewModel
	private var viewStatesDisposable: Disposable? = null
	abstract fun prepareViews(root: View)
	abstract fun isValid(): Boolean
	abstract fun isDefault(): Boolean
	abstract val currentResult: FilterDialogResult
	abstract fun handleReset()
	abstract fun handleInvalid()

	private val resultProcessor = PublishProcessor.create<FilterDialogResult>()
	/**
	 * Exposed as a Flowable so that callers can subscribe but cannot emit. The PublishProcessor
	 * delivers only results emitted after a caller subscribes.
	 */
	val result: Flowable<FilterDialogResult> = resultProcessor

	private fun observeViewStates() {
		viewStatesDisposable = viewModel.viewStates.subscribe(::applyViewState)
	}

	private fun applyViewState(viewState: BaseFilterDialogViewState) {
		applyBtn?.updateText(viewState.buttonText)
		applyBtn?.setComponentIsLoading(viewState.isButtonLoading)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// A restored dialog is dismissed instead of being shown again
		return if (savedInstanceState == null) {
			super.onCreateView(inflater, container, null)
		} else {
			dismiss()
			null
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Disposing the subscription stops view states from updating the apply button after the
		// fragment is destroyed.
		viewStatesDisposable?.dispose()
	}

	override fun onDialogCreated(view: View, dialog: Dialog) {
		headerActionTextView?.visibility = if (showResetButton) View.VISIBLE else View.GONE
		headerActionTextView?.setOnClickListener(::onResetClicked)
		headerActionTextView?.visibility = if (showResetButton) View.VISIBLE else View.GONE
		headerActionTextView?.setText(R.string.reset)

		applyBtn?.setText(com.selmetec.youla.filters.impl.R.string.filters_show_adverts)
		applyBtn?.setOnClickListener(::onApplyClicked)

		viewModel = ViewModelProvider(viewModelStore, vmFactory).get(BaseFilterDialogViewModel::class.java)
		observeViewStates()

		prepareViews(view)
	}

	private fun onResetClicked(view: View) {
		handleReset()
	}

	private fun onApplyClicked(view: View) {
		// On invalid input the dialog stays open, and any feedback is left to the subclass's
		// handleInvalid.
		if (isValid()) {
			resultProcessor.onNext(currentResult)
			dismiss()
		} else {
			handleInvalid()
		}
	}

	fun onFilterValueChanged() {
		// Reset stays enabled only while the subclass reports a non-default state.
		headerActionTextView?.isEnabled = !isDefault()
		viewModel.accept(BaseFilterDialogUiEvent.FilterChanged(showSearchCount, currentResult))
	}
}
