/*
 * Collects the data a user supplies across sign-up steps in one mutable holder that can be passed
 * through a Parcel. Setters such as setEnteredEmail, setPassword and setName store values and also
 * append the matching SignUpField to enteredFields, while skipEmail appends to skippedFields.
 * missingFields then derives what remains from the required, skippable, entered and skipped lists.
 * writeToParcel and CREATOR must keep the same field order. The fields they leave out
 * (areFieldsEditable, inviteHash, forceSignUp, the agreement fields, forceSidSaving and metadata)
 * come back at their defaults after a round trip.
 */
package com.vk.auth.main

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.entername.EnterProfileData
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.signupagreement.SignUpAgreementInfo
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel
import com.vk.superapp.core.api.models.SignUpParams
import com.vk.superapp.api.VkGender
import com.vk.superapp.core.extensions.readBooleanCompat
import com.vk.superapp.core.extensions.writeBooleanCompat
import com.vk.superapp.multiaccount.api.SimpleDate
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale

// Holds intermediate sign-up data
class SignUpDataHolder() : Parcelable {

    companion object {
        const val KEY = "___VkAuthLib_SignUpDataHolder___"

        @JvmField
        val CREATOR: Parcelable.Creator<SignUpDataHolder> = object : Parcelable.Creator<SignUpDataHolder> {
            // Reads fields in exactly the order writeToParcel writes them, since a Parcel has no
            // field names and any mismatch shifts every later read.
            override fun createFromParcel(source: Parcel): SignUpDataHolder = SignUpDataHolder().apply {
                country = source.readParcelable(Country::class.java.classLoader)
                phone = source.readString()
                email = source.readString()
                login = source.readString()
                useFlowWithoutPassword = source.readInt() == 1
                avatarUri = source.readParcelable(Uri::class.java.classLoader)
                firstName = source.readString()
                lastName = source.readString()
                fullName = source.readString()
                // Unknown or missing values fall back to UNDEFINED
                gender = source.readString()?.let {
                    try {
                        // Uppercasing with Locale.US keeps name matching independent of the device
                        // locale, where a locale such as Turkish would change how "i" is
                        // uppercased.
                        enumValueOf<VkGender>(it.uppercase(Locale.US))
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } ?: VkGender.UNDEFINED
                birthday = source.readParcelable(SimpleDate::class.java.classLoader)
                password = source.readString()
                signUpSid = source.readString()
                requiredFields = readSerializableList<SignUpField>(source)
                // enteredFields is a val, so restored entries are added to the existing empty list
                // instead of replacing it.
                enteredFields.addAll(readSerializableList(source))
                isAdditionalSignUp = source.readInt() == 1
                signUpIncompleteFieldsModel = source.readParcelable(SignUpIncompleteFieldsModel::class.java.classLoader)
                signupRestrictedSubject = source.readString()
                // The initialAuthMetaInfo setter also overwrites authMetaInfo, so authMetaInfo
                // must be read after it or its separately saved value would be lost.
                initialAuthMetaInfo = source.readParcelable<VkAuthMetaInfo>(VkAuthMetaInfo::class.java.classLoader)
                        ?: VkAuthMetaInfo.EMPTY
                authMetaInfo = source.readParcelable(VkAuthMetaInfo::class.java.classLoader) ?: VkAuthMetaInfo.EMPTY
                forcePhoneValidation = source.readInt() == 1
                forcedPassword = source.readString()
                singUpParams = source.readParcelable(SignUpParams::class.java.classLoader)

                customSignUpData = source.readParcelable(Bundle::class.java.classLoader)

                skippableFields = readSerializableList<SignUpField>(source)
                skippedFields.addAll(readSerializableList(source))

                // Must stay paired with writeBooleanCompat in writeToParcel, unlike the other
                // flags, which are stored as 1/0 ints.
                signUpStartedFromBottomSheet = source.readBooleanCompat()
                verificationSid = source.readString()
                restoreHash = source.readString()
                maxMessengerHash = source.readString()

            }

            override fun newArray(size: Int): Array<SignUpDataHolder?> = arrayOfNulls(size)
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T : Serializable> readSerializableList(source: Parcel): MutableList<T> {
            val size = source.readInt()
            return (0 until size).mapTo(ArrayList(size)) { source.readSerializable() as T }
        }

        /**
         * Writes the size before the elements so readSerializableList knows how many values to
         * read back.
         */
        private fun writeSerializableList(dest: Parcel, values: List<Serializable>) {
            dest.writeInt(values.size)
            values.forEach(dest::writeSerializable)
        }
    }

    var country: Country? = null
    var phone: String? = null
    var email: String? = null
    var login: String? = null
    var useFlowWithoutPassword = false

    var customSignUpData: Bundle? = null

    /* Profile data */
    var avatarUri: Uri? = null
        private set
    var firstName: String? = null
        private set
    var lastName: String? = null
        private set
    var fullName: String? = null
        private set
    var gender = VkGender.UNDEFINED
        private set
    var birthday: SimpleDate? = null
        private set
    var password: String? = null
        private set

    var signUpSid: String? = null
    var verificationSid: String? = null

    var requiredFields: List<SignUpField> = SignUpField.DEFAULT
    var skippableFields: List<SignUpField> = emptyList()
    var skippedFields = mutableListOf<SignUpField>()

    /**
     * Recomputed on every access as ((required + skippable) - entered) - skipped. List minus
     * removes every occurrence, so duplicates in enteredFields do no harm. For example, required
     * [NAME, PASSWORD], skippable [EMAIL], entered [NAME] and skipped [EMAIL] leave [PASSWORD].
     */
    val missingFields: List<SignUpField>
        get() = requiredFields + skippableFields - enteredFields - skippedFields

    /**
     * Setters append without checking, so the same field can appear more than once.
     */
    val enteredFields: MutableList<SignUpField> = ArrayList()
    var areFieldsEditable: Boolean = false
    var isAdditionalSignUp: Boolean = false
    var signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel? = null
    var signupRestrictedSubject: String? = null
    var forcedPassword: String? = null
    var signUpStartedFromBottomSheet = false
    var inviteHash: String? = null
    var restoreHash: String? = null

    /**
     * Setting the initial value also resets authMetaInfo to it, which later code can then change
     * on its own.
     */
    var initialAuthMetaInfo: VkAuthMetaInfo = VkAuthMetaInfo.EMPTY
        set(value) {
            field = value
            authMetaInfo = value
        }

    var authMetaInfo: VkAuthMetaInfo = VkAuthMetaInfo.EMPTY

    var forcePhoneValidation = false
    var forceSignUp: Boolean = false

    var signUpAgreementInfo: SignUpAgreementInfo? = null
    var signUpAgreementConfirmed = false
    var forceSidSaving: Boolean = false
    var singUpParams: SignUpParams? = null
    var metadata: Bundle? = null
    var maxMessengerHash: String? = null

    /**
     * Only phone, gender, birthday and avatarUri go into SignUpData; names, email and password are
     * not included.
     */
    fun createSignUpData() = SignUpData(phone, gender, birthday, avatarUri)

    /**
     * Creates the Bundle on first use, then runs the lambda with that Bundle as receiver, so edits
     * build up across calls.
     */
    fun editMetadata(edit: Bundle.() -> Unit) {
        if (metadata == null) {
            metadata = Bundle()
        }
        metadata!!.edit()
    }

    /**
     * Leaves useFlowWithoutPassword, customSignUpData, both auth meta infos, forcePhoneValidation,
     * metadata and the agreement fields as they were. Because requiredFields depends on
     * useFlowWithoutPassword, set that flag before calling reset.
     */
    fun reset() {
        country = null
        phone = null
        email = null
        login = null
        avatarUri = null
        firstName = null
        lastName = null
        fullName = null
        gender = VkGender.UNDEFINED


        birthday = null
        password = null
        signUpSid = null
        verificationSid = null
        restoreHash = null
        requiredFields = if (useFlowWithoutPassword) {
            // toMutableList makes a copy, so removing PASSWORD does not alter SignUpField.DEFAULT
            // itself.
            SignUpField.DEFAULT.toMutableList().apply { remove(SignUpField.PASSWORD) }
        } else SignUpField.DEFAULT
        skippableFields = emptyList()
        enteredFields.clear()
        skippedFields.clear()
        isAdditionalSignUp = false
        signUpIncompleteFieldsModel = null
        signupRestrictedSubject = null
        forcedPassword = null
        singUpParams = null
        signUpStartedFromBottomSheet = false
        maxMessengerHash = null
    }

    fun setEnteredEmail(email: String) {
        this.email = email
        enteredFields.add(SignUpField.EMAIL)
    }

    fun setPassword(password: String) {
        this.password = password
        enteredFields.add(SignUpField.PASSWORD)
    }

    /**
     * Name parts that are null keep their earlier values, but gender, avatarUri and birthday are
     * always overwritten, even with null. All five profile fields are marked entered whatever the
     * input contains.
     */
    fun setName(enterProfileData: EnterProfileData) {
        enterProfileData.fullName?.let {
            fullName = it
        }
        enterProfileData.firstName?.let {
            firstName = it
        }
        enterProfileData.lastName?.let {
            lastName = it
        }
        gender = enterProfileData.gender
        avatarUri = enterProfileData.avatarUri
        birthday = enterProfileData.birthday
        enteredFields.add(SignUpField.NAME)
        enteredFields.add(SignUpField.FIRST_LAST_NAME)
        enteredFields.add(SignUpField.GENDER)
        enteredFields.add(SignUpField.AVATAR)
        enteredFields.add(SignUpField.BIRTHDAY)
    }

    /**
     * Only records the skip and leaves any stored email untouched; missingFields then stops
     * listing EMAIL.
     */
    fun skipEmail() {
        skippedFields.add(SignUpField.EMAIL)
    }

    /**
     * Any field added here must be read at the same position in createFromParcel. Gender is stored
     * by enum name, which createFromParcel maps back to a VkGender.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(country, 0)
        dest.writeString(phone)
        dest.writeString(email)
        dest.writeString(login)
        dest.writeInt(if (useFlowWithoutPassword) 1 else 0)
        dest.writeParcelable(avatarUri, 0)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(fullName)
        dest.writeString(gender.name)
        dest.writeParcelable(birthday, 0)
        dest.writeString(password)
        dest.writeString(signUpSid)
        writeSerializableList(dest, requiredFields)
        writeSerializableList(dest, enteredFields)
        dest.writeInt(if (isAdditionalSignUp) 1 else 0)
        dest.writeParcelable(signUpIncompleteFieldsModel, 0)
        dest.writeString(signupRestrictedSubject)
        dest.writeParcelable(initialAuthMetaInfo, 0)
        dest.writeParcelable(authMetaInfo, 0)
        dest.writeInt(if (forcePhoneValidation) 1 else 0)
        dest.writeString(forcedPassword)
        dest.writeParcelable(singUpParams, 0)

        dest.writeParcelable(customSignUpData, 0)

        writeSerializableList(dest, skippableFields)
        writeSerializableList(dest, skippedFields)

        dest.writeBooleanCompat(signUpStartedFromBottomSheet)
        dest.writeString(verificationSid)
        dest.writeString(restoreHash)
        dest.writeString(maxMessengerHash)

    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

}
