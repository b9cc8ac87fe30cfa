package selletor.reduktor.core

/**
 * A unit of background work a store runs under a key. onStart gets a callback to call when the work ends by
 * itself; onCancel stops it early.
 */
abstract class Task {

    abstract fun onStart(onTerminate: () -> Unit)

    abstract fun onCancel()

}
