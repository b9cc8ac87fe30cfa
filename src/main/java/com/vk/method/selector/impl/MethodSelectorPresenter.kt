/*
 * Loads the verification methods for a sid, turns them into sorted UI items, and pushes each
 * resulting state to the attached view and to the stats object. On attach it shows the current
 * state and starts the request. A success builds the item list and may start a countdown whose
 * ticks feed back through applyState. A failure is classified into one error state. setSid must be
 * called before attach, and the selected type and mimicry flag are read when the response arrives.
 */
package com.vk.method.selector.impl

import android.content.Context
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.commonerror.handler.CommonApiErrorHandler
import com.vk.auth.commonerror.handler.CommonApiErrorHandlerFactory
import com.vk.auth.commonerror.utils.subscribeWithApiErrorHandle
import com.vk.auth.smartflow.api.MethodSelectorRepository
import com.vk.auth.smartflow.api.SmartflowComponent
import com.vk.auth.smartflow.api.data.EcosystemGetVerificationMethodsResponse
import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.auth.smartflow.showNoAvailableValidateWaysErrorDialog
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.auth.utils.isFloodError
import com.vk.auth.utils.isNoAvailableValidateWays
import com.vk.core.extensions.addTo
import com.vk.core.extensions.removeItemIf
import com.vk.core.util.lazyUnsafe
import com.vk.di.api.ComponentConsumer
import com.vk.di.context.getWeakRefDiContext
import com.vk.method.selector.api.MethodSelectorErrorCallback
import com.vk.method.selector.api.MethodSelectorItem
import com.vk.method.selector.impl.mappers.mapToDomain
import com.vk.superapp.core.errors.CommonApiError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class MethodSelectorPresenter(
    context: Context
) : MethodSelectorContract.Presenter, ComponentConsumer {

    private val context = context.applicationContext

    /**
     * Kept as a field so that every timer tick goes through applyState, which keeps the stored
     * state, the view and the stats in step.
     */
    private val onStateCallback: (List<MethodSelectorItem>) -> Unit = {
        applyState(it)
    }

    /**
     * Only these types can be dropped as the already selected method (see
     * removeSelectedVerificationType); a selected type outside this list never removes anything.
     */
    private val supportedTypes = listOf(
        VerificationMethodTypes.RESERVE_CODE,
        VerificationMethodTypes.PASSKEY,
        VerificationMethodTypes.PASSWORD,
        VerificationMethodTypes.CODEGEN,
    )

    private val disposables = CompositeDisposable()
    private val stateMapper = VerificationMethodToUiStateMapper(context)
    private val repository: Lazy<MethodSelectorRepository> = lazyUnsafe(::obtainRepository)

    /**
     * This is first read in onAttachView, after the view is set, so the view can supply its error
     * delegate; any later attach reuses that first handler.
     */
    private val errorHandler = lazy { createErrorHandler() }

    private var sid: String? = null
    private var login: String? = null
    private var isOkMimicry: Boolean = false
    private var selectedType: VerificationMethodTypes? = null

    private var view: MethodSelectorContract.View? = null

    private var state: MethodSelectorContract.State = MethodSelectorContract.State.Loading
    private var timer: MethodSelectorTimer? = null
    private var errorCallback: MethodSelectorErrorCallback? = null

    /**
     * Built with the initial Loading state.
     */
    private val stat = MethodSelectorStat(state)

    override fun onCloseClick() {
    }

    override fun setSid(sid: String) {
        this.sid = sid
    }

    override fun setLogin(login: String) {
        this.login = login
    }

    override fun setIsOkMimicry(isOkMimicry: Boolean) {
        this.isOkMimicry = isOkMimicry
    }

    override fun setSelectedType(selectedType: VerificationMethodTypes?) {
        this.selectedType = selectedType
    }

    override fun setOnErrorCallback(callback: MethodSelectorErrorCallback) {
        errorCallback = callback
    }

    /**
     * The view gets the stored state at once, so a view attached again sees the last result before
     * the new request finishes; each attach issues a fresh request.
     */
    override fun onAttachView(view: MethodSelectorContract.View) {
        this.view = view
        view.setState(state)

        // Throws IllegalArgumentException with this message if setSid was not called first.
        repository.value.getVerificationMethods(requireNotNull(sid) { "Sid must be set in order to make network requests." })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithApiErrorHandle(
                errorHandler.value,
                { onLoadVerificationMethodsSuccess(it) },
                { handleGetVerificationMethodError(it) }
            )
            .addTo(disposables)
    }

    override fun onDetachView() {
        // clear rather than dispose, so the same CompositeDisposable still accepts the request
        // made on the next attach.
        disposables.clear()
        // Stops the ticks so onStateCallback no longer fires after detach.
        timer?.cancel()
        stat.onCloseMethodSelector()
    }

    override fun onError() {
        errorCallback?.onError()
    }

    override fun onNoAvailableValidateWaysError() {
        showNoAvailableValidateWaysErrorDialog(view, login?.trim(), context)
    }

    override fun onRestoreClick() {
        stat.onRestoreChoose()
    }

    override fun onVerificationTypeClick(type: VerificationMethodTypes) {
        stat.onVerificationTypeChoose(type)
    }

    private fun createErrorHandler(): CommonApiErrorHandler {
        return CommonApiErrorHandlerFactory.fromDelegate(view?.createCommonApiErrorViewDelegate())
    }

    private fun applyState(data: List<MethodSelectorItem>) {
        // fromData decides which state the items make, for both timer ticks and the first load.
        state = MethodSelectorContract.State.fromData(data)
        view?.setState(state)
        stat.onStateUpdated(state)
    }

    private fun obtainRepository(): MethodSelectorRepository {
        return getWeakRefDiContext().obtainComponent(SmartflowComponent::class.java).repository
    }

    internal fun handleGetVerificationMethodError(commonError: CommonApiError) {
        val error = commonError.error
        // The order matters: the IO check runs before the type test, and after the
        // non-VKApiExecutionException branch the smart cast lets the flood and no-ways checks
        // treat error as VKApiExecutionException.
        val errorState = when {
            VkAuthErrorsUtils.isIOError(error) -> MethodSelectorContract.State.Error.IoError(commonError)
            error !is VKApiExecutionException -> MethodSelectorContract.State.Error.NotVKApiExecutionError(commonError)
            error.isFloodError() -> MethodSelectorContract.State.Error.FloodError(commonError)
            isNoAvailableValidateWays(error) -> MethodSelectorContract.State.Error.NoAvailableValidateWaysError(commonError)
            else -> MethodSelectorContract.State.Error.CommonError(commonError)
        }
        state = errorState
        view?.setState(errorState)
        stat.onStateUpdated(state)
        stat.onVerificationMethodsError()
    }

    internal fun onLoadVerificationMethodsSuccess(response: EcosystemGetVerificationMethodsResponse) {
        // For example, priorities 3, 1 and 2 are sorted to 1, 2, 3, and the list is mutable so
        // items can be removed and added.
        val items = response.verificationMethods
            .map { stateMapper.map(it) }
            .sortedBy { it.priority }
            .toMutableList<MethodSelectorItem>()

        // An item is removed only when more than one is loaded, so a single method is never
        // filtered away.
        if (selectedType != null && items.size > 1) {
            items.removeItemIf { removeSelectedVerificationType(it) }
        }

        // With no items loaded, maxOfOrNull gives null, so the restore item gets priority 0; the
        // title is passed for two arguments.
        if (!isOkMimicry) {
            // Restore item goes with the highest priority among the loaded ones
            val priority = items.maxOfOrNull { it.priority } ?: 0
            val title = context.getString(R.string.vk_otp_method_selection_verification_methods_restore_access_title)
            items.add(MethodSelectorItem.RestoreType(title, priority, title))
        }

        val newState = MethodSelectorContract.State.fromData(items)
        state = newState
        view?.setState(newState)
        stat.onStateUpdated(state)
        stat.onVerificationMethodsSuccess()

        // The timer starts only if the state is Loaded and holds at least one VerificationType;
        // timeouts of 30 and 60 give a 60-second timer that ticks once per second.
        val loadedState = state
        if (loadedState is MethodSelectorContract.State.Loaded) {
            val data = loadedState.data
            // Timer runs as long as the longest verification type timeout
            val longestType = data
                .filterIsInstance<MethodSelectorItem.VerificationType>()
                .maxByOrNull { it.timeoutSeconds }
            if (longestType != null) {
                val newTimer = MethodSelectorTimer(longestType.timeoutSeconds.toInt(), data, onStateCallback)
                newTimer.start()
                timer = newTimer
            }
        }
    }

    internal fun removeSelectedVerificationType(item: MethodSelectorItem): Boolean {
        val type = item as? MethodSelectorItem.VerificationType
        // A null selectedType is not in supportedTypes, so nothing is removed;
        // non-VerificationType items give null and never match.
        return selectedType in supportedTypes && type?.mapToDomain() == selectedType
    }

    companion object
}
