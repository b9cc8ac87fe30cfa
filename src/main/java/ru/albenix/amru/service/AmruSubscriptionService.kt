/*
 * Runs add, update and remove operations on subscriptions and publishes their progress as
 * SubscriptionOp events on one serialized BehaviorSubject. The service subscribes to that subject
 * itself in init and keeps each IN_PROGRESS op in progressOpList until a matching SUCCESS or
 * FAILURE event arrives. hasSubscription reads that list. If an op for the query is pending, it
 * waits for that op's result event; otherwise it asks the repository at once. Remove goes through
 * the server when the user is authorized and straight to the repository when not.
 */
package ru.albenix.amru.service

import clearnet.error.ClearNetworkException
import clearnet.interfaces.RequestCallback
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.am.kutils.sugar.Action
import ru.albenix.amru.db.repositories.SubscriptionRepository
import ru.albenix.amru.model.Query
import ru.albenix.amru.model.Subscription
import ru.albenix.amru.model.Subscription.Builder
import ru.albenix.amru.model.Subscription.Rate
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.service.OpType.ADD
import ru.albenix.amru.service.OpType.REMOVE
import ru.albenix.amru.service.OpType.UPDATE
import ru.albenix.amru.service.SubscriptionState.FAILURE
import ru.albenix.amru.service.SubscriptionState.IDLE
import ru.albenix.amru.service.SubscriptionState.IN_PROGRESS
import ru.albenix.amru.service.SubscriptionState.SUCCESS
import ru.albenix.amru.utils.ExtendedRequestCallback

