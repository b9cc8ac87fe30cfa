/*
 * Throwable callback whose invocation does nothing and never rethrows.
 */
package obnovel

object NoOpThrowableHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // no operation
    }
}
