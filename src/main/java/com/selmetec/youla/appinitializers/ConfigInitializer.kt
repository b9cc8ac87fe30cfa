/*
 * Schedules the initial config load for five seconds later on the work scheduler, so initialize()
 * returns at once.
 */
package com.selmetec.youla.appinitializers

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.ConfigInteractor
import com.selmetec.youla.contract.Initializer
import dagger.Lazy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ConfigInitializer @Inject constructor(
	private val configInteractor: Lazy<ConfigInteractor>,
	private val schedulersFactory: SchedulersFactory
) : Initializer {

	/**
	 * ConfigInteractor is resolved from the Lazy only when the delayed task runs, which keeps its
	 * construction off the startup path.
	 */
	override fun initialize() {
		schedulersFactory.work.scheduleDirect(
			{ configInteractor.get().loadInitialConfigs(true) },
			5,
			TimeUnit.SECONDS
		)
	}
}
