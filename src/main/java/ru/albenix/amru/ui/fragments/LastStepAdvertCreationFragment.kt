/*
 * Drives the last step of advert creation. When the advert's region changes, it asks the server
 * whether the car-price block may be shown and toggles that block. It only lets publishing proceed
 * once the phone number counts as checked; otherwise a text watcher debounces edits and starts a
 * check. Publishing chains several steps: add the advert, optionally request certification, load
 * its services, clear the draft, emit a publication event, and then hand the advert to
 * VasFlowActivity. Region, block visibility and phone-check flags are kept in instance state so a
 * restored fragment skips repeating the network calls.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.widget.Toast
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import ru.am.kutils.getAndroidId
import ru.am.kutils.sugar.Action
import ru.am.kutils.sugar.BaseTextWatcher
import ru.am.kutils.visible
import ru.am.kutils.showSnackbar
import ru.albenix.amru.R
import ru.albenix.amru.model.QueryAdvertInfo
import ru.albenix.amru.model.Region
import ru.albenix.amru.model.Service
import ru.albenix.amru.model.advert.AdvertParameters
import ru.albenix.amru.model.advertOptions.AdvertOptions
import ru.albenix.amru.model.advertOptions.AdvertOptionsSource
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.response.ChangeAdvertResponse
import ru.albenix.amru.service.EventsListener
import ru.albenix.amru.ui.activities.VasFlowActivity
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.PrefUserSettings
import ru.albenix.amru.utils.Validator
import ru.albenix.amru.utils.showToast
import ru.albenix.amru.utils.analytics.AnalyticsAdAddingFormOld
import clearnet.error.ClearNetworkException
import ru.albenix.amru.model.InfoBody

class LastStepAdvertCreationFragment : BaseLastStepAdvertCreationFragment() {

    private val userSettings: PrefUserSettings = Registry.registry().userSettings
    /**
     * Kept across restore so updateRegion can tell a real region change from a repeat and skip the
     * network check for the same region.
     */
    private var lastSelectedRegion by instanceState<Region?>()

    /**
     * Written on every changeCarPriceBlockVisibility call, so the last server answer is what gets
     * reapplied.
     */
    private var isCarPriceBlockVisible by instanceState(false) // for state restore
    private var lastCheckedPhone by instanceState<String>()
    /**
     * Not saved in instance state; it holds only the pending delayed phone check so that a new
     * keystroke or a publish attempt can cancel it.
     */
    private var phoneCheckDisposable: Disposable? = null
    /**
     * Gates runPublishRequest: publishing goes ahead only while this is true.
     */
    private var isPhoneChecked by instanceState(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsAdAddingFormOld.adAddingFormStep4()
        // Only on a fresh start does a phone stored in settings count as already checked; on
        // restore the saved flags win.
        if (savedInstanceState == null && !userSettings.phone.isNullOrEmpty()) {
            lastCheckedPhone = userSettings.phone
            isPhoneChecked = true
        }
    }

    override fun afterViews() {
        // A fresh view runs the region check through onAdvertOptionChanged, while a restored view
        // reapplies the saved visibility without calling the server.
        if (!isRestoreState) {
            onAdvertOptionChanged(advertOptions)
        } else {
            changeCarPriceBlockVisibility(isCarPriceBlockVisible)
        }

        binding.phoneContactView.addTextWatcher(PhoneTextWatcher())
    }

    override fun onAdvertOptionChanged(advertOptions: AdvertOptions) {
        super.onAdvertOptionChanged(advertOptions)

        updateRegion(advertOptions.region)
    }

    private fun updateRegion(newRegion: Region?) {
        // Equality check, so an unchanged region (including null to null) triggers no request.
        if (lastSelectedRegion != newRegion) {
            lastSelectedRegion = newRegion
            runDynamicCarPriceCheck(lastSelectedRegion)
        }
    }

    private fun runDynamicCarPriceCheck(region: Region?) {
        // With no region the block is hidden and no request is made.
        region ?: run {
            changeCarPriceBlockVisibility(false)
            return
        }

        serverApi.getInfoBodyList(
                QueryAdvertInfo(advertOptions),
                ExtendedRequestCallback.callback(Action<List<InfoBody>> {
                    // Only the first info body's generation id is used; an empty list passes a
                    // null generation id on to the certification check.
                    val generationId = it.firstOrNull()?.modelGenerationId
                    serverApi.checkCertificationPossibility(
                            region.id,
                            advertOptions.brand.id,
                            advertOptions.concreteModel.modelId,
                            generationId,
                            ExtendedRequestCallback.callback(
                                    Action<Boolean?> {
                                        // A null or false answer hides the block, and a failed
                                        // request hides it too.
                                        changeCarPriceBlockVisibility(it == true)
                                    },
                                    Action<ClearNetworkException?> {
                                        changeCarPriceBlockVisibility(false)
                                    })
                    )
                })
        )
    }

    internal fun changeCarPriceBlockVisibility(isVisible: Boolean) {
        this.isCarPriceBlockVisible = isVisible
        binding.apply {
            vAutoDescriptionDivider.visible = isVisible
            vCarPriceDivider.visible = isVisible
            pwcbvCarPriceTitle.visible = isVisible
            vCarPriceDescriptionDivider.visible = isVisible
            tvCarPriceDescription.visible = isVisible
        }
    }

    override fun runPublishRequest(errorCallback: Action<Exception?>) {
        // An unchecked phone ends this publish attempt by calling the error callback with null.
        // Any pending delayed check is then cancelled, and the current field value goes straight
        // to onNewPhoneEntered.
        if (isPhoneChecked) {
            addAdvert(errorCallback)
        } else {
            errorCallback.apply(null)
            disposePhoneCheck()
            binding.phoneContactView.value?.let { onNewPhoneEntered(it) }
        }
    }

    private fun addAdvert(errorCallback: Action<Exception?>) {
        serverApi.addAdvert(
                AdvertParameters(advertOptions, userSettings.userId),
                ExtendedRequestCallback.callback(
                        Action<ChangeAdvertResponse> {
                            // The certification request is fired before services are fetched, and
                            // its outcome never affects the rest of publishing.
                            runCarPriceCheck(it.advertId)

                            serverApi.getServicesByAdvertId(
                                    it.advertId, context!!.getAndroidId(), ExtendedRequestCallback.callback(
                                    Action<List<Service>> { services ->
                                        onRequestCompletedSuccessfully(it, services)
                                    },
                                    Action<ClearNetworkException?> { e ->
                                        errorCallback.apply(e)
                                    }
                            )
                            )
                        },
                        Action<ClearNetworkException?> {
                            // Only a failed addAdvert goes through handleRequestFailure; a failed
                            // services fetch reaches errorCallback directly.
                            ExtendedRequestCallback.handleRequestFailure(it)
                            errorCallback.apply(it)
                        }
                )
        )
    }

    internal fun runCarPriceCheck(advertId: String) {
        binding.pwcbvCarPriceTitle.run {
            // Certification is requested only if the block is shown and its checkbox is ticked.
            if (visible && isChecked) {
                serverApi.createCertificationRequest(
                        advertId,
                        ExtendedRequestCallback.callback(
                                Action<Any?> {
                                    if (Registry.registry().isDebugMode) {
                                        showToast("debug: Tricky car price request is sent! Muahaha")
                                    }
                                },
                                Action<ClearNetworkException?> {
                                    if (Registry.registry().isDebugMode) {
                                        showToast("debug: Can't create certificate.")
                                    }
                                }
                        )
                )
            }
        }
    }

    internal fun onRequestCompletedSuccessfully(response: ChangeAdvertResponse?, services: List<Service>) {
        // A null response leaves the user on this screen with a failure toast.
        if (response == null) {
            Toast.makeText(activity, R.string.publish_advert_failure, Toast.LENGTH_SHORT).show()
        } else {
            Registry.registry().photosUploader.clear() //  We have published the advert.
            AnalyticsAdAddingFormOld.adAddingFormAdDone(response)
            Registry.registry().analyticsTracker.track("", "AdCreateAuto")

            AdvertOptionsSource.clearDraft()

            // The advert is built from the current options plus the server response, and it gets
            // its own copy of the services list.
            val advert = advertOptions.toAdvert(response)
            advert.services = ArrayList(services)
            advert.siteUserId = userSettings.userId
            advert.seller = "individual"
            notifyPublished(advert.id)
            activity!!.finish()
            VasFlowActivity.openAdvertCreation(context!!, advert)
        }
    }

    private fun notifyPublished(advertId: String) {
        val eventData = HashMap<String, String>()
        // The event carries a single entry: the advert id under AD_ID_KEY.
        eventData[AD_ID_KEY] = advertId
        Registry.registry().eventsListener.onNewEvent(EventsListener.EventType.PUBLICATION_COMPLETED, eventData)
    }

    override fun onNewPhoneChecked(phone: String) {
        // Recorded before the field is rewritten, because the new text fires PhoneTextWatcher,
        // which compares the digits against lastCheckedPhone.
        lastCheckedPhone = phone
        isPhoneChecked = true
        binding.phoneContactView.value = Convert.getFormattedPhone(phone)
        view?.showSnackbar(R.string.settings_phone_checked)
    }

    private fun disposePhoneCheck() {
        phoneCheckDisposable?.dispose()
        phoneCheckDisposable = null
    }

    inner class PhoneTextWatcher : BaseTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // Every edit cancels the previous pending check, so only text left unchanged for 500
            // ms starts one.
            disposePhoneCheck()
            if (Validator.isValidPhoneNumber(s)) {
                val enteredPhone = Convert.cutAllButDigits(s.toString())
                // Only digits are compared; for example, typing "+7 (900) 123-45-67" compares
                // "79001234567" with the model's phone and the last checked phone. An invalid
                // number leaves isPhoneChecked as it was.
                isPhoneChecked = !isCompletelyNewPhone(enteredPhone)
                if (!isPhoneChecked) {
                    // The check runs on uiScheduler after 500 ms and receives the raw text, not
                    // the digits.
                    val disposable = Completable.complete()
                            .delay(500, TimeUnit.MILLISECONDS)
                            .observeOn(uiScheduler)
                            .subscribe { onNewPhoneEntered(s.toString()) }
                    // The value returned by hold is stored so that disposePhoneCheck can cancel
                    // this delayed check.
                    phoneCheckDisposable = hold(disposable)
                }
            }
        }

        private fun isCompletelyNewPhone(phoneDigits: String): Boolean = phoneDigits != bindingModel.phone && phoneDigits != lastCheckedPhone
    }

    companion object {
        /**
         * Key for the advert id in the PUBLICATION_COMPLETED event data.
         */
        val AD_ID_KEY = "advert_id"
    }
}
