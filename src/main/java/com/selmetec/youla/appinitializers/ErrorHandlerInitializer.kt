/*
 * Installs Timber logging as the global error handler for both RxJava 2 and RxJava 3. It then
 * updates the error report's base parameters on the work scheduler.
 */
package com.selmetec.youla.appinitializers

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.contract.Initializer
import com.selmetec.youla.utils.timber.ErrorReportHolder
import dagger.Lazy
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import timber.log.Timber

class ErrorHandlerInitializer @Inject constructor(
	private val errorReportHolder: Lazy<ErrorReportHolder>,
	private val schedulersFactory: SchedulersFactory
) : Initializer {

	override fun initialize() {
		//Write unhandled errors to logs
		val errorHandler: (Throwable) -> Unit = { t -> Timber.e(t) }
		// Covers the io.reactivex (RxJava 2) plugin hooks, which receive errors that no
		// subscriber's onError handles.
		RxJavaPlugins.setErrorHandler { t -> errorHandler.invoke(t) }
		// RxJava 3 keeps its own separate plugin, so it needs a handler of its own; the shared
		// ErrorLogConsumer also logs through Timber.
		io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(ErrorLogConsumer.instance)

		// ErrorReportHolder is built from the Lazy inside this task, so its construction happens
		// off the calling thread.
		schedulersFactory.work.scheduleDirect { errorReportHolder.get().updateBaseParams() }
	}
}
