/*
 * A ViewModel that exposes every CountersInteractor method by delegating each call to the injected
 * interactor.
 */
package com.selmetec.youla.features.counter.presentation

import androidx.lifecycle.ViewModel
import com.selmetec.youla.domain.interactor.CountersInteractor
import javax.inject.Inject

class CountersVm @Inject constructor(
	private val countersInteractor: CountersInteractor
) : ViewModel(),
	CountersInteractor by countersInteractor
