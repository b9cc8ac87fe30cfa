/*
 * Lists the events a packets state machine reacts to. These are init events that start the flow in
 * different modes, user actions under Click, completed operations under Success, and Error and
 * Finish. All three hierarchies are sealed, so an exhaustive `when` needs a branch for each
 * subclass.
 */
package com.selmetec.youla.tariff.domain.statemachine.packets

sealed class PacketsEvent {

    class Error : PacketsEvent()

    /**
     * Among the init events, only PacketsInit carries reload and navigateBack.
     */
    class PacketsInit(
        val target: String,
        val source: String,
        val enableChangeParams: Boolean,
        val reload: Boolean,
        val navigateBack: Boolean,
        val hasProduct: Boolean,
        val hasB2bConfirm: Boolean
    ) : PacketsEvent()

    class PresetInit(
        val target: String,
        val source: String,
        val from: String,
        val reselected: Boolean,
        val hiddenSelectLimit: Boolean,
        val enableChangeParams: Boolean,
        val skipGeo: Boolean,
        val hasB2bConfirm: Boolean
    ) : PacketsEvent()

    class SelectInit(
        val target: String,
        val source: String,
        val hiddenSelect: Boolean,
        val enableChangeParams: Boolean,
        val skipGeo: Boolean,
        val hasB2bConfirm: Boolean
    ) : PacketsEvent()

    class PaymentInit(
        val hasProduct: Boolean,
        val paymentMethod: Int,
        val enableChangeParams: Boolean,
        val hasB2bConfirm: Boolean
    ) : PacketsEvent()

    class Finish : PacketsEvent()

    sealed class Click : PacketsEvent() {
        class Back : Click()
        class SelectCategory(val skipSelectGeo: Boolean) : Click()
        class SelectGeoType : Click()
        class SelectLimit(val hasB2bConfirm: Boolean) : Click()
        class Offer(val url: String): Click()
        class CreatePacket : Click()
        /**
         * paymentMethod is private and defaults to -1, so only this class can read it. It still
         * takes part in the generated equals, hashCode and toString together with the nullable
         * cancelPacketId.
         */
        data class PaymentMethod(
            private val paymentMethod: Int = -1,
            val cancelPacketId: String?
        ) : Click()

        data class EditPhone(val phone: String) : Click()
        class B2b : Click()
        class Ok : Click()
        class Retry : Click()
    }

    sealed class Success : PacketsEvent() {
        class PresetLimit(val hasB2bConfirm: Boolean) : Success()
        /**
         * Defaults to -1, the same default as Click.PaymentMethod.
         */
        class PacketCreated(val paymentMethod: Int = -1) : Success()
        class PacketCanceled : Success()
        class PhoneConfirmed : Success()
        class WebViewPay : Success()
        class PopupData : Success()
        class SendCallMe : Success()
    }
}
