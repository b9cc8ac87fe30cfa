package obnovel

/**
 * Does nothing before an observable is retried.
 */
object DefaultObservableErrorHandler : (Throwable, Int) -> Unit {

    val instance: (Throwable, Int) -> Unit get() = this

    override fun invoke(throwable: Throwable, attempt: Int) {
        // no operation
    }
}
