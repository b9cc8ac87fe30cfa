/*
 * Builds request descriptions for the identity.* API methods that add, edit and delete addresses,
 * emails and phone numbers, and that fetch a card or a list of labels. Each public method creates
 * an InternalApiMethodCall from a method name and two parser references, adds its arguments by
 * name, and returns it typed as ApiMethodCall without sending anything. The parsers come in pairs
 * for every method. One reads a JsonReader into a SingleRootResponseDto envelope and hands back
 * only its response field. The other reads a raw InputStream into the whole RootResponseDto
 * envelope. The nested Restrictions objects publish the lower bounds for numeric ids as Long
 * constants.
 */
package com.vk.superapp.api.generated.identity

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseCreateResponseDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.identity.dto.IdentityAddAddressLabelIdDto
import com.vk.api.generated.identity.dto.IdentityAddEmailLabelIdDto
import com.vk.api.generated.identity.dto.IdentityAddPhoneLabelIdDto
import com.vk.api.generated.identity.dto.IdentityAddressResponseDto
import com.vk.api.generated.identity.dto.IdentityEditAddressLabelIdDto
import com.vk.api.generated.identity.dto.IdentityEditEmailLabelIdDto
import com.vk.api.generated.identity.dto.IdentityEditPhoneLabelIdDto
import com.vk.api.generated.identity.dto.IdentityGetCardResponseDto
import com.vk.api.generated.identity.dto.IdentityGetLabelsTypeDto
import com.vk.api.generated.identity.dto.IdentityLabelDto
import com.vk.api.generated.identity.dto.IdentityPhoneResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Every member here has a body, so an implementing object gets all request builders and parsers
 * without overriding anything. The private readers can only be reached through these default
 * methods.
 */
public interface IdentityService {
    /**
     * @param countryId - Country ID
     * @param cityId - City ID
     * @param specifiedAddress - Address
     * @param postalCode - Postal code
     * @param labelId - Label ID
     * @param labelName - Label name
     */
    public fun identityAddAddress(
        countryId: Int,
        cityId: Int,
        specifiedAddress: String,
        postalCode: String? = null,
        labelId: IdentityAddAddressLabelIdDto? = null,
        labelName: String? = null,
    ): ApiMethodCall<IdentityAddressResponseDto> {
        // The two function references are passed, not called, here. The first yields only the
        // typed response value and the second the full root envelope, so both must name the same
        // payload type as the method's return type.
        val builder = InternalApiMethodCall("identity.addAddress", ::readAddAddressResponse,
                ::readAddAddressRootResponse)
        // Adds argument country_id (minimum 0)
        builder.addParam("country_id", countryId, 0)

        // Adds argument city_id (minimum 0)
        builder.addParam("city_id", cityId, 0)

        // Adds argument specified_address
        builder.addParam("specified_address", specifiedAddress)

        // Adds argument postal_code
        postalCode?.let{ builder.addParam("postal_code", postalCode) }

        // Adds argument label_id
        labelId?.let{ builder.addParam("label_id", labelId.value) }

        // Adds argument label_name
        labelName?.let{ builder.addParam("label_name", labelName) }

        // The configured call goes back unsent. When postalCode, labelId and labelName are all
        // null, those parameters are never added, so the request carries only country_id, city_id
        // and specified_address.
        return builder
    }

    /**
     * @param email - Email address
     * @param labelId - Label ID
     * @param labelName - Label name
     */
    public fun identityAddEmail(
        email: String,
        labelId: IdentityAddEmailLabelIdDto? = null,
        labelName: String? = null,
    ): ApiMethodCall<BaseCreateResponseDto> {
        // Follows the same pattern as identityAddAddress, but the result is parsed as
        // BaseCreateResponseDto instead of an address response.
        val builder = InternalApiMethodCall("identity.addEmail", ::readAddEmailResponse,
                ::readAddEmailRootResponse)
        // Adds argument email
        builder.addParam("email", email)

        // Adds argument label_id
        labelId?.let{ builder.addParam("label_id", labelId.value) }

        // Adds argument label_name
        labelName?.let{ builder.addParam("label_name", labelName) }

        // For example, identityAddEmail(e) with both label arguments left at their null defaults
        // yields a call whose only parameter is email.
        return builder
    }

