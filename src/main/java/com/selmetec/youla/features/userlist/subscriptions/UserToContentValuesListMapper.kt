/*
 * Converts entities into ContentValues rows by serializing each one with Gson, joining them into a
 * single JSON array string, and passing that to Parser.parseArray together with User.KEY_SET.
 */
package com.selmetec.youla.features.userlist.subscriptions

import android.content.ContentValues
import com.selmetec.youla.base.database.api.Parser
import com.selmetec.youla.base.database.api.model.User
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.google.gson.Gson
import io.reactivex.functions.Function
import javax.inject.Inject
import org.json.JSONArray

class UserToContentValuesListMapper @Inject constructor(
        private val gson: Gson
) : Function<List<LegacyUserEntity>, Array<ContentValues>> {

    override fun apply(users: List<LegacyUserEntity>): Array<ContentValues> {
        // An empty list yields "[]", which is passed to Parser.parseArray like any other array.
        val jsonArray = users.joinToString(separator = ",", prefix = "[", postfix = "]") { gson.toJson(it) }
        return Parser.parseArray(JSONArray(jsonArray), User.KEY_SET)
    }

}
