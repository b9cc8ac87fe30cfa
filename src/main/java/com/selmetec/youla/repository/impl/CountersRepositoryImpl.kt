/*
 * Keeps the user's counters flowing between the server, the local content provider and the UI.
 * Reads come from one Flowable: rows from the counters URI via DBFlowableProvider, merged with a
 * default Counters value whenever the auth status turns anonymous. Writes go the other way:
 * forceUpdateCounters fetches the DTO, converts it to a CounterEntity, saves it through the
 * ContentResolver and sets the app badge. Separate helpers reset chat counters through the
 * messenger API and DAO, and reset subscription counters through a raw POST parsed with Gson.
 */
package com.selmetec.youla.repository.impl

import android.app.Application
import android.content.ContentResolver
import android.database.Cursor
import com.selmetec.youla.api.CountersApi
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.messenger.api.MessengerApi
import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.data.model.Counters
import com.selmetec.youla.models.counters.CountersDto
import com.selmetec.youla.models.entity.CounterEntity
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.providers.DBFlowableProvider
import com.selmetec.youla.utils.BadgeUtils
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.getResp
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.RequestBody
import javax.inject.Inject

class CountersRepositoryImpl @Inject constructor(private val application: Application,
                                                 private val contentResolver: ContentResolver,
                                                 private val countersApi: CountersApi,
                                                 private val messengerApi: MessengerApi,
                                                 private val messengerDao: MessengerDao,
                                                 private val schedulersFactory: SchedulersFactory,
                                                 private val executors: YExecutors,
                                                 private val requestManager: YRequestManager,
                                                 authStatusProvider: AuthStatusProvider) : CountersRepository {

    private val countersUri = YContentProvider.buildUri(com.selmetec.youla.database.models.Counters.URI.COUNTERS.toString())

    /**
     * Emits a default-constructed Counters each time the auth status becomes anonymous.
     */
    private val authCountersFlowable: Flowable<Counters> = authStatusProvider.getAuthStatusChanges()
            .filter(AuthAnonymousPredicate)
            .map(EmptyCountersMapper)
    /**
     * Must be declared before dbCountersFlowable because Kotlin runs property initializers in
     * order. Placed below it, it would still be null when provideFirst is called.
     */
    private val counterProvider = DBFlowableProvider<Counters>(
            contentResolver,
            executors.mainHandler,
            schedulersFactory.work)
    private val dbCountersFlowable: Flowable<Counters> = counterProvider.provideFirst(countersUri,
            true) { cursorToCounters(it) }

    /**
     * Database values and anonymous-status values arrive in one stream. distinctUntilChanged drops
     * a value equal to the one just emitted, so two identical DB reads in a row give one emission.
     */
    fun counterChanges(): Flowable<Counters> = dbCountersFlowable.mergeWith(authCountersFlowable).distinctUntilChanged()

    /**
     * The request is subscribed on the work scheduler. After observeOn, the mapping, saving and
     * badge update run on the main scheduler. ignoreElement discards the map result, so
     * subscribers only see completion or the error.
     */
    override fun forceUpdateCounters(): Completable {
        return countersApi.getCounters(requestManager.getUserId())
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .map(::toCounterEntity)
                .map {
                    it.save(contentResolver, 0)
                    BadgeUtils.showBadge(application, it.getCount())
                }
                .ignoreElement()
    }

    /**
     * Each list in the DTO becomes a list of entity objects that carry only the id. The chats
     * value and the id are copied as they are.
     */
    private fun toCounterEntity(dto: CountersDto) = CounterEntity(dto.chats,
            dto.ordersBuyer.map { toOrderEntity(it) },
            dto.ordersSeller.map { toOrderEntity(it) },
            dto.archive.map { toProductEntity(it) },
            dto.moderation.map { toProductEntity(it) },
            dto.sold.map { toProductEntity(it) },
            dto.reviews.map { toReviewEntity(it) },
            dto.subscriptions.map { toUserEntity(it) },
            dto.searches.map { toSavedSearchEntity(it) },
            dto.id
    )


    /**
     * Builds the UI model from the entity's count properties. The chats value is passed straight
     * through.
     */
    private fun toCounters(entity: CounterEntity) = Counters(entity.moderationCount,
            entity.archiveCount,
            entity.chats,
            entity.soldCount,
            entity.reviewsCount,
            entity.ordersBuyerCount,
            entity.ordersSellerCount,
            entity.subscriptionsCount,
            entity.savedSearchesCount)

    private fun toOrderEntity(dto: CountersDto.Order) = CounterEntity.CountersOrder().apply { id = dto.id }

    private fun toProductEntity(dto: CountersDto.Product) = CounterEntity.CountersProduct().apply { id = dto.id }

    private fun toReviewEntity(dto: CountersDto.Review) = CounterEntity.CountersReview().apply { id = dto.id }

    private fun toSavedSearchEntity(dto: CountersDto.PersonalSearch) = CounterEntity.CountersSavedSearch().apply { id = dto.id }

    private fun toUserEntity(dto: CountersDto.User) = CounterEntity.CountersUser().apply { id = dto.id }

    /**
     * Fire-and-forget: the chat returned by the server is saved through the DAO on the work
     * scheduler, and the empty error handler drops any failure.
     */
    fun resetChatCounters(chatId: String) {
        messengerApi.resetCounters(chatId)
            .doOnSuccess { messengerDao.saveChat(it) }
            .subscribeOn(schedulersFactory.work)
            .subscribe({}, {})
    }

    /**
     * Subscribes with empty handlers, so any failure is silently ignored.
     */
    override fun forceUpdateCountersAsync() {
        forceUpdateCounters().subscribe({}, {})
    }

    /**
     * No scheduler is set here, so the blocking request runs on whichever thread subscribes. If
     * the request throws, the Single fails with that exception and nothing is saved.
     */
    fun resetSubscriptionsCounters(): Single<Boolean> = Single.fromCallable<CounterEntity> { requestResetSubscriptions() }
            .map {
                it.save(contentResolver, -1)
                return@map true
            }

    /**
     * Reads the cursor's current row into a CounterEntity, then converts it to the UI model.
     */
    private fun cursorToCounters(cursor: Cursor) = toCounters(CounterEntity(cursor))

    private class CounterEntityTypeToken : TypeToken<CounterEntity>()

        /**
         * Sends a POST with an empty body and no media type to the reset-subscriptions URL, and
         * blocks until the response arrives.
         */
        private fun requestResetSubscriptions(): CounterEntity {
            val requestManager = requestManager
            val httpBuilder = requestManager.getRequestBuilder()
            val url = YRequestManager.getUrl(com.selmetec.youla.database.models.Counters.URI.RESET_COUNTERS_SUBSCRIPTIONS.toString(), null)
            val body = RequestBody.create(null, "")
            val request = httpBuilder
                .url(url)
                .post(body)
                .build()
            val response = requestManager.executeRequest(request)
            // The use block closes the response whether parsing succeeds or throws.
            response.use {
                val gson = requestManager.getGson()
                val jResp = response.getResp()
                // Any unsuccessful status throws with the parsed response body, before "data" is
                // read.
                if (!response.isSuccessful) {
                    throw ServerDetailException(jResp)
                }
                // Collections and maps are parsed through a TypeToken, plain objects by class
                val isListExpected = CounterEntity::class.java == List::class.java || CounterEntity::class.java == Collection::class.java
                // CounterEntity is not a List, Collection or Map, so the "data" JSON object is
                // extracted and then parsed by class in the else branch.
                var jsonToReturn = if (isListExpected)
                        jResp.getJSONArray("data")
                            .toString() else jResp.getJSONObject("data")
                            .toString()
                return if (isListExpected || CounterEntity::class.java == Map::class.java) {
                    gson.fromJson(jsonToReturn,
                            CounterEntityTypeToken().type)
                } else {
                    gson.fromJson(jsonToReturn, CounterEntity::class.java)
                }
            }
        }
}