    /**
     * @param phoneNumber - Phone number
     * @param labelId - Label ID
     * @param labelName - Label name
     */
    public fun identityAddPhone(
        phoneNumber: String,
        labelId: IdentityAddPhoneLabelIdDto? = null,
        labelName: String? = null,
    ): ApiMethodCall<IdentityPhoneResponseDto> {
        // The phone number string is passed through exactly as given. The result is parsed as
        // IdentityPhoneResponseDto, the same type the edit method uses.
        val builder = InternalApiMethodCall("identity.addPhone", ::readAddPhoneResponse,
                ::readAddPhoneRootResponse)
        // Adds argument phone_number
        builder.addParam("phone_number", phoneNumber)

        // Adds argument label_id
        labelId?.let{ builder.addParam("label_id", labelId.value) }

        // Adds argument label_name
        labelName?.let{ builder.addParam("label_name", labelName) }

        // Nothing is sent at this point; the caller executes the returned call.
        return builder
    }

    /**
     * @param id - Object id
     */
    public fun identityDeleteAddress(id: Int): ApiMethodCall<BaseOkResponseDto> {
        // Takes a single required id and no optional arguments. The reply is parsed as
        // BaseOkResponseDto.
        val builder = InternalApiMethodCall("identity.deleteAddress", ::readDeleteAddressResponse,
                ::readDeleteAddressRootResponse)
        // Adds argument id (minimum 0)
        builder.addParam("id", id, 0)

        // The call carries exactly one parameter, id.
        return builder
    }

    /**
     * @param id - Email id
     */
    public fun identityDeleteEmail(id: Int): ApiMethodCall<BaseOkResponseDto> {
        // Identical in shape to identityDeleteAddress; only the method name and the reader pair
        // differ.
        val builder = InternalApiMethodCall("identity.deleteEmail", ::readDeleteEmailResponse,
                ::readDeleteEmailRootResponse)
        // Adds argument id (minimum 0)
        builder.addParam("id", id, 0)

        // Returned unsent, like every builder here.
        return builder
    }

    /**
     * @param id - Object id
     */
    public fun identityDeletePhone(id: Int): ApiMethodCall<BaseOkResponseDto> {
        // Same single-id shape as the other two delete methods, with its own reader pair.
        val builder = InternalApiMethodCall("identity.deletePhone", ::readDeletePhoneResponse,
                ::readDeletePhoneRootResponse)
        // Adds argument id (minimum 0)
        builder.addParam("id", id, 0)

        // The call carries only the id parameter.
        return builder
    }

    /**
     * @param id - Object id
     * @param countryId - Country ID
     * @param cityId - City ID
     * @param specifiedAddress - Address
     * @param postalCode - Postal code
     * @param labelId - Label ID
     * @param labelName - Label name
     */
    public fun identityEditAddress(
        id: Int,
        countryId: Int,
        cityId: Int,
        specifiedAddress: String,
        postalCode: String? = null,
        labelId: IdentityEditAddressLabelIdDto? = null,
        labelName: String? = null,
    ): ApiMethodCall<IdentityAddressResponseDto> {
        // id is added before the address fields. Apart from that and the method name, the
        // arguments match identityAddAddress, and the reply is parsed into the same
        // IdentityAddressResponseDto.
        val builder = InternalApiMethodCall("identity.editAddress", ::readEditAddressResponse,
                ::readEditAddressRootResponse)
        // Adds argument id (minimum 0)
        builder.addParam("id", id, 0)

        // Adds argument country_id (minimum 0)
        builder.addParam("country_id", countryId, 0)

        // Adds argument city_id (minimum 0)
        builder.addParam("city_id", cityId, 0)

        // Adds argument specified_address
        builder.addParam("specified_address", specifiedAddress)

        // Adds argument postal_code
        postalCode?.let{ builder.addParam("postal_code", postalCode) }

        // Adds argument label_id
        labelId?.let{ builder.addParam("label_id", labelId.value) }

        // Adds argument label_name
        labelName?.let{ builder.addParam("label_name", labelName) }

        // With every optional argument null, the call carries exactly four parameters: id,
        // country_id, city_id and specified_address.
        return builder
    }

