/*
 * Starts the top-menu category use case with the presentation value in a Bundle, and returns the
 * Disposable for the caller to dispose.
 */
package com.selmetec.youla.interactor

import android.os.Bundle

import com.selmetec.youla.interactor.category.LoadTopMenuCategoryUseCase
import com.selmetec.youla.models.category.Category

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

class ChooseCategoryInteractor @Inject constructor(
		private val loadTopCategoryUseCase: LoadTopMenuCategoryUseCase) {

	fun loadTopCategory(
			presentation: String,
			success: Consumer<List<Category>>,
			failure: Consumer<Throwable>): Disposable {
		return loadTopCategoryUseCase.execute(
				Bundle().apply {
					putString("presentation", presentation)
				}, success, failure)
	}
}
