/*
 * Runs the VK social login and turns the SDK's activity result into one auth outcome. auth sets up
 * the SDK with the application context and starts login. The activity result must then be passed
 * to handleSdkResponse, which wraps VK.onActivityResult in a Single. Each callback branch emits a
 * Success, Error or Cancel result tagged VK.
 */
package com.selmetec.youla.auth.data.interactor.social

import android.app.Activity
import android.app.Application
import com.selmetec.youla.data.model.auth.AuthData
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.providers.social.provideVKScopes
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import io.reactivex.Single

class VkAuthInteractor(
        private val app: Application
) : SocialAuthInteractor {

    override fun auth(activity : Activity, social: AuthType) {
        // The SDK is initialized on each auth call, before VK.login starts the login screen.
        VK.initialize(app.applicationContext)
        VK.login(activity, provideVKScopes())
    }

    /**
     * Failures are emitted as Result.Error through onSuccess rather than onError, so subscribers
     * read every outcome from the success path.
     */
    override fun handleSdkResponse(value: BaseUiEvent.ActivityResult): Single<SocialAuthInteractor.Result> = Single.create<SocialAuthInteractor.Result> { emitter ->
            // A result the VK SDK does not handle is treated as a cancelled login
            if (!VK.onActivityResult(value.requestCode, value.resultCode, value.data, object : VKAuthCallback {
                    override fun onLogin(token: VKAccessToken) {
                        val id = token.userId

                        // A token without a user id can't build AuthData, so it is reported as an
                        // error.
                        if (id == null) {
                            emitter.onSuccess(SocialAuthInteractor.Result.Error(IllegalArgumentException("Empty Vk userId"), AuthType.VK))
                        } else {
                            emitter.onSuccess(SocialAuthInteractor.Result.Success(AuthData(id.toString(), token.accessToken, AuthType.VK)))
                        }
                    }

                    override fun onLoginFailed(errorCode: Int) {
                        // errorCode 1 means the user cancelled the login
                        if (errorCode == 1) {
                            emitter.onSuccess(SocialAuthInteractor.Result.Cancel(AuthType.VK))
                        } else {
                            // Any other code is kept in the exception message.
                            emitter.onSuccess(SocialAuthInteractor.Result.Error(IllegalStateException("Vk login failed with errorCode=$errorCode"), AuthType.VK))
                        }
                    }
                })) {
                emitter.onSuccess(SocialAuthInteractor.Result.Cancel(AuthType.VK))
            }
        }
}
