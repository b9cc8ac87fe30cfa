/*
 * Contract for a social login provider: auth launches login from an activity, and
 * handleSdkResponse turns the later activity result into one sealed Result.
 */
package com.selmetec.youla.auth.data.interactor.social

import android.app.Activity

import com.selmetec.youla.data.model.auth.AuthData
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.models.events.BaseUiEvent

import io.reactivex.Single

interface SocialAuthInteractor {

    fun auth(activity: Activity, social: AuthType)

    fun handleSdkResponse(value: BaseUiEvent.ActivityResult): Single<Result>

    sealed class Result {
        class Success(val data: AuthData) : Result()
        // authType here and in Cancel is a plain constructor parameter, not a property, so callers
        // cannot read it back.
        class Error(val throwable: Throwable, authType: AuthType) : Result()
        class Cancel(authType: AuthType) : Result()
    }
}
