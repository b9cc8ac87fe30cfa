/*
 * Runs sign-in through the Odnoklassniki SDK. auth() opens the SDK authorization flow, and
 * handleSdkResponse() later turns the returned activity result into a SocialAuthResult. The SDK
 * instance is built lazily and reuses one that already exists in the process. From the activity
 * result the code reads an access token, then on the work scheduler asks the SDK for the current
 * user and pairs its uid with the token. An empty token stands for failure, and every such case
 * becomes Cancel for AuthType.OK.
 */
package com.selmetec.youla.auth.data.interactor.social

import android.app.Activity
import android.app.Application
import com.selmetec.youla.auth.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.auth.AuthData
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseUiEvent
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.json.JSONObject
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.OkListener
import ru.ok.android.sdk.OkRequestMode
import ru.ok.android.sdk.util.OkAuthType
import javax.inject.Inject

class OkAuthInteractor @Inject constructor(
    private val app: Application,
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory
) {
    /**
     * Lazy, so the SDK is only created when auth or response handling first reads it.
     */
    private val odnoklassnikiLazy = lazy { createOdnoklassniki() }
    private val odnoklassniki get() = odnoklassnikiLazy.value

    fun auth(activity: Activity) {
        odnoklassniki.requestAuthorization(
            activity, "okYOUR_OK_APP_ID://authorize", OkAuthType.ANY, "LONG_ACCESS_TOKEN"
        )
    }

    /**
     * With no SDK instance the result is reported as Cancel right away, instead of creating an
     * instance just to read it.
     */
    fun handleSdkResponse(value: BaseUiEvent.ActivityResult): Single<SocialAuthResult> =
        if (Odnoklassniki.hasInstance()) {
            createActivityResultSingle(value)
                .flatMap(::authWithToken)
                .subscribeOn(schedulersFactory.work)
        } else {
            cancelledResult()
        }

    private fun cancelledResult(): Single<SocialAuthResult> =
        Single.just(SocialAuthResult.Cancel(AuthType.OK))

    private fun createActivityResultSingle(activityResult: BaseUiEvent.ActivityResult): Single<String> {
        return Single.create { emitter ->
            handleAuthActivityResult(activityResult, emitter)
        }
    }

    /**
     * An empty token is what handleAuthActivityResult emits on SDK error or an unhandled result,
     * so it maps to Cancel.
     */
    private fun authWithToken(token: String): Single<SocialAuthResult> {
        return if (token.isNotEmpty()) {
            // Single.just runs the request at once, on the thread flatMap runs on. A response that
            // isn't valid JSON fails the Single, while a missing uid becomes an empty string.
            Single.just(odnoklassniki.request("users.getCurrentUser", null, OkRequestMode.DEFAULT))
                .map { JSONObject(it).optString("uid") }
                .map { SocialAuthResult.Success(AuthData(it, token, AuthType.OK)) }
        } else cancelledResult()
    }

    /**
     * Emits the access token from the SDK callback, or an empty string when the SDK reports an
     * error or does not handle this request code. The SDK's error text is dropped.
     */
    private fun handleAuthActivityResult(result: BaseUiEvent.ActivityResult, emitter: SingleEmitter<String>) {
        val handled = odnoklassniki.onAuthActivityResult(
            result.requestCode, result.resultCode, result.data,
            object : OkListener {
                override fun onSuccess(json: JSONObject) {
                    emitter.onSuccess(json.optString("access_token"))
                }

                override fun onError(error: String?) {
                    emitter.onSuccess("")
                }
            })
        if (!handled) {
            emitter.onSuccess("")
        }
    }

    /**
     * Reuses the process-wide SDK instance if there is one. Otherwise it builds one from the app
     * id and public key string resources.
     */
    private fun createOdnoklassniki(): Odnoklassniki {
        return if (!Odnoklassniki.hasInstance()) {
            Odnoklassniki.createInstance(
                app.applicationContext,
                resourceProvider.getString(R.string.ok_app_id),
                resourceProvider.getString(R.string.ok_public_key)
            )
        } else {
            Odnoklassniki.getInstance()
        }
    }
}
