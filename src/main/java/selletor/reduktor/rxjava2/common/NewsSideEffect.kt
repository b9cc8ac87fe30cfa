package selletor.reduktor.rxjava2.common

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect

/**
 * Passes on, as news, every action of the given class that goes through the store. News is not replayed:
 * what is passed on while nobody listens is lost.
 */
class NewsSideEffect<ACTION : Any, STATE : Any, NEWS : ACTION>(
    private val newsClass: Class<NEWS>
) : SideEffect<ACTION, STATE> {

    private val newsProcessor = PublishProcessor.create<NEWS>().toSerialized()

    val news: Flowable<NEWS> = newsProcessor.onBackpressureBuffer()

    override fun Environment<ACTION>.invoke(action: ACTION, state: STATE) {
        if (newsClass.isInstance(action)) {
            newsProcessor.onNext(newsClass.cast(action)!!)
        }
    }

}
