/*
 * Drives a mail-account password screen: on continue it checks the password through a use case,
 * then signs in with username, password and sid, and turns failures into on-screen errors, a
 * restore flow or results for the host. The Rx check runs with its results observed on the main
 * thread. Screen outcomes such as a blocked account or a request to open mail restore are emitted
 * through resultSender from a coroutine scope. The continue path on the NeedAccRestore error and
 * the forgot-password click start the same VkMailRestore flow, and both share the two callbacks
 * below.
 */
package com.vk.auth.smartflow.impl.mail.password.presentation

import androidx.fragment.app.FragmentActivity
import com.vk.auth.api.models.authbypassword.AccPasswordValidationException
import com.vk.auth.commonerror.utils.subscribeWithApiErrorHandle
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.fullscreenpassword.FullscreenPasswordData
import com.vk.auth.smartflow.impl.base.password.BasePasswordMethodSelectorPresenter
import com.vk.auth.smartflow.impl.mail.password.MailPasswordAnalytics
import com.vk.auth.smartflow.impl.mail.password.data.MailAuthRepositoryImpl
import com.vk.auth.smartflow.impl.mail.password.domain.MailAccCheckPasswordUseCase
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.emailforwarding.VkEmailForwardingCallback
import com.vk.emailforwarding.VkMailRestore
import com.vk.mail.auth.contract.config.MailRestoreConfigSdkInternal
import com.vk.mail.auth.contract.result.MailAuthResultSender
import com.vk.mail.auth.contract.result.password.MailEnterPasswordResult
import com.vk.mail.auth.contract.result.userblockstatus.MailBlockStatusError
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.core.errors.CommonApiError
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * When no use case is passed in, the default one is built over the superapp auth and vkidmail
 * APIs.
 */
