/*
 * Error consumer that discards every Throwable it receives, without logging or rethrowing.
 */
package com.selmetec.youla.actions

import io.reactivex.functions.Consumer

val IgnoreErrorSubscription = Consumer<Throwable> { /* do nothing */ }
