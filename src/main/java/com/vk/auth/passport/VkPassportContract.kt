/*
 * Declares the contract for a passport dashboard screen. A Model caches and loads PassportData, a
 * View shows that data, progress or an error, and a Presenter sits between them and handles
 * clicks. Passport data has two shapes: an old one that holds only a profile, and a new one that
 * adds VkPay, VkCombo and security dashboards. Both shapes expose a profile and an optional
 * superapp token. A DataProvider uses its ProfileProvider to get profile data, which
 * wrapProfileData turns into PassportData, and Router opens the screens behind each dashboard.
 */
package com.vk.auth.passport

import com.vk.registration.funnels.SakNavigationDashboardTracker
import com.vk.superapp.api.dto.account.ProfileShortInfo
import com.vk.superapp.api.dto.auth.VkAuthValidateSuperappTokenResponse
import io.reactivex.rxjava3.core.Single

interface VkPassportContract {

    interface Model {
        /**
         * The result is nullable, so callers must handle the case where no data is available yet.
         */
        fun getCachedData(): PassportData?
        fun loadData(reload: Boolean): Single<out PassportData>
        fun wrapProfileData(profileProviderData: ProfileProviderData): PassportData
    }

    interface View {
        fun showData(data: PassportData)
        fun showProgress()
        fun showError(throwable: Throwable)
    }

    interface Presenter {
        fun onAttachView()
        fun onDetachView()
        fun reload(force: Boolean, showProgress: Boolean)
        fun setModel(model: Model, updateData: Boolean, force: Boolean = true)
        fun onManageClick()
        fun onVkComboClick(vkComboDashboard: VkPassportContract.VkComboDashboard)
        fun onVkPayClick(vkPayDashboard: VkPassportContract.VkPayDashboard)
        fun onRetryLoadClick()
        fun onVkPayAction(action: (Boolean) -> Boolean)
        fun onVkComboAction(action: (Boolean) -> Boolean)
        fun onVkLkAction(action: () -> Boolean)
    }

    /**
     * superappToken is open here and overridden by each subclass's constructor parameter, so reads
     * return the subclass's own property.
     */
    sealed class PassportData(open val superappToken: String?) {
        abstract val profileShortInfo: ProfileShortInfo

        data class OldPassport(
            val profile: ProfileShortInfo,
            override val superappToken: String?
        ) : PassportData(superappToken) {
            override val profileShortInfo: ProfileShortInfo
                get() = profile
        }

        data class NewPassport(
            val data: NewData,
            override val superappToken: String?
        ) : PassportData(superappToken) {
            /**
             * NewPassport takes its profile from the VkConnect dashboard instead of a separate
             * field, so both shapes expose profileShortInfo the same way.
             */
            override val profileShortInfo: ProfileShortInfo
                get() = data.vkConnect.profileData
        }
    }

    data class Profile(
        val phone: String?,
        val fullName: String?,
        val avatarUrl: String?,
        val email: String?
    )

    data class ProfileProviderData(
        val profileData: ProfileShortInfo,
        val superappToken: String?
    )

    data class NewData(
        val vkConnect: VkConnectDashboard,
        val vkpay: VkPayDashboard,
        val vkCombo: VkComboDashboard,
        val vkSecurityInfo: VkSecurityInfo
    )

    sealed class VkConnectDashboard(open val profileData: ProfileShortInfo) {
        data class WithProfile(override val profileData: ProfileShortInfo) :
            VkConnectDashboard(profileData)
    }

    sealed class VkPayDashboard(open val text: String) {
        data class NoVkPay(override val text: String) : VkPayDashboard(text)
        data class BindCard(override val text: String) : VkPayDashboard(text)
        data class HasCard(override val text: String) : VkPayDashboard(text)
        data class Open(override val text: String) : VkPayDashboard(text)
    }

    sealed class VkComboDashboard(open val text: String) {
        data class NoSubscription(override val text: String) : VkComboDashboard(text)
        data class HasSubscription(override val text: String) : VkComboDashboard(text)
        /**
         * Hide is a singleton with an empty text, unlike the other cases, whose text is supplied
         * by the caller.
         */
        object Hide : VkComboDashboard("")
    }

    enum class VkSecurityInfo {
        CRITICAL_WARNING, NORMAL_WARNING, NO_WARNING;

        /**
         * True only for NO_WARNING; both CRITICAL_WARNING and NORMAL_WARNING return false.
         */
        fun noWarnings(): Boolean = this == NO_WARNING
    }

    interface DataProvider {
        var profileProvider: ProfileProvider
        fun loadData(): Single<out PassportData>
        fun wrapProfileData(profileProviderData: ProfileProviderData): PassportData

    }

    interface ProfileProvider {
        fun getProfileShortInfo(): Single<ProfileProviderData>
        /**
         * By default this returns a Single that fails with NotImplementedError, so providers that
         * don't override it emit an error instead of a result. An override yields the validation
         * response paired with the profile data.
         */
        fun validateSAT(data: ProfileProviderData): Single<Pair<VkAuthValidateSuperappTokenResponse, ProfileProviderData>> =
            Single.error(NotImplementedError())
    }

    interface Router {
        /**
         * Every action parameter defaults to null, so a screen can be opened without a callback.
         */
        fun openPassportVkUi(action: (() -> Boolean)? = null)
        fun openVkComboHasSubscription(action: ((Boolean) -> Boolean)? = null)
        fun openVkComboNoSubscription(action: ((Boolean) -> Boolean)? = null)
        fun openVkPayOpen(action: (() -> Boolean)? = null)
        fun openVkPay(action: ((Boolean) -> Boolean)? = null)
        fun openBindCardInVkPay(action: ((Boolean) -> Boolean)? = null)
    }

    /**
     * Both fields default to null and can be changed through the setters. Every event method reads
     * their current values, so the setters must run before an event for those values to be
     * reported.
     */
    class AnalyticsProvider(
        private var flowServiceField: String? = null,
        private var flowTypeField: String? = null
    ) {

        /**
         * Each AnalyticsProvider creates its own tracker instance.
         */
        private val tracker = SakNavigationDashboardTracker()

        fun onEnterLkAnalytics() {
            tracker.onEnterLkClick(flowServiceField, flowTypeField)
        }

        fun onVkPayAnalytics() {
            // VkPay and VkCombo clicks report only the flow service; the flow type is sent only
            // with the enter-LK and shown events.
            tracker.onVkPayClick(flowServiceField)
        }

        fun onVkComboAnalytics() {
            tracker.onVkComboClick(flowServiceField)
        }

        fun onShowed() {
            tracker.onShowed(flowServiceField, flowTypeField)
        }

        /**
         * setFlowService takes a non-null String while setFlowTypeField accepts null, so only the
         * flow type can be cleared after construction.
         */
        fun setFlowService(flowService: String) {
            flowServiceField = flowService
        }

        fun setFlowTypeField(flowType: String?) {
            flowTypeField = flowType
        }
    }
}