internal class MailPasswordPresenter(
  private val data: FullscreenPasswordData,
  private val restoreConfig: MailRestoreConfigSdkInternal,
  private val resultSender: MailAuthResultSender,
  defDispatcher: CoroutineDispatcher,
  private val activityGetter: () -> FragmentActivity?,
  private val mailAccCheckPasswordUseCase: MailAccCheckPasswordUseCase = MailAccCheckPasswordUseCase(
      MailAuthRepositoryImpl(
          superappApi.auth,
          superappApi.vkidmail
      )
  ),
  private val log: VKCLogger
) : BasePasswordMethodSelectorPresenter(data) {

  /**
   * Used only by sendResult, so that emitting a result can suspend without blocking the caller.
   */
  private val scope = CoroutineScope(defDispatcher)
  private val analytics = MailPasswordAnalytics()
  /**
   * Receives errors from the sign-in in onMailAccCheckPasswordSuccess. A blocked account becomes
   * an OpenAccBlockScreen result, a failed block-status check is dropped without any UI, and every
   * other error falls through to the base observer.
   */
  private val presenterAuthObserver = object : PresenterAuthObserver() {
    override fun onError(e: Throwable) {
      if (e is MailBlockStatusError.UserBlockedException) {
        log("Auth error, account is blocked!")
        sendResult(MailEnterPasswordResult.OpenAccBlockScreen(data.login))
      } else if (e !is MailBlockStatusError.CheckAccBlockRequestException) {
        super.onError(e)
      }
    }
  }

  private fun log(s: String) {
    log.d("[MailPasswordPresenter] $s")
  }

  /**
   * Runs only after the password check succeeds; the state is built from the password currently
   * held by the base presenter, not a copy taken when the check started.
   */
  private fun onMailAccCheckPasswordSuccess(unit: Unit) {
    val state = VkAuthState.byUsernamePassword(data.login, password, data.sid)
    doAuth(state, presenterAuthObserver, VkAuthMetaInfo(silentAuthSource = SilentAuthSource.BY_GRAY_LINK))
  }

  /**
   * The simple class name is logged before emitting, so the log shows which result was sent even
   * if emit suspends.
   */
  private fun sendResult(result: MailEnterPasswordResult) {
    scope.launch {
      log("result is ${result.javaClass.simpleName}")
      resultSender.result.emit(result)
    }
  }

  /**
   * The three validation failures are shown through handleError, and NeedAccRestore opens the
   * restore flow. Errors that are not AccPasswordValidationException also go to handleError.
   */
  private fun handleApiError(it: CommonApiError) {
    val throwable = it.error
    if (throwable is AccPasswordValidationException) {
      when (throwable) {
        is AccPasswordValidationException.CheckPasswordException,
        is AccPasswordValidationException.ValidationFailedException,
        is AccPasswordValidationException.ValidationWrongNextStepException -> {
          handleError(throwable)
        }

        is AccPasswordValidationException.NeedAccRestore -> {
          // With no activity available, nothing happens and no error is shown.
          activityGetter()?.let {
            VkMailRestore(
                VkMailRestore.Params(
                    login = data.login,
                    activity = it,
                    emailForwardingCallback = vkEmailForwardingCallback,
                    restoreCallback = restoreCallback,
                    enableAllEmailWithoutBlocked = restoreConfig.enableAllEmailWithoutBlocked,
                    enableNpcUnblock = restoreConfig.enableNpcUnblock,
                    enableMailVkIdRebind = restoreConfig.enableMailVkIdRebind,
                    enableMrimUnblock = restoreConfig.enableMrimUnblock
                )
            ).start()
          }
        }
      }
    } else {
      handleError(throwable)
    }
  }

  /**
   * Only Error, which is shown via handleError, and OpenMailRestore, which is sent as a result
   * with the login, have an effect; every other outcome is ignored.
   */
  private val restoreCallback = object : VkMailRestore.RestoreCallback {
    override fun invoke(result: VkMailRestore.Result) {
      when (result) {
        is VkMailRestore.Result.Error -> handleError(result.throwable)
        is VkMailRestore.Result.OpenMailRestore -> sendResult(MailEnterPasswordResult.OpenMailRestore(data.login))
        VkMailRestore.Result.OpenSwitchVkId -> Unit
        is VkMailRestore.Result.OpenAuth -> Unit
        is VkMailRestore.Result.OpenVkRestore -> Unit
        VkMailRestore.Result.Auth -> Unit
        VkMailRestore.Result.Cancel -> Unit
      }
    }
  }

  /**
   * Only Error is acted on, through commonApiErrorHandler; if that handler is null, the error is
   * dropped.
   */
  private val vkEmailForwardingCallback = object : VkEmailForwardingCallback {
    override fun onResult(result: VkEmailForwardingCallback.Result) {
      when (result) {
        is VkEmailForwardingCallback.Result.Cancelled -> Unit
        is VkEmailForwardingCallback.Result.SwitchToPassword -> Unit
        is VkEmailForwardingCallback.Result.AuthenticatedBySession -> Unit
        is VkEmailForwardingCallback.Result.Error -> commonApiErrorHandler?.handleUiError(result.cause, null)
        is VkEmailForwardingCallback.Result.ValidationLaunched -> Unit
      }
    }
  }

  /**
   * The cause is tried first; if there is no cause, no handler, or handleUiError returns null, the
   * detailed error of e itself is shown instead. For example, an e with a null cause always ends
   * in view?.showError.
   */
  private fun handleError(e: Throwable) {
    val cause = e.cause
    // пробуем обработать причину ошибки как api ошибку
    if (cause == null || commonApiErrorHandler?.handleUiError(cause, null) == null) {
      // иначе показываем подробную ошибку
      view?.showError(
          VkAuthErrorsUtils.getDetailedError(appContext, e)
      )
    }
  }

  override fun onContinueClick() {
    analytics.onContinueClick()

    // A null sid is sent as an empty string. The subscription is disposed with the presenter, so
    // callbacks stop after destruction.
    disposeOnDestroy(
        mailAccCheckPasswordUseCase.invoke(data.login, data.sid.orEmpty(), password)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithApiErrorHandle(
                commonApiErrorHandler,
                ::onMailAccCheckPasswordSuccess,
                ::handleApiError
            )
    )
  }

  /**
   * Starts the same restore flow as NeedAccRestore, or does nothing when there is no activity.
   */
  override fun onForgetPasswordClick() {
    activityGetter()?.let {
      VkMailRestore(
          VkMailRestore.Params(
              login = data.login,
              activity = it,
              emailForwardingCallback = vkEmailForwardingCallback,
              restoreCallback = restoreCallback,
              enableAllEmailWithoutBlocked = restoreConfig.enableAllEmailWithoutBlocked,
              enableNpcUnblock = restoreConfig.enableNpcUnblock,
              enableMailVkIdRebind = restoreConfig.enableMailVkIdRebind,
              enableMrimUnblock = restoreConfig.enableMrimUnblock
          )
      ).start()
    }
    // Recorded even when the restore flow could not start because the activity was null.
    analytics.onForgetPasswordClick()
  }

}
