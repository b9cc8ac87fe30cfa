/*
 * Answers whether a user is barred from one action by fetching their restriction list and checking
 * it for a single UserRestriction value. Each public method makes its own request through
 * checkRestrictions, so asking about four actions sends four calls and nothing is kept between
 * them. API errors reach subscribers unchanged, since map adds no error handling.
 */
package com.selmetec.youla.dome.domain.interactor

import com.selmetec.youla.dome.data.api.UserRestrictionsApi
import com.selmetec.youla.dome.domain.model.UserRestriction
import io.reactivex.Single
import javax.inject.Inject

class UserRestrictionsInteractor @Inject constructor(
	private val api: UserRestrictionsApi
) {

	fun isChatOpenRestricted(
		userId: String
	): Single<Boolean> = checkRestrictions(
		userId
	) { it.hasChatOpen() }

	fun isContactInfoRequestRestricted(
		userId: String
	): Single<Boolean> = checkRestrictions(
		userId
	) { it.hasContactInfoRequests() }

	fun isSafeDealCreateRestricted(
		userId: String
	): Single<Boolean> = checkRestrictions(
		userId
	) { it.hasSafeDealCreate() }

	fun isProductCreateRestricted(
		userId: String
	): Single<Boolean> = checkRestrictions(
		userId
	) { it.hasProductCreate() }

	private fun checkRestrictions(
		userId: String,
		check: (List<UserRestriction>) -> Boolean
	): Single<Boolean> {
		// True means the matching restriction is in the list, so an empty list answers false to
		// every check.
		return api.getUserRestrictions(userId)
			.map { check.invoke(it.restrictions) }
	}

	private fun List<UserRestriction>.hasChatOpen(): Boolean {
		return contains(UserRestriction.CHAT_OPEN)
	}

	private fun List<UserRestriction>.hasContactInfoRequests(): Boolean {
		return contains(UserRestriction.CONTACT_INFO_REQUEST)
	}

	private fun List<UserRestriction>.hasProductCreate(): Boolean {
		return contains(UserRestriction.PRODUCT_CREATE)
	}

	private fun List<UserRestriction>.hasSafeDealCreate(): Boolean {
		return contains(UserRestriction.SAFE_DEAL_CREATE)
	}

}
