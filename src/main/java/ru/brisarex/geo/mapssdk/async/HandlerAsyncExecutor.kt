package ru.brisarex.geo.mapssdk.async

import java.util.concurrent.Future

internal class HandlerAsyncExecutor {

    // Matches entries whose future has completed or was cancelled
    object FinishedFutureFilter : (Pair<AsyncTask<*>, Future<*>>) -> Boolean {
        /**
         * Being a function type, it can be passed directly wherever a predicate on these pairs is
         * expected.
         */
        override fun invoke(pair: Pair<AsyncTask<*>, Future<*>>): Boolean = pair.second.run { isDone || isCancelled }
    }
}
