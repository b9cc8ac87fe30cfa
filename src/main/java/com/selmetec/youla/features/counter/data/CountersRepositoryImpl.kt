/*
 * Keeps the user's counters in a local content-provider table and exposes them as reactive
 * streams. Server counters are fetched through countersApi, converted from CountersDto to
 * CounterEntity, saved through the ContentResolver and, on a forced update, shown as an app badge.
 * counterChanges merges the counters read from the table with an empty Counters emitted whenever
 * the auth status turns anonymous. Chat counters are reset through the messenger API and stored by
 * MessengerDao, while subscription counters go back into the same counters table.
 */
package com.selmetec.youla.features.counter.data

import android.app.Application
import android.content.ContentResolver
import android.database.Cursor
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.model.Counters
import com.selmetec.youla.data.provider.DBFlowableProvider
import com.selmetec.youla.data.repository.CountersRepository
import com.selmetec.youla.domain.provider.AuthStatus
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.messenger.api.MessengerApi
import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.utils.BadgeUtils
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class CountersRepositoryImpl @Inject constructor(
		private val application: Application,
		private val contentResolver: ContentResolver,
        private val countersApi: CountersApi,
		private val messengerApi: MessengerApi,
		private val messengerDao: MessengerDao,
		private val schedulersFactory: SchedulersFactory,
		executors: YExecutors,
		private val myUserIdProvider: MyUserIdProvider,
		authStatusProvider: AuthStatusProvider
) : CountersRepository {

	/**
	 * The same URI is passed to firstCountersFlow twice, in the position just after the flag and
	 * again as the URI that is queried.
	 */
	private val countersUri = com.selmetec.youla.base.database.api.model.Counters.URI.COUNTERS.toString().buildContentUri()

	private val countersProvider = DBFlowableProvider<Counters>(
			contentResolver,
			executors.mainHandler,
			schedulersFactory.work)

	/**
	 * Emits a default Counters() for every ANON status change and drops every other status.
	 */
	private val authCountersFlow = authStatusProvider
			.getAuthStatusChanges()
			.filter(this::isAnonymous)
			.map(this::anonymousCounters)

	/**
	 * Each cursor the provider reads from countersUri is turned into a Counters by
	 * cursorToCounters.
	 */
	private val firstCountersFlow = countersProvider.provideFirst(
			countersUri, true,
			countersUri, null, null, null, null,
			this::cursorToCounters)


	/**
	 * Fire-and-forget: both success and error are swallowed by empty handlers, so failures are
	 * silent.
	 */
	override fun forceUpdateCountersAsync() {
		forceUpdateCounters()
				.subscribe({}, {})
	}

	/**
	 * The request runs on the work scheduler, then observeOn switches to main, so both the save
	 * and the badge update run on the main scheduler. The Completable completes once
	 * saveAndShowBadge returns.
	 */
	override fun forceUpdateCounters() =
			countersApi.getCounters(myUserIdProvider.getValue())
					.subscribeOn(schedulersFactory.work)
					.observeOn(schedulersFactory.main)
					.map { it.toEntity() }
					.map(this::saveAndShowBadge)
					.ignoreElement()

	/**
	 * distinctUntilChanged drops an emission equal to the previous one, so two ANON changes in a
	 * row reach subscribers only once.
	 */
	fun counterChanges(): Flowable<Counters> =
			Flowable.merge(
					firstCountersFlow,
					authCountersFlow
			).distinctUntilChanged()

	/**
	 * The chat returned by the server is written through MessengerDao before the empty subscriber
	 * sees it; errors are ignored.
	 */
	fun resetChatCounters(chatId: String) {
		messengerApi.resetCounters(chatId)
				.doOnSuccess(this::saveChat)
				.subscribeOn(schedulersFactory.work)
				.subscribe({}, {})
	}

    /**
     * No scheduler is applied here, so the request and the save run wherever the caller
     * subscribes. The Single emits true once the entity has been saved.
     */
    fun resetSubscriptionsCounters(): Single<Boolean> {
        return countersApi.resetCounters()
                .map(this::saveSubscriptions)
    }

	private fun saveChat(chat: ChatEntity) {
		messengerDao.saveChat(chat)
	}

    private fun saveSubscriptions(value: CountersDto): Boolean {
        value.toEntity().save(contentResolver)
        return true
    }

    private fun cursorToCounters(cursor: Cursor): Counters {
		return cursor.createCounterEntity().entityToCounters()
	}

	/**
	 * Saves first, then sets the badge to counter.count.
	 */
	private fun saveAndShowBadge(counter: CounterEntity) {
		counter.save(contentResolver)
		BadgeUtils.showBadge(application, counter.count)
	}

	private fun isAnonymous(status: AuthStatus) = status == AuthStatus.ANON

	private fun anonymousCounters(status: AuthStatus) = Counters()

	/**
	 * The arguments are positional, so their order must match the parameter order of the Counters
	 * constructor.
	 */
	private fun CounterEntity.entityToCounters() = Counters(
			moderationCount,
			archiveCount,
			chats,
			soldCount,
			reviewsCount,
			ordersBuyerCount,
			ordersSellerCount,
			subscriptionsCount,
			savedSearchesCount
	)

	/**
	 * Each nested DTO item becomes an entity item that keeps only its id. chats is copied as is
	 * and id goes last.
	 */
	private fun CountersDto.toEntity() = CounterEntity(
			this.chats, this.ordersBuyer.map { it.toOrder() },
			this.ordersSeller.map { it.toOrder() },
			this.archive.map { it.toProduct() },
			this.moderation.map { it.toProduct() },
			this.sold.map { it.toProduct() },
			this.reviews.map { it.toReview() },
			this.subscriptions.map { it.toUser() },
            this.searches.map { it.toSavedSearch() },
			this.id
	)

	private fun CountersDto.Order.toOrder() = CounterEntity.CountersOrder().also { it.id = id }

	private fun CountersDto.Review.toReview() = CounterEntity.CountersReview().also { it.id = id }

	private fun CountersDto.User.toUser() = CounterEntity.CountersUser().also { it.id = id }

	private fun CountersDto.Product.toProduct() = CounterEntity.CountersProduct().also { it.id = id }

	private fun CountersDto.PersonalSearch.toSavedSearch() = CounterEntity.CountersSavedSearch().also { it.id = id }
}
