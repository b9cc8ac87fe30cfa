package obnovel

/**
 * Discards the throwable and code, so errors passed here go unreported.
 */
object NoOpErrorHandler : (Throwable, Int) -> Unit {
    override fun invoke(throwable: Throwable, code: Int) {
        // no operation
    }
}
