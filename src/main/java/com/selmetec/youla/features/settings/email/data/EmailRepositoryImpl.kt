/*
 * Implements the email contract's repository by wrapping the address in a JSON body of the form
 * {"email": ...} and passing it, with the user id, to EmailApi.
 */
package com.selmetec.youla.features.settings.email.data

import com.selmetec.youla.features.settings.email.presentation.EmailUserContract
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONObject

class EmailRepositoryImpl @Inject constructor(
    private val api: EmailApi
) : EmailUserContract.Repository {

    override fun getSubmitMail(userId: String, email: String): Single<EmailDTOResponse> =
        parseBody(email)
            .let { api.submitEmail(userId, it) }

    private fun parseBody(email: String): JSONObject {
        val body = JSONObject()
        body.put("email", email)
        return body
    }
}