class AmruSubscriptionService(
    private val authorizer: IAuthorizer,
    private val serverApi: ServerApi,
    internal val subscriptionRepository: SubscriptionRepository,
    private val ioScheduler: Scheduler,
    internal val gson: Gson,
    private val pageSize: Int
): SubscriptionService {

    /**
     * Both the subject's subscriber and hasSubscription callers touch this list, so every access
     * locks on the list itself.
     */
    val progressOpList = mutableListOf<SubscriptionOp>()

    /**
     * The subject keeps the latest op for new observers. toSerialized orders onNext calls that
     * come from network callbacks and from ioScheduler threads.
     */
    private val state = BehaviorSubject.create<SubscriptionOp>()
        .toSerialized()

    init {
        // This subscription is made before any operation can run, so every IN_PROGRESS event gets
        // recorded. If the subject ever completes or errors, pending ops are cleared.
        state
            .doOnTerminate {
                synchronized(progressOpList) {
                    progressOpList.clear()
                }
            }
            .subscribe(::analyzeSubscriptionOp)
    }

    override fun hasSubscription(query: Query): Single<Boolean> {
        // Observable.just evaluates the pending check when hasSubscription is called, not when the
        // Single is subscribed.
        return Observable.just(isSubInProgress(query))
            .flatMap(HasSubscriptionFlatMap(this, query))
            .firstOrError()
    }

    override fun remove(subscription: Subscription) {
        val id = subscription.id().toLong()

        // When authorized, the server deletes first and the local row is removed only on success;
        // otherwise only the repository is touched, on ioScheduler.
        if (authorizer.isAuthorized) {
            execute(deleteSubscription(id), REMOVE, subscription) {
                subscriptionRepository.delete(id)
            }
        } else {
            onNext(REMOVE, IN_PROGRESS, subscription)

            // materialize turns the value or error into notifications, so the error never reaches
            // subscribe(). A successful delete emits SUCCESS then IDLE, and a failed one emits
            // only FAILURE.
            Observable.fromCallable {
                subscriptionRepository.delete(id)
                id
            }
                .subscribeOn(ioScheduler)
                .materialize()
                .map(RemoveMapper(subscription))
                .doOnNext(state::onNext)
                .subscribe()
        }
    }

    override fun add(query: Query, email: String, rate: Rate) {
        val subscription = Builder()
            .query(query)
            .email(email)
            .rate(rate)
            .build()
        // The saved subscription is the one the server returned, and it also replaces the locally
        // built one in the SUCCESS event.
        execute(createSubscription(query, email, rate), ADD, subscription) {
            subscriptionRepository.save(it)
        }
    }

    override fun update(id: Int, email: String, rate: Rate) {
        val subscription = Builder()
            .id(id)
            .email(email)
            .rate(rate)
            .build()
        // The server answers with Void, so the SUCCESS event carries the built subscription, which
        // has an id, email and rate but no query.
        execute(updateSubscription(id, email, rate), UPDATE, subscription) {
            subscriptionRepository.save(id, email, rate.period())
        }
    }

    /**
     * Each read builds a new requester that starts at page 0 with an empty replay history.
     */
    override val subscriptions: SubscriptionsRequester
        get() {
            return AmruSubscriptionsRequester(
                serverApi = serverApi,
                subscriptionRepository = subscriptionRepository,
                pageSize = pageSize
            )
        }

    /**
     * hide stops callers from casting back to the subject and emitting ops.
     */
    override fun observe(): Observable<SubscriptionOp> {
        return state.hide()
    }

    private fun deleteSubscription(id: Long): (RequestCallback<Any>) -> Unit {
        return { serverApi.deleteSubscriptions(listOf(id), it) }
    }

    private fun createSubscription(
        query: Query,
        email: String,
        rate: Rate
    ): (RequestCallback<Subscription>) -> Unit {
        return { serverApi.createSubscription(query, email, rate, it) }
    }

    private fun updateSubscription(
        id: Int,
        email: String,
        rate: Rate
    ): (RequestCallback<Void>) -> Unit {
        return { serverApi.updateSubscription(id, email, rate, it) }
    }

    private fun<T> execute(
        callFn: (RequestCallback<T>) -> Unit,
        opType: OpType,
        progressSub: Subscription,
        successCallback: (T) -> Unit
    ) {
        val callback: RequestCallback<T> =
            ExtendedRequestCallback.callback(
                Action<T> {
                    successCallback(it)
                    // For ADD the result is a Subscription and is reported as is; for other result
                    // types the cast gives null and progressSub is reported.
                    val sub = it as? Subscription
                    onNext(opType, SUCCESS, sub ?: progressSub)
                },
                Action<ClearNetworkException> {
                    onNext(opType, FAILURE, progressSub)
                },
                Runnable {
                    // IDLE carries no subscription, so analyzeSubscriptionOp ignores it and leaves
                    // progressOpList unchanged.
                    onNext(opType, IDLE, null)
                }
            )

        // IN_PROGRESS is published before the call starts, so the op is already in progressOpList
        // before any callback, even a synchronous one, can post its result.
        onNext(opType, IN_PROGRESS, progressSub)
        callFn(callback)
    }

    private fun onNext(type: OpType, state: SubscriptionState, subscription: Subscription?) {
        this.state.onNext(SubscriptionOp(type, state, subscription))
    }

    private fun isSubInProgress(query: Query): Boolean {
        return synchronized(progressOpList) {
            // Pending ops are matched by Query equality here, while removal matches with sameAs
            // and gson.
            progressOpList.any { it.subscription?.query() == query }
        }
    }

    private fun analyzeSubscriptionOp(subscriptionOp: SubscriptionOp) {
        synchronized(progressOpList) {
            when (subscriptionOp.state) {
                IN_PROGRESS -> progressOpList.add(subscriptionOp)
                FAILURE, /* Remove failure ops but not process it */
                SUCCESS -> removeFromProgress(subscriptionOp)
                IDLE -> Unit
            }
        }
    }

    private fun removeFromProgress(subscriptionOp: SubscriptionOp): Boolean {
        // Every pending op that sameAs the result is removed, so duplicate pending ops for one
        // operation are all cleared together.
        return progressOpList.removeAll {
            it.sameAs(gson, subscriptionOp)
        }
    }
}
