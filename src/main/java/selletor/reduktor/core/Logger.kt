package selletor.reduktor.core

/**
 * Receives the store's log lines.
 */
class Logger(private val log: (String) -> Unit) : (String) -> Unit {

    override fun invoke(message: String) = log(message)

}
