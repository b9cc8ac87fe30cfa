package com.vk.auth.verification.base.states

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.vk.auth.verification.libverify.mobile.id.MobileIdScreenType
import kotlinx.parcelize.Parcelize

sealed class MethodSelectorCodeState : BaseCodeState() {

    /** Отображение состояния загрузки */
    @Parcelize
    object Loading : MethodSelectorCodeState(), Parcelable

    /** Ввод кода из приложения */
    @Parcelize
    class AppGenerator : MethodSelectorCodeState(), Parcelable

    /** Подтверждение через Passkey */
    @Parcelize
    class Passkey(val isUniqueFactor: Boolean) : MethodSelectorCodeState(), Parcelable

    /** Ввод кода из SMS */
    @Parcelize
    class Sms(
        override val digitsCount: Int,
        val phoneMask: String
    ) : MethodSelectorCodeState(), Parcelable

    /** Ввод кода из Reserve */
    @Parcelize
    class Reserve : MethodSelectorCodeState(), Parcelable

    /** Ввод кода из Email */
    @Parcelize
    class Email(
        override val digitsCount: Int,
        val emailMask: String
    ) : MethodSelectorCodeState(), Parcelable

    /** Ввод кода, полученного звонком голосом */
    @Parcelize
    class CallReset(
        override val digitsCount: Int,
        val phoneMask: String
    ) : MethodSelectorCodeState(), Parcelable

    /** Ввод кода, пришедшего из SMS левого номера из Libverify */
    @Parcelize
    class LibverifySms(
        override val digitsCount: Int,
        val phoneMask: String
    ) : MethodSelectorCodeState(), Parcelable

    /** Ввод кода, пришедшего Push*/
    @Parcelize
    class Push(
        override val digitsCount: Int,
        val pushDeviceName: String
    ) : MethodSelectorCodeState(), Parcelable

    /** Ввод кода, полученного звонком голосом с левого номера из Libverify */
    @Parcelize
    class LibverifyCallReset(
        override val digitsCount: Int,
        val phoneMask: String
    ) : MethodSelectorCodeState(), Parcelable

    /** Отображение экрана входящего звонка с левого номера из Libverify */
    @Parcelize
    class LibverifyCallIn(
        val phoneToCall: String,
        val phoneToCallStartTimeoutTimestamp: Long,
        val phoneToCallEndTimeoutTimestamp: Long,
        val userPhoneMask: String,
        val isMakeCallButtonEnabled: Boolean
    ) : MethodSelectorCodeState(), Parcelable

    /** Ввод кода, пришедшего по PUSH из мессенджера с левого номера из Libverify */
    @Parcelize
    class LibverifyMessengerPush(
        override val digitsCount: Int,
        val messengerName: String,
        @DrawableRes val messengerIconRes: Int?,
        val phoneMask: String
    ) : MethodSelectorCodeState(), Parcelable

    /** Отображение состояния официального мессенджера */
    @Parcelize
    class OfficialMessenger(
        override val digitsCount: Int
    ) : MethodSelectorCodeState(), Parcelable

    /** Отображение состояния MAX мессенджера */
    @Parcelize
    class MaxMessenger(
        val phoneMask: String,
        val maxMessengerHash: String,
        val maxMessengerOpenLink: String?,
        val shouldPollingBeRestored: Boolean = true
    ) : MethodSelectorCodeState(), Parcelable

    /** Экран с кнопкой "Подтвердить через Мобильный ID" у левых номеров */
    @Parcelize
    class LibverifyMobileId(
        val screenType: MobileIdScreenType?
    ) : MethodSelectorCodeState(), Parcelable

}
