/*
 * An RxJava 3 Consumer that logs each accepted value as a Throwable through Timber, with one
 * shared instance.
 */
package com.selmetec.youla.appinitializers

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class ErrorLogConsumer<T : Any> : Consumer<T> {
	companion object {
		val instance = ErrorLogConsumer<Any>()
	}

	fun log(e: Throwable) {
		Timber.e(e)
	}

	override fun accept(t: T) {
		// Precondition: t must be a Throwable, because any other value makes the cast throw
		// ClassCastException.
		log(t as Throwable)
	}
}
