/*
 * Builds HTTP requests for a user's bank cards against the base URL from apiUrlProvider and runs
 * them through RequestManager. Listing cards and setting the default return a Single parsed from
 * the response's "data" field with a Gson TypeToken. Deletion returns a Completable.
 */
package com.selmetec.youla.features.user_cards.data

import com.selmetec.youla.data.model.bank_cards.UserCard
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.delete
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.network.utils.toUrl
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

class UserCardApi @Inject constructor(private val apiUrlProvider: ApiUrlProvider,
                                      private val rm: RequestManager) {

    fun getUserCardList(myUserId: String?): Single<List<UserCard>> {
        // A null myUserId is interpolated as the text null into the path.
        val urlServ = "${apiUrlProvider.value}users/$myUserId/cards"
        val params = HashMap<String, String>()
        // Always asks for the first page only, with limit PAGE_CARD_LIMIT, and no further pages
        // are fetched.
        params["page"] = PAGE.toString()
        params["limit"] = PAGE_CARD_LIMIT.toString()
        val request = get(urlServ.toUrl(params))
        return rm.executeSingle(
                request,
                object: TypeToken<List<UserCard>>(){},
                "data")
    }

    fun deleteUserCard(cardId: String?): Completable {
        val path = String.format("user_cards/%s", cardId)
        val urlStr = apiUrlProvider.value + path
        // toHttpUrl throws IllegalArgumentException on a malformed base URL, at call time rather
        // than on subscription.
        val url = urlStr.toHttpUrl().newBuilder().build()
        val request = url.delete()
        return rm.executeCompletable(request)
    }

    fun setDefaultCard(cardId: String?): Single<UserCard> {
        val path = String.format("user_cards/%s/is_withdrawal", cardId)
        val urlStr = apiUrlProvider.value + path
        val url = urlStr.toHttpUrl().newBuilder().build()
        // The body is always {"is_withdrawal":true}, the same shape Params.toWithDrawalBodyString
        // builds for a true flag.
        val body: String = JSONObject()
                .put("is_withdrawal", true)
                .toString()

        val request = url.put(body)
        return rm.executeSingle(
                request,
                object : TypeToken<UserCard>() {},
                "data"
        )
    }
}
