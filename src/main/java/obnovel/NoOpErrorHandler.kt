/*
 * Error callback that ignores both the throwable and the code; instance returns this same object
 * as a function value.
 */
package obnovel

object NoOpErrorHandler : (Throwable, Int) -> Unit {
    val instance: (Throwable, Int) -> Unit get() = this

    override fun invoke(throwable: Throwable, code: Int) {
        // no operation
    }
}