    /**
     * @param id - Email id
     * @param email - Email address
     * @param labelId - Label ID
     * @param labelName - Label name
     */
    public fun identityEditEmail(
        id: Int,
        email: String,
        labelId: IdentityEditEmailLabelIdDto? = null,
        labelName: String? = null,
    ): ApiMethodCall<BaseOkResponseDto> {
        // Although it sends an email like identityAddEmail, the result is parsed as
        // BaseOkResponseDto rather than a create response.
        val builder = InternalApiMethodCall("identity.editEmail", ::readEditEmailResponse,
                ::readEditEmailRootResponse)
        // Adds argument id (minimum 0)
        builder.addParam("id", id, 0)

        // Adds argument email
        builder.addParam("email", email)

        // Adds argument label_id
        labelId?.let{ builder.addParam("label_id", labelId.value) }

        // Adds argument label_name
        labelName?.let{ builder.addParam("label_name", labelName) }

        // Label fields that were left null are simply absent from the request.
        return builder
    }

    /**
     * @param id - Object id
     * @param phoneNumber - Phone number
     * @param labelId - Label ID
     * @param labelName - Label name
     */
    public fun identityEditPhone(
        id: Int,
        phoneNumber: String,
        labelId: IdentityEditPhoneLabelIdDto? = null,
        labelName: String? = null,
    ): ApiMethodCall<IdentityPhoneResponseDto> {
        // Unlike identityEditEmail, this edit parses its reply into a full
        // IdentityPhoneResponseDto, the same type identityAddPhone returns.
        val builder = InternalApiMethodCall("identity.editPhone", ::readEditPhoneResponse,
                ::readEditPhoneRootResponse)
        // Adds argument id (minimum 0)
        builder.addParam("id", id, 0)

        // Adds argument phone_number
        builder.addParam("phone_number", phoneNumber)

        // Adds argument label_id
        labelId?.let{ builder.addParam("label_id", labelId.value) }

        // Adds argument label_name
        labelName?.let{ builder.addParam("label_name", labelName) }

        // Only id and phone_number are added when both label arguments are null.
        return builder
    }

    /**
     * Has no parameters, so the call is returned directly from an expression body without a
     * builder variable.
     */
    public fun identityGetCard(): ApiMethodCall<IdentityGetCardResponseDto> =
            InternalApiMethodCall("identity.getCard", ::readGetCardResponse, ::readGetCardRootResponse)

    /**
     * @param type - Label type
     */
    public fun identityGetLabels(type: IdentityGetLabelsTypeDto? = null):
            ApiMethodCall<List<IdentityLabelDto>> {
        // type is the only argument and is optional. When it is null, no type parameter is added,
        // so the call goes out with no parameters at all.
        val builder = InternalApiMethodCall("identity.getLabels", ::readGetLabelsResponse,
                ::readGetLabelsRootResponse)
        // Adds argument type
        type?.let{ builder.addParam("type", type.value) }

        // Returned unsent, typed as a call producing a list of labels.
        return builder
    }

