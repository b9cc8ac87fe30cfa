/*
 * Calls three bank-card endpoints through RequestManager, each URL built from the ApiUrlProvider
 * base: deleting a card, listing a user's cards, and marking a card as the withdrawal card. The
 * list and update responses are parsed from their "data" field, while delete only reports
 * completion. The methods are independent and need no call order.
 */
package com.selmetec.youla.repository.user_card

import com.selmetec.youla.models.bank_cards.UserCard
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.delete
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject
import javax.inject.Inject

class UserCardApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager
) {


    fun deleteUserCard(cardId: String?): Completable {
        // String.format writes a null cardId as the text "null", so the path still builds with
        // that segment.
        val path = java.lang.String.format("user_cards/%s", cardId)
        val url = apiUrlProvider.value + path
        val request: Request = url.toHttpUrl().newBuilder().build().delete()
        return requestManager.executeCompletable(request)
    }

    fun getUserCardList(myUserId: String?): Single<List<UserCard>> {
        val url = apiUrlProvider.value + "users/" + myUserId + "/cards"
        val map: MutableMap<String, Any?> = HashMap()
        // Only page PAGE (0) is asked for, with a limit of PAGE_CARD_LIMIT (100), so a user with
        // more than 100 cards gets just the first 100.
        map["page"] = PAGE.toString()
        map["limit"] = PAGE_CARD_LIMIT.toString()
        val request: Request = url.toUrl(map).get()
        return requestManager.executeSingle(request, object : TypeToken<List<UserCard>>() {}, "data")
    }

    fun setDefaultCard(cardId: String?): Single<UserCard> {
        val path = java.lang.String.format("user_cards/%s/is_withdrawal", cardId)
        val url = apiUrlProvider.value + path
        // The body is {"is_withdrawal":true}, the same JSON that Params.toWithDrawalBodyString
        // builds when withDrawal is true.
        val body = JSONObject().put("is_withdrawal", true).toString()
        val request: Request = url.toHttpUrl().newBuilder().build().put(body)
        return requestManager.executeSingle(request, object : TypeToken<UserCard>() {}, "data")
    }

}
