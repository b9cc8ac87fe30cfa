/*
 * Turns each verification-method item subtype into the VerificationMethodTypes value that
 * VerificationTypeViewHolder passes to onTypeClick. The when is an expression with no else branch.
 * It must therefore cover every subtype, and adding a subtype without a branch fails to compile
 * instead of falling through.
 */
package com.vk.method.selector.impl.mappers

import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.method.selector.api.MethodSelectorItem

/**
 * Some names differ between the two sides: CallReset maps to CALLRESET, ReserveType to
 * RESERVE_CODE and AppGeneratorType to CODEGEN.
 */
internal fun MethodSelectorItem.VerificationType.mapToDomain(): VerificationMethodTypes = when (this) {
    is MethodSelectorItem.VerificationType.Sms -> VerificationMethodTypes.SMS
    is MethodSelectorItem.VerificationType.EmailType -> VerificationMethodTypes.EMAIL
    is MethodSelectorItem.VerificationType.CallReset -> VerificationMethodTypes.CALLRESET
    is MethodSelectorItem.VerificationType.PushType -> VerificationMethodTypes.PUSH
    is MethodSelectorItem.VerificationType.PasskeyType -> VerificationMethodTypes.PASSKEY
    is MethodSelectorItem.VerificationType.ReserveType -> VerificationMethodTypes.RESERVE_CODE
    is MethodSelectorItem.VerificationType.AppGeneratorType -> VerificationMethodTypes.CODEGEN
    is MethodSelectorItem.VerificationType.PasswordType -> VerificationMethodTypes.PASSWORD
    is MethodSelectorItem.VerificationType.MaxMessengerType -> VerificationMethodTypes.MAX_MESSENGER
    is MethodSelectorItem.VerificationType.OfficialMessengerType -> VerificationMethodTypes.OFFICIAL_MESSENGER
}
