/*
 * Loads an existing advert for editing as the first step of the edit flow. afterView loads only
 * while advertParameters is unset. preparePage shows progress and fetches the advert from the
 * passed advertArg's id, or from advertId alone when opened by id. requestAllForEdit then fetches
 * the edit parameters and the info types in turn, and only after both arrive does it fill
 * advertOptions and hide the progress. Any failure goes to onFailed, which shows a toast and
 * finishes the host activity. createNextStepFragment needs advertArg and advertParameters set, and
 * it passes the options, id and photos on to the second step.
 */
package ru.albenix.amru.ui.fragments

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import clearnet.error.ClearNetworkException
import clearnet.error.ResponseErrorException
import clearnet.model.RpcErrorResponse
import ru.am.kutils.setVisible
import ru.am.kutils.sugar.Action
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentFirstStepAdvertCreationBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.AdvertDetailResponse
import ru.albenix.amru.model.HardCodeDictionary
import ru.albenix.amru.model.advert.AdvertParameters
import ru.albenix.amru.model.infotypes.InfoTypes
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.model.QueryAdvertInfo
import ru.albenix.amru.service.IAuthorizer
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.showToast

class FirstStepAdvertEditingFragment : BaseFirstStepAdvertCreationFragment() {

    private val hardCodeDictionary: HardCodeDictionary = Registry.registry().hardCodeDictionary
    private val authorizer: IAuthorizer = Registry.registry().authorizer

    var advertArg: Advert? by instanceState()
    /**
     * preparePage uses advertArg when it is present and falls back to this id otherwise.
     */
    var advertId: String? by instanceState()

    internal var advertParameters: AdvertParameters? by instanceState()

    /**
     * Not saved in instance state. It is set only on the id-only path and decides whether onFailed
     * checks for a 403 error.
     */
    private var fromDeepLink = false

    override fun afterView() {
        // advertParameters is set only after a full successful load, so null means the page still
        // needs loading, including after a restore.
        if (advertParameters == null) {
            preparePage()
        } else {
            if (!isRestoreState) onAdvertOptionChanged(advertOptions)
        }
    }

    private fun preparePage() {
        changeContentProgressVisibilityState(isProgressVisible = true)

        if (advertArg != null) {
            // The passed advert's id overwrites any advertId given alongside it.
            advertId = advertArg!!.id
            requestAdvertByYoulaId(advertId!!)
        } else {
            // the advert is opened by id only (deep link)
            fromDeepLink = true
            serverApi.getAdvertByYoulaId(advertId, ExtendedRequestCallback.callback(
                    object : Action<AdvertDetailResponse> {
                        override fun apply(response: AdvertDetailResponse) {
                            // Replacing advertArg here lets createNextStepFragment read the id on
                            // the id-only path.
                            advertArg = response.advert
                            requestAllForEdit(advertArg!!.id)
                        }
                    },
                    object : Action<ClearNetworkException> {
                        override fun apply(p: ClearNetworkException) {
                            onFailed(p)
                        }
                    }))
        }
    }

    private fun requestAdvertByYoulaId(id: String) {
        serverApi.getAdvertByYoulaId(id, ExtendedRequestCallback.callback(
                object : Action<AdvertDetailResponse> {
                    override fun apply(response: AdvertDetailResponse) {
                        // Uses the id from the response rather than the requested one.
                        requestAllForEdit(response.advert.id)
                    }
                },
                object : Action<ClearNetworkException> {
                    override fun apply(p: ClearNetworkException) {
                        onFailed(p)
                    }
                }))
    }

    private fun requestAllForEdit(advertId: String) {
        serverApi.getAdvertForEdit(advertId, ExtendedRequestCallback.callback(
                object : Action<AdvertParameters> {
                    override fun apply(p: AdvertParameters) {
                        // This request is built from the edit parameters, so it runs only after
                        // the first request succeeds.
                        serverApi.getAllAdvertInfo(QueryAdvertInfo(p),
                                ExtendedRequestCallback.callback(object : Action<InfoTypes> {
                                    override fun apply(types: InfoTypes) {
                                        // Stored once the info types arrive, so afterView will not
                                        // reload after a restore.
                                        advertParameters = p
                                        advertOptions.setDataEditedAdvert(
                                                context,
                                                Registry.registry().gson,
                                                p,
                                                advertArg,
                                                types,
                                                dictionaries,
                                                hardCodeDictionary
                                        )
                                        onAdvertOptionChanged(advertOptions)
                                        changeContentProgressVisibilityState(false)
                                    }
                                }, object : Action<ClearNetworkException> {
                                    override fun apply(e: ClearNetworkException) {
                                        onFailed(e)
                                    }
                                }))
                    }
                },
                object : Action<ClearNetworkException> {
                    override fun apply(p: ClearNetworkException) {
                        onFailed(p)
                    }
                }))
    }

    /**
     * For example, on the id-only path a ResponseErrorException whose RpcErrorResponse has a first
     * component of 403L leads to finishWithWrongAuth. Any other value, a null value, another error
     * kind, or the advertArg path shows the generic data-not-received toast instead.
     */
    private fun onFailed(e: ClearNetworkException) {
        if (!fromDeepLink ||
                e.kind != ClearNetworkException.KIND.RESPONSE_ERROR ||
                              (e as ResponseErrorException).error !is RpcErrorResponse) {
            finishWithToast(R.string.error_data_not_received)
        } else {
            ((e as ResponseErrorException).error as RpcErrorResponse).component1()
                    ?.takeIf { it == 403L }
                    ?.run { finishWithWrongAuth()   }
                    ?: finishWithToast(R.string.error_data_not_received)
        }
    }

    /**
     * true hides the scroll view and shows progressView; false does the reverse.
     */
    internal fun changeContentProgressVisibilityState(isProgressVisible: Boolean) {
        (binding as FragmentFirstStepAdvertCreationBinding)
                .scrollView.setVisible(!isProgressVisible)

        if (isProgressVisible) progressView!!.show() else progressView!!.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for REQUEST_CODE_AUTH reaches onAuthResult, which reloads the page
        // through preparePage. Everything else goes to the base class.
        if (requestCode == REQUEST_CODE_AUTH && resultCode == Activity.RESULT_OK)
            onAuthResult(resultCode)
        else
            super.onActivityResult(requestCode, resultCode, data)
    }

    protected fun onAuthResult(resultCode: Int): Unit =
            if (resultCode == Activity.RESULT_OK) preparePage() else finishWithWrongAuth()

    /**
     * An authorized user gets the wrong-auth message, and anyone else gets the no-auth message.
     */
    private fun finishWithWrongAuth(): Unit =
            finishWithToast(if (authorizer.isAuthorized) R.string.error_wrong_auth else R.string.error_no_auth)

    private fun finishWithToast(@StringRes stringResId: Int) {
        showToast(stringResId)
        // Finishing the host activity ends the whole edit flow.
        activity!!.finish()
    }

    override fun createNextStepFragment(): Fragment {
        // The photo uploader is cleared before the next step receives the photos taken from
        // advertParameters.
        Registry.registry().photosUploader.clear()
        return SecondStepAdvertEditingFragment().apply {
            this.advertOptions = this@FirstStepAdvertEditingFragment.advertOptions
            this.advertId = this@FirstStepAdvertEditingFragment.advertArg!!.id
            this.photos = this@FirstStepAdvertEditingFragment.advertParameters!!.attachPhotos()
        }
    }

    companion object {
        /**
         * onActivityResult matches this code to route an auth result to onAuthResult.
         */
        const val REQUEST_CODE_AUTH = 221
    }
}
