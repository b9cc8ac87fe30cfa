/*
 * Reports method-selector screen analytics to the registration funnel. Each public event first
 * sets the PRIMARY_FACTOR_CHOICE screen fields, then either runs that event's funnel callback or,
 * if the held state is an error, records the error instead. Callers must push every new screen
 * state through onStateUpdated, because each tracking call branches on the stored state.
 * Loaded-state events also build a per-method availability report from the loaded items. The
 * chosen verification type is kept so that closing the selector can copy the verification-flow
 * field onto passkey screens.
 */
package com.vk.method.selector.impl

import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.auth.utils.stats.AuthErrorsTracker
import com.vk.method.selector.api.MethodSelectorItem
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak

internal class MethodSelectorStat(
    private var state: MethodSelectorContract.State,
) {

    /**
     * Set only by onVerificationTypeChoose and null until a method is chosen;
     * trackMethodSelectorClosed treats null the same as most types.
     */
    private var verificationType: VerificationMethodTypes? = null

    /**
     * Starts with nine method names, all GONE, and is never reset. Each loaded list overwrites
     * only the names it contains, so a method missing from a later list keeps its earlier value.
     * MAX_MESSENGER has no starting entry and appears only after a loaded item reports it. As a
     * HashMap, it iterates in hash order, not the order written here.
     */
    private val availabilities = hashMapOf(
        SchemeStatSak.RegistrationFieldItem.Name.PASSKEY to TypeAvailability.GONE,
        SchemeStatSak.RegistrationFieldItem.Name.APP to TypeAvailability.GONE,
        SchemeStatSak.RegistrationFieldItem.Name.ECOSYSTEM_PUSH to TypeAvailability.GONE,
        SchemeStatSak.RegistrationFieldItem.Name.SMS to TypeAvailability.GONE,
        SchemeStatSak.RegistrationFieldItem.Name.CALL_RESET to TypeAvailability.GONE,
        SchemeStatSak.RegistrationFieldItem.Name.EMAIL to TypeAvailability.GONE,
        SchemeStatSak.RegistrationFieldItem.Name.RESERVE_CODE to TypeAvailability.GONE,
        SchemeStatSak.RegistrationFieldItem.Name.PASSWORD to TypeAvailability.GONE,
        SchemeStatSak.RegistrationFieldItem.Name.OFFICIAL_MESSENGER to TypeAvailability.GONE
    )

    /**
     * Runs at construction with the constructor state. With an error state, the error is tracked
     * instead of onProceedToPrimaryFactorChoice.
     */
    init {
        trackScreenAndProceed(
            func = RegistrationFunnel.MethodSelector::onProceedToPrimaryFactorChoice,
            fields = ArrayList(),
            addVerificationFlow = true
        )
    }

    fun onCloseMethodSelector() {
        // Inside the lambda, this is the MethodSelectorStat instance, so the companion reads its
        // verificationType. The close event fires only while the state is Loading or Loaded.
        trackScreenAndProceed(
            func = { trackMethodSelectorClosed(this) },
            fields = ArrayList(),
            addVerificationFlow = false
        )
    }

    fun onRestoreChoose() {
        // Tracks nothing at all unless the stored state is Loaded.
        trackLoadedMethods(RegistrationFunnel.MethodSelector::onChooseRestore)
    }

    fun onStateUpdated(state: MethodSelectorContract.State) {
        // Only stores the state; nothing is tracked here, but every later tracking call branches
        // on it.
        this.state = state
    }

    fun onVerificationMethodsError() {
        // onResendSmsFailed runs only when the stored state is Loading or Loaded; an error state
        // records its own error instead.
        trackScreenAndProceed(
            func = RegistrationFunnel::onResendSmsFailed,
            fields = ArrayList(),
            addVerificationFlow = true
        )
    }

    fun onVerificationMethodsSuccess() {
        trackLoadedMethods(RegistrationFunnel.MethodSelector::onAvailableFactors)
    }

    fun onVerificationTypeChoose(type: VerificationMethodTypes) {
        // Stored before tracking, so a later close sees the choice even when the state is not
        // Loaded and nothing is tracked here.
        verificationType = type
        when (type) {
            VerificationMethodTypes.CODEGEN -> {
                trackLoadedMethods(RegistrationFunnel.MethodSelector::onChooseAppGenerator)
            }
            VerificationMethodTypes.SMS -> {
                trackLoadedMethods(RegistrationFunnel.MethodSelector::onChooseSms)
            }
            VerificationMethodTypes.CALLRESET -> {
                trackLoadedMethods(RegistrationFunnel.MethodSelector::onChooseCallReset)
            }
            VerificationMethodTypes.EMAIL -> {
                trackLoadedMethods(RegistrationFunnel.MethodSelector::onChooseEmail)
            }
            VerificationMethodTypes.RESERVE_CODE -> {
                trackLoadedMethods(RegistrationFunnel.MethodSelector::onChooseReserveCode)
            }
            VerificationMethodTypes.PASSWORD -> {
                // The password choice goes to a RegistrationFunnel method rather than the
                // MethodSelector group.
                trackLoadedMethods(RegistrationFunnel::onSelectAuthByPassword)
            }
            VerificationMethodTypes.PUSH -> {
                trackLoadedMethods(RegistrationFunnel.MethodSelector::onChooseEcosystemPush)
            }
            VerificationMethodTypes.PASSKEY -> {
                trackLoadedMethods(RegistrationFunnel.MethodSelector::onChoosePasskey)
            }
            VerificationMethodTypes.MAX_MESSENGER -> {
                trackLoadedMethods(RegistrationFunnel.MethodSelector::onChooseMaxMessenger)
            }
            VerificationMethodTypes.OFFICIAL_MESSENGER -> {
                trackLoadedMethods(RegistrationFunnel.MethodSelector::onChooseOfficialMessenger)
            }
        }
    }

    /**
     * Silent for Loading and Error states. When the state is Loaded, it folds each item's
     * typeAvailability into availabilities and then builds one field per map entry. For example, a
     * first list with only Sms and EmailType items yields nine fields: SMS and EMAIL with their
     * item values, and the rest GONE. Because the state is Loaded, func always runs.
     */
    private fun trackLoadedMethods(func: () -> Unit) {
        val curState = state
        if (curState is MethodSelectorContract.State.Loaded) {
            val data = curState.data
            val scheme = arrayListOf<SchemeStatSak.RegistrationFieldItem>()
            for (item in data) {
                when (item) {
                    is MethodSelectorItem.VerificationType.AppGeneratorType -> {
                        availabilities[SchemeStatSak.RegistrationFieldItem.Name.APP] = item.typeAvailability
                    }

                    is MethodSelectorItem.VerificationType.EmailType -> {
                        availabilities[SchemeStatSak.RegistrationFieldItem.Name.EMAIL] = item.typeAvailability
                    }

                    is MethodSelectorItem.VerificationType.PasskeyType -> {
                        availabilities[SchemeStatSak.RegistrationFieldItem.Name.PASSKEY] = item.typeAvailability
                    }

                    is MethodSelectorItem.VerificationType.PasswordType -> {
                        availabilities[SchemeStatSak.RegistrationFieldItem.Name.PASSWORD] = item.typeAvailability
                    }

                    is MethodSelectorItem.VerificationType.PushType -> {
                        availabilities[SchemeStatSak.RegistrationFieldItem.Name.ECOSYSTEM_PUSH] = item.typeAvailability
                    }

                    is MethodSelectorItem.VerificationType.ReserveType -> {
                        availabilities[SchemeStatSak.RegistrationFieldItem.Name.RESERVE_CODE] = item.typeAvailability
                    }

                    is MethodSelectorItem.VerificationType.Sms -> {
                        availabilities[SchemeStatSak.RegistrationFieldItem.Name.SMS] = item.typeAvailability
                    }

                    is MethodSelectorItem.VerificationType.CallReset -> {
                        availabilities[SchemeStatSak.RegistrationFieldItem.Name.CALL_RESET] = item.typeAvailability
                    }

                    is MethodSelectorItem.VerificationType.MaxMessengerType -> {
                        availabilities[SchemeStatSak.RegistrationFieldItem.Name.MAX_MESSENGER] = item.typeAvailability
                    }

                    is MethodSelectorItem.VerificationType.OfficialMessengerType -> {
                        availabilities[SchemeStatSak.RegistrationFieldItem.Name.OFFICIAL_MESSENGER] = item.typeAvailability
                    }

                    is MethodSelectorItem.RestoreType -> Unit
                }
            }
            // Emits the whole map rather than just the loaded items, so methods absent from the
            // list are still reported.
            for ((type, availability) in availabilities) {
                val item = availability.toRegistrationField(type)
                scheme.add(item)
            }
            // addVerificationFlow is false, so these events never carry the verification-flow
            // field.
            trackScreenAndProceed(func, scheme, false)
        }
    }

    private fun trackScreenAndProceed(
        func: () -> Unit,
        fields: ArrayList<SchemeStatSak.RegistrationFieldItem>,
        addVerificationFlow: Boolean
    ) {
        // Read from the previous screen's fields. When it is null, nothing is added even if
        // addVerificationFlow is true.
        val verificationFlowField = RegistrationFunnel.getPreviousScreenField(SchemeStatSak.RegistrationFieldItem.Name.VERIFICATION_FLOW)
        if (verificationFlowField != null && addVerificationFlow) {
            // Appends into the caller's list, which is why every caller passes a fresh ArrayList.
            fields.add(verificationFlowField)
        }
        // Screen fields are set before the event or error is tracked, and this happens in every
        // state, including errors.
        RegistrationFunnelsTracker.setScreenFields(SchemeStatSak.EventScreen.PRIMARY_FACTOR_CHOICE, fields)
        // func runs only in Loading or Loaded. Every error subtype replaces it with its own
        // tracking, and NoAvailableValidateWaysError records nothing beyond the screen fields.
        when (val curState = state) {
            is MethodSelectorContract.State.Loading, is MethodSelectorContract.State.Loaded -> {
                func()
            }

            is MethodSelectorContract.State.Error -> {
                when (curState) {
                    is MethodSelectorContract.State.Error.IoError -> {
                        RegistrationFunnel.onScreenLoadingError()
                    }

                    is MethodSelectorContract.State.Error.CommonError,
                    is MethodSelectorContract.State.Error.NotVKApiExecutionError -> {
                        // Both error subtypes share one branch and pass their apiError to the
                        // common tracker.
                        AuthErrorsTracker.trackCommonError(curState.apiError)
                    }

                    is MethodSelectorContract.State.Error.FloodError -> {
                        RegistrationFunnel.onVerificationSmsAlreadySent()
                    }

                    is MethodSelectorContract.State.Error.NoAvailableValidateWaysError -> Unit
                }
            }
        }
    }

    private companion object {

        /**
         * For null and every type except PASSKEY, only a return to PRIMARY_FACTOR_CHOICE is
         * reported.
         */
        fun trackMethodSelectorClosed(stat: MethodSelectorStat) {
            val verificationType = stat.verificationType
            when (verificationType) {
                null, VerificationMethodTypes.RESERVE_CODE, VerificationMethodTypes.CODEGEN,
                VerificationMethodTypes.EMAIL, VerificationMethodTypes.PUSH,
                VerificationMethodTypes.SMS, VerificationMethodTypes.CALLRESET,
                VerificationMethodTypes.PASSWORD, VerificationMethodTypes.MAX_MESSENGER, VerificationMethodTypes.OFFICIAL_MESSENGER -> {
                    RegistrationFunnelsTracker.onScreenReturn(SchemeStatSak.EventScreen.PRIMARY_FACTOR_CHOICE, null)
                }

                VerificationMethodTypes.PASSKEY -> {
                    // For PASSKEY, the previous screen's verification-flow field, when present,
                    // becomes the only field of both CONFIRM_AUTH_FAILED and VERIFICATION_PASSKEY;
                    // one list instance serves both screens.
                    val verificationType = RegistrationFunnel.getPreviousScreenField(
                        SchemeStatSak.RegistrationFieldItem.Name.VERIFICATION_FLOW
                    )
                    if (verificationType != null) {
                        val listOf = arrayListOf<SchemeStatSak.RegistrationFieldItem>().apply { add(verificationType) }
                        RegistrationFunnelsTracker.setScreenFields(SchemeStatSak.EventScreen.CONFIRM_AUTH_FAILED, listOf)
                        RegistrationFunnelsTracker.setScreenFields(SchemeStatSak.EventScreen.VERIFICATION_PASSKEY, listOf)
                    }
                    // The return is reported whether or not the verification-flow field was found.
                    RegistrationFunnelsTracker.onScreenReturn(SchemeStatSak.EventScreen.PRIMARY_FACTOR_CHOICE, null)
                }
            }
        }
    }
}
