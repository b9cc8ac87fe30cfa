/*
 * Accepts every Throwable; instance hands back this same singleton.
 */
package obnovel

/**
 * Retries every error.
 */
object DefaultRetryFilter : (Throwable) -> Boolean {

    val instance: (Throwable) -> Boolean get() = this

    override fun invoke(throwable: Throwable): Boolean = true
}
