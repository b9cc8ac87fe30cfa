/*
 * Error consumer that discards any Throwable, so RxJava treats the error as handled.
 */
package com.selmetec.youla.actions

import io.reactivex.functions.Consumer

val IgnoreEmailLoadError = Consumer<Throwable> { /* silent */ }
