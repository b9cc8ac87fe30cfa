package obnovel

/**
 * Does nothing when retrying an observable is given up.
 */
object DefaultObservableThrowableHandler : (Throwable) -> Unit {

    val instance: (Throwable) -> Unit get() = this

    override fun invoke(throwable: Throwable) {
        // no operation
    }
}
