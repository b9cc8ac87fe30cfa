package obnovel

/**
 * Does nothing when retrying is given up.
 */
object DefaultThrowableHandler : (Throwable) -> Unit {

    val instance: (Throwable) -> Unit get() = this

    override fun invoke(throwable: Throwable) {
        // no operation
    }
}