    /**
     * Generic arguments are erased at runtime, so TypeToken.getParameterized builds
     * SingleRootResponseDto<IdentityAddressResponseDto> explicitly. Without it, Gson would not
     * know the type of the response field and would fill it with generic maps.
     */
    private fun readAddAddressResponse(it: JsonReader): IdentityAddressResponseDto =
            GsonHolder.gson.fromJson<SingleRootResponseDto<IdentityAddressResponseDto>>(it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, IdentityAddressResponseDto::class.java).type).response

    /**
     * Parses the whole RootResponseDto envelope from the raw stream, wrapping it in an
     * InputStreamReader because Gson reads characters, not bytes.
     */
    private fun readAddAddressRootResponse(it: InputStream): RootResponseDto<IdentityAddressResponseDto> =
            GsonHolder.gson.fromJson(InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, IdentityAddressResponseDto::class.java).type)

    /**
     * Unwraps the response field of the envelope as BaseCreateResponseDto.
     */
    private fun readAddEmailResponse(it: JsonReader): BaseCreateResponseDto =
            GsonHolder.gson.fromJson<SingleRootResponseDto<BaseCreateResponseDto>>(it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseCreateResponseDto::class.java).type).response

    /**
     * Reads the full envelope for the add-email call with the same payload type.
     */
    private fun readAddEmailRootResponse(it: InputStream): RootResponseDto<BaseCreateResponseDto> =
            GsonHolder.gson.fromJson(InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseCreateResponseDto::class.java).type)

    /**
     * Reads the add-phone reply and returns only the IdentityPhoneResponseDto inside it.
     */
    private fun readAddPhoneResponse(it: JsonReader): IdentityPhoneResponseDto =
            GsonHolder.gson.fromJson<SingleRootResponseDto<IdentityPhoneResponseDto>>(it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, IdentityPhoneResponseDto::class.java).type).response

    /**
     * Builds the full-envelope variant for the add-phone reply.
     */
    private fun readAddPhoneRootResponse(it: InputStream): RootResponseDto<IdentityPhoneResponseDto> =
            GsonHolder.gson.fromJson(InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, IdentityPhoneResponseDto::class.java).type)

    /**
     * The delete, and edit-email, readers all share the BaseOkResponseDto payload. They stay as
     * separate functions so that each builder can reference its own pair.
     */
    private fun readDeleteAddressResponse(it: JsonReader): BaseOkResponseDto =
            GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type).response

    /**
     * Reads the full envelope around the BaseOkResponseDto for address deletion.
     */
    private fun readDeleteAddressRootResponse(it: InputStream): RootResponseDto<BaseOkResponseDto> =
            GsonHolder.gson.fromJson(InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type)

    /**
     * Returns only the BaseOkResponseDto from the email-deletion envelope.
     */
    private fun readDeleteEmailResponse(it: JsonReader): BaseOkResponseDto =
            GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type).response

    /**
     * Keeps the full envelope for email deletion.
     */
    private fun readDeleteEmailRootResponse(it: InputStream): RootResponseDto<BaseOkResponseDto> =
            GsonHolder.gson.fromJson(InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type)

    /**
     * Unwraps the BaseOkResponseDto from the phone-deletion reply.
     */
    private fun readDeletePhoneResponse(it: JsonReader): BaseOkResponseDto =
            GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type).response

    /**
     * Keeps the full envelope for phone deletion.
     */
    private fun readDeletePhoneRootResponse(it: InputStream): RootResponseDto<BaseOkResponseDto> =
            GsonHolder.gson.fromJson(InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type)

    /**
     * Uses the same payload type as readAddAddressResponse, so the add and edit calls yield the
     * same result type.
     */
    private fun readEditAddressResponse(it: JsonReader): IdentityAddressResponseDto =
            GsonHolder.gson.fromJson<SingleRootResponseDto<IdentityAddressResponseDto>>(it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, IdentityAddressResponseDto::class.java).type).response

    /**
     * Reads the full envelope for the edit-address call.
     */
    private fun readEditAddressRootResponse(it: InputStream): RootResponseDto<IdentityAddressResponseDto> =
            GsonHolder.gson.fromJson(InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, IdentityAddressResponseDto::class.java).type)

    /**
     * Returns the BaseOkResponseDto from the edit-email reply.
     */
    private fun readEditEmailResponse(it: JsonReader): BaseOkResponseDto =
            GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, BaseOkResponseDto::class.java).type).response

    /**
     * Reads the full envelope for the edit-email call.
     */
    private fun readEditEmailRootResponse(it: InputStream): RootResponseDto<BaseOkResponseDto> =
            GsonHolder.gson.fromJson(InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type)

    /**
     * Returns the IdentityPhoneResponseDto from the edit-phone reply.
     */
    private fun readEditPhoneResponse(it: JsonReader): IdentityPhoneResponseDto =
            GsonHolder.gson.fromJson<SingleRootResponseDto<IdentityPhoneResponseDto>>(it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, IdentityPhoneResponseDto::class.java).type).response

    /**
     * Reads the full envelope for the edit-phone call.
     */
    private fun readEditPhoneRootResponse(it: InputStream): RootResponseDto<IdentityPhoneResponseDto> =
            GsonHolder.gson.fromJson(InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, IdentityPhoneResponseDto::class.java).type)

    /**
     * Unwraps the IdentityGetCardResponseDto for identityGetCard.
     */
    private fun readGetCardResponse(it: JsonReader): IdentityGetCardResponseDto =
            GsonHolder.gson.fromJson<SingleRootResponseDto<IdentityGetCardResponseDto>>(it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, IdentityGetCardResponseDto::class.java).type).response

    /**
     * Reads the full envelope for identityGetCard.
     */
    private fun readGetCardRootResponse(it: InputStream): RootResponseDto<IdentityGetCardResponseDto>
            = GsonHolder.gson.fromJson(InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, IdentityGetCardResponseDto::class.java).type)

    /**
     * The type is built inside out. The inner getParameterized produces List<IdentityLabelDto>,
     * and the outer one wraps it to give SingleRootResponseDto<List<IdentityLabelDto>>, so each
     * list element is parsed as IdentityLabelDto rather than as a map.
     */
    private fun readGetLabelsResponse(it: JsonReader): List<IdentityLabelDto> =
            GsonHolder.gson.fromJson<SingleRootResponseDto<List<IdentityLabelDto>>>(it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
            TypeToken.getParameterized(List::class.java, IdentityLabelDto::class.java).type).type).response

    /**
     * Uses the same nested construction, giving RootResponseDto<List<IdentityLabelDto>> for the
     * full envelope.
     */
    private fun readGetLabelsRootResponse(it: InputStream): RootResponseDto<List<IdentityLabelDto>> =
            GsonHolder.gson.fromJson(InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java,
            TypeToken.getParameterized(List::class.java, IdentityLabelDto::class.java).type).type)

    /**
     * Exposes the lower bounds for identity.addAddress arguments as constants. They match the 0
     * that the builder passes alongside country_id and city_id.
     */
    public object IdentityAddAddressRestrictions {
        // Matches the minimum given when country_id is added.
        public const val COUNTRY_ID_MIN: Long = 0

        // Matches the minimum given when city_id is added.
        public const val CITY_ID_MIN: Long = 0

        // Bound for label_id. The builder adds labelId.value without a minimum argument.
        public const val LABEL_ID_MIN: Long = 0
    }

    /**
     * Holds only the label bound, since email has no numeric argument.
     */
    public object IdentityAddEmailRestrictions {
        public const val LABEL_ID_MIN: Long = 0
    }

    /**
     * Holds only the label bound, since phone_number is a string.
     */
    public object IdentityAddPhoneRestrictions {
        public const val LABEL_ID_MIN: Long = 0
    }

    /**
     * Matches the minimum passed with id in identityDeleteAddress.
     */
    public object IdentityDeleteAddressRestrictions {
        public const val ID_MIN: Long = 0
    }

    /**
     * Matches the minimum passed with id in identityDeleteEmail.
     */
    public object IdentityDeleteEmailRestrictions {
        public const val ID_MIN: Long = 0
    }

    /**
     * Matches the minimum passed with id in identityDeletePhone.
     */
    public object IdentityDeletePhoneRestrictions {
        public const val ID_MIN: Long = 0
    }

    /**
     * Repeats the add-address bounds and adds ID_MIN for the record being edited.
     */
    public object IdentityEditAddressRestrictions {
        public const val ID_MIN: Long = 0

        public const val COUNTRY_ID_MIN: Long = 0

        public const val CITY_ID_MIN: Long = 0

        public const val LABEL_ID_MIN: Long = 0
    }

    /**
     * Combines the id bound with the label bound for identity.editEmail.
     */
    public object IdentityEditEmailRestrictions {
        public const val ID_MIN: Long = 0

        public const val LABEL_ID_MIN: Long = 0
    }

    /**
     * Combines the id bound with the label bound for identity.editPhone.
     */
    public object IdentityEditPhoneRestrictions {
        public const val ID_MIN: Long = 0

        public const val LABEL_ID_MIN: Long = 0
    }
}
