package obnovel

/**
 * Retries every error of an observable.
 */
object DefaultObservableRetryFilter : (Throwable) -> Boolean {

    val instance: (Throwable) -> Boolean get() = this

    override fun invoke(throwable: Throwable): Boolean = true
}
