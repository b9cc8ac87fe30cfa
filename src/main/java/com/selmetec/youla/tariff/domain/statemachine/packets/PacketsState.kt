/*
 * Models the states of a packets state machine as a sealed hierarchy of Parcelable classes, each
 * tagged with an integer id taken from the tariff constants. Every state keeps its parameters as
 * constructor properties and copies them into a Parcel in writeToParcel, and its CREATOR rebuilds
 * the object by reading the same values back in the same order, with Booleans carried as 1 or 0
 * ints. RootsState and SelectedState are real supertypes of the classes nested in them.
 * PresetState, PackageState and PaymentState only nest their classes, which extend PacketsState
 * directly. States without fields write a single marker int that their CREATOR checks on the way
 * back.
 */
package com.selmetec.youla.tariff.domain.statemachine.packets

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_ACCEPT_POPUP
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_CALL_ME
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_CALL_ME_THRESHOLD
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_CANCEL_PACKET
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_CATEGORY_LIST
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_CREATE_PACKET
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_EDIT_PHONE
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_FINISH
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_GEO_TYPES_LIST
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_INIT
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_LIMITS_AMOUNT_LIST
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_LIMITS_LIST
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_PACKAGE_SETTINGS
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_PAID_POPUP
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_PAYMENT_METHOD
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_PAYMENT_WEB_VIEW
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_PRESET_LIMIT
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_PRESET_PACKET_LIMIT
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_REQUEST_POPUP_DATA
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_ROOT_PACKAGE
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_ROOT_PAYMENT
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_ROOT_PRESET
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_ROOT_SELECTED
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_WAITING_PAYMENT_POPUP
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_WEB_VIEW_OFFER

/**
 * The id is fixed per concrete class through the constructor, so callers can tell states apart by
 * number as well as by type; being sealed, the hierarchy lets a when over PacketsState be checked
 * for exhaustiveness.
 */
sealed class PacketsState(val id: Int) : Parcelable {
    /**
     * A singleton, so there is no per-instance data to parcel; only a marker int goes into the
     * Parcel.
     */
    object Init : PacketsState(ID_INIT) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Init> {
            // Returns the existing Init object rather than a new one, so identity checks against
            // Init still hold after a restore; a marker of 0 yields null instead of a state.
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) Init else null

            // Every slot of the returned array starts as null; the same pattern repeats in each
            // CREATOR below.
            override fun newArray(size: Int): Array<Init?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 0 means the parcel holds no file descriptors; every state in this hierarchy returns 0.
         */
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // Writes 1 so the non-zero check in createFromParcel resolves to Init.
            parcel.writeInt(1)
        }
    }

    /**
     * Passes the leaf's id through unchanged, so each root state carries its own constant rather
     * than one shared group id.
     */
    sealed class RootsState(id: Int) : PacketsState(id) {
        /**
         * Parcel layout is Boolean, Int, Boolean, Boolean, matching the constructor order; it is
         * the only root state that carries an Int.
         */
        class RootPaymentState(val hasProrduct: Boolean, val paymentMethod: Int, val enableChangeParams: Boolean, val hasB2bConfirm: Boolean) :
            RootsState(ID_ROOT_PAYMENT), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RootPaymentState> {
                    // Kotlin evaluates arguments left to right, so these reads consume the Parcel
                    // in the same order that writeToParcel wrote; reordering either side shifts
                    // every later value into the wrong property.
                    override fun createFromParcel(parcel: Parcel) = RootPaymentState(
                        parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<RootPaymentState?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                parcel.writeInt(if (hasProrduct) 1 else 0)
                // Written as the raw Int with no conversion, and read back the same way.
                parcel.writeInt(paymentMethod)
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }

        /**
         * Parcel layout is two Strings (target, source) followed by four Booleans in constructor
         * order.
         */
        class RootPackageState(val target: String, val source: String, val reload: Boolean, val enableChangeParams: Boolean, val navigateBack: Boolean, val hasB2bConfirm: Boolean) :
            RootsState(ID_ROOT_PACKAGE), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RootPackageState> {
                    // Reads target, then source, then reload, enableChangeParams, navigateBack and
                    // hasB2bConfirm, mirroring the write order below.
                    override fun createFromParcel(parcel: Parcel) = RootPackageState(
                        parcel.readString(), parcel.readString(),
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<RootPackageState?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // The two strings must stay first; the CREATOR reads both strings before any of
                // the ints.
                parcel.writeString(target)
                parcel.writeString(source)
                parcel.writeInt(if (reload) 1 else 0)
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (navigateBack) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }

        /**
         * Same layout as RootPackageState (two Strings, four Booleans), but the third and fifth
         * slots hold hiddenSelect and skipGeo instead of reload and navigateBack.
         */
        class RootSelectedState(val target: String, val source: String, val hiddenSelect: Boolean, val enableChangeParams: Boolean, val skipGeo: Boolean, val hasB2bConfirm: Boolean) :
            RootsState(ID_ROOT_SELECTED), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RootSelectedState> {
                    // Positional reads map slot 3 to hiddenSelect and slot 5 to skipGeo; only the
                    // matching writeToParcel gives those slots their meaning.
                    override fun createFromParcel(parcel: Parcel) = RootSelectedState(
                        parcel.readString(), parcel.readString(),
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<RootSelectedState?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Keep this order in step with the CREATOR above; the Parcel carries no field
                // names.
                parcel.writeString(target)
                parcel.writeString(source)
                parcel.writeInt(if (hiddenSelect) 1 else 0)
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (skipGeo) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }

        /**
         * The largest root state: three Strings (target, source, from) followed by five Booleans.
         */
        class RootPresetState(
            val target: String, val source: String, val from: String, val hiddenSelectLimit: Boolean,
            val reselected: Boolean, val enableChangeParams: Boolean, val skipGeo: Boolean, val hasB2bConfirm: Boolean
        ) :
            RootsState(ID_ROOT_PRESET), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RootPresetState> {
                    // Three readString calls come first, then five ints turned into Booleans by
                    // comparing with 0, in constructor order.
                    override fun createFromParcel(parcel: Parcel) = RootPresetState(
                        parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readInt() != 0,
                        parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readInt() != 0, parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<RootPresetState?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Writes from after target and source, matching the third readString in the
                // CREATOR.
                parcel.writeString(target)
                parcel.writeString(source)
                parcel.writeString(from)
                parcel.writeInt(if (hiddenSelectLimit) 1 else 0)
                parcel.writeInt(if (reselected) 1 else 0)
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (skipGeo) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }
    }

    /**
     * Like RootsState, forwards each leaf's own id, so every class nested here is both a
     * SelectedState and a PacketsState.
     */
    sealed class SelectedState(id: Int) : PacketsState(id) {
        /**
         * Parcel layout is one String followed by two Booleans.
         */
        class CategoryList(val source: String, val hiddenSelectLimit: Boolean, val hasB2bConfirm: Boolean) : SelectedState(ID_CATEGORY_LIST),
            Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CategoryList> {
                    // Reads source, then hiddenSelectLimit, then hasB2bConfirm.
                    override fun createFromParcel(parcel: Parcel) =
                        CategoryList(parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0)

                    override fun newArray(size: Int): Array<CategoryList?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Write order must match the three reads in the CREATOR.
                parcel.writeString(source)
                parcel.writeInt(if (hiddenSelectLimit) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }

        /**
         * Shares the CategoryList layout (String, Boolean, Boolean) but has its own id, so the two
         * are only told apart by class and id.
         */
        class GeoTypeList(val source: String, val hiddenSelectLimit: Boolean, val hasB2bConfirm: Boolean) :
            SelectedState(ID_GEO_TYPES_LIST), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<GeoTypeList> {
                    // Same three reads as CategoryList, in the order source, hiddenSelectLimit,
                    // hasB2bConfirm.
                    override fun createFromParcel(parcel: Parcel) =
                        GeoTypeList(
                            parcel.readString(), parcel.readInt() != 0,
                            parcel.readInt() != 0
                        )

                    override fun newArray(size: Int): Array<GeoTypeList?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                parcel.writeString(source)
                parcel.writeInt(if (hiddenSelectLimit) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }

        /**
         * Parcel layout is two Strings followed by five Booleans in constructor order.
         */
        class LimitsList(
            val target: String, val source: String, val hiddenSelectLimit: Boolean,
            val enableChangeParams: Boolean, val navigateBack: Boolean, val skipGeo: Boolean, val hasB2bConfirm: Boolean
        ) :
            SelectedState(ID_LIMITS_LIST), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<LimitsList> {
                    // Five Boolean reads follow the two strings; for example, written flags
                    // 1,0,1,0,1 come back as hiddenSelectLimit=true, enableChangeParams=false,
                    // navigateBack=true, skipGeo=false, hasB2bConfirm=true.
                    override fun createFromParcel(parcel: Parcel) = LimitsList(
                        parcel.readString(), parcel.readString(),
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<LimitsList?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Order here defines the Parcel layout that the CREATOR above reads back.
                parcel.writeString(target)
                parcel.writeString(source)
                parcel.writeInt(if (hiddenSelectLimit) 1 else 0)
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (navigateBack) 1 else 0)
                parcel.writeInt(if (skipGeo) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }

        /**
         * Same fields as LimitsList without skipGeo, so it parcels two Strings and four Booleans.
         */
        class LimitsAmountList(
            val target: String, val source: String, val hiddenSelectLimit: Boolean,
            val enableChangeParams: Boolean, val navigateBack: Boolean, val hasB2bConfirm: Boolean
        ) :
            SelectedState(ID_LIMITS_AMOUNT_LIST), Parcelable {

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<LimitsAmountList> {
                    // Four Boolean reads, one fewer than LimitsList; the two CREATORs are not
                    // interchangeable.
                    override fun createFromParcel(parcel: Parcel) = LimitsAmountList(
                        parcel.readString(), parcel.readString(),
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<LimitsAmountList?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Mirrors the read order in the CREATOR.
                parcel.writeString(target)
                parcel.writeString(source)
                parcel.writeInt(if (hiddenSelectLimit) 1 else 0)
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (navigateBack) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }

        /**
         * Parcel layout is two Strings followed by three Booleans, with hasProduct last.
         */
        class CallMe(
            val target: String, val source: String, val hiddenSelectLimit: Boolean, val enableChangeParams: Boolean,
            val hasProduct: Boolean
        ) : SelectedState(ID_CALL_ME), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CallMe> {

                    // Reads target, source, hiddenSelectLimit, enableChangeParams and hasProduct
                    // in that order.
                    override fun createFromParcel(parcel: Parcel) = CallMe(
                        parcel.readString(), parcel.readString(),
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<CallMe?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Must stay in step with the CREATOR; hasProduct is the last int.
                parcel.writeString(target)
                parcel.writeString(source)
                parcel.writeInt(if (hiddenSelectLimit) 1 else 0)
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (hasProduct) 1 else 0)
            }
        }
    }

    /**
     * Passes 0 as its own id. The classes nested here extend PacketsState directly, so none of
     * them is an instance of PresetState and each carries its own id constant.
     */
    sealed class PresetState : PacketsState(0) {
        /**
         * hasB2bConfirm is private, so outside code cannot read it, yet it is still written to and
         * restored from the Parcel.
         */
        class PresetLimit(val source: String, val enableChangeParams: Boolean, val skipGeo: Boolean, private val hasB2bConfirm: Boolean) :
            PacketsState(ID_PRESET_LIMIT), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<PresetLimit> {
                    // Reads one String then three Booleans: source, enableChangeParams, skipGeo,
                    // hasB2bConfirm.
                    override fun createFromParcel(parcel: Parcel) =
                        PresetLimit(parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)

                    override fun newArray(size: Int): Array<PresetLimit?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Mirrors the CREATOR's read order.
                parcel.writeString(source)
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (skipGeo) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }

        /**
         * Here from comes before source in both the constructor and the Parcel, whereas
         * RootPresetState puts target and source ahead of from.
         */
        class PresetPacketLimit(
            val from: String, val source: String, val hiddenSelectLimit: Boolean,
            val enableChangeParams: Boolean, val forPay: Boolean, val skipGeo: Boolean, val hasB2bConfirm: Boolean
        ) :
            PacketsState(ID_PRESET_PACKET_LIMIT), Parcelable {

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<PresetPacketLimit> {
                    // Reads from first, then source, then five Booleans ending with hasB2bConfirm.
                    override fun createFromParcel(parcel: Parcel) = PresetPacketLimit(
                        parcel.readString(), parcel.readString(), parcel.readInt() != 0,
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<PresetPacketLimit?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // from is written first to match the first readString in the CREATOR.
                parcel.writeString(from)
                parcel.writeString(source)
                parcel.writeInt(if (hiddenSelectLimit) 1 else 0)
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (forPay) 1 else 0)
                parcel.writeInt(if (skipGeo) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }
    }

    /**
     * Like PresetState, passes 0 and only nests its classes; each one extends PacketsState
     * directly with its own id.
     */
    sealed class PackageState : PacketsState(0) {

        /**
         * The default empty source only applies to direct construction; the CREATOR always passes
         * the value read from the Parcel. source is private and reachable only through parceling.
         */
        class PackageSettings(
            private val source: String = "", val navigateBack: Boolean,
            val hasProduct: Boolean, val enableChangeParams: Boolean, val reload: Boolean, val hasB2bConfirm: Boolean
        ) :
            PacketsState(ID_PACKAGE_SETTINGS), Parcelable {

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<PackageSettings> {
                    // Reads source, then navigateBack, hasProduct, enableChangeParams, reload and
                    // hasB2bConfirm.
                    override fun createFromParcel(parcel: Parcel) =
                        PackageSettings(
                            parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
                            parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
                        )

                    override fun newArray(size: Int): Array<PackageSettings?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Write order must match the CREATOR's six reads.
                parcel.writeString(source)
                parcel.writeInt(if (navigateBack) 1 else 0)
                parcel.writeInt(if (hasProduct) 1 else 0)
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (reload) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }

        /**
         * Parcel holds only three Booleans, with no strings.
         */
        class CreatePacket(val hasProduct: Boolean, val enableChangeParams: Boolean, val hasB2bConfirm: Boolean) :
            PacketsState(ID_CREATE_PACKET), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CreatePacket> {
                    // Reads hasProduct, enableChangeParams and hasB2bConfirm in order.
                    override fun createFromParcel(parcel: Parcel) =
                        CreatePacket(
                            parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
                        )

                    override fun newArray(size: Int): Array<CreatePacket?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Mirrors the CREATOR order.
                parcel.writeInt(if (hasProduct) 1 else 0)
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }

        /**
         * Parcel layout is the cancelPacketId String followed by three Booleans.
         */
        class CancelPacket(val cancelPacketId: String, val hasProduct: Boolean, val enableChangeParams: Boolean, val hasB2bConfirm: Boolean) :
            PacketsState(ID_CANCEL_PACKET), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CancelPacket> {
                    // Reads cancelPacketId first, then hasProduct, enableChangeParams and
                    // hasB2bConfirm.
                    override fun createFromParcel(parcel: Parcel) =
                        CancelPacket(
                            parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
                        )

                    override fun newArray(size: Int): Array<CancelPacket?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // The String goes first so it lines up with the first read.
                parcel.writeString(cancelPacketId)
                parcel.writeInt(if (hasProduct) 1 else 0)
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }

        /**
         * The first three properties have defaults, so callers may use named arguments; for
         * example PaymentMethods(hasProduct = true, enableChangeParams = false, hasB2bConfirm =
         * false) is written as 0,0,0,1,0,0.
         */
        class PaymentMethods(
            val navigateBack: Boolean = false,
            val reload: Boolean = false,
            val changedPhone: Boolean = false,
            val hasProduct: Boolean,
            val enableChangeParams: Boolean,
            val hasB2bConfirm: Boolean
        ) :
            PacketsState(ID_PAYMENT_METHOD), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<PaymentMethods> {
                    // Passes all six values by position, so the defaults are never used here; the
                    // first three reads fill navigateBack, reload and changedPhone.
                    override fun createFromParcel(parcel: Parcel) =
                        PaymentMethods(
                            parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                            parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
                        )

                    override fun newArray(size: Int): Array<PaymentMethods?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Order follows the constructor exactly, which is the order the CREATOR relies on.
                parcel.writeInt(if (navigateBack) 1 else 0)
                parcel.writeInt(if (reload) 1 else 0)
                parcel.writeInt(if (changedPhone) 1 else 0)
                parcel.writeInt(if (hasProduct) 1 else 0)
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }

        /**
         * As a data class, its equals, hashCode, toString and copy come from its four constructor
         * properties; id is not among them. Other states here are plain classes compared by
         * identity.
         */
        data class EditPhone(val phone: String, val enableChangeParams: Boolean, val hasProduct: Boolean, val hasB2bConfirm: Boolean) :
            PacketsState(ID_EDIT_PHONE), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<EditPhone> {
                    // Reads phone, then enableChangeParams, hasProduct and hasB2bConfirm.
                    override fun createFromParcel(parcel: Parcel) =
                        EditPhone(parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)

                    override fun newArray(size: Int): Array<EditPhone?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Mirrors the CREATOR's read order.
                parcel.writeString(phone)
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (hasProduct) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }

        /**
         * Parcel layout is the url String followed by three Booleans.
         */
        class OfferWebView(val url: String, val hasProduct: Boolean, val enableChangeParams: Boolean, val hasB2bConfirm: Boolean) :
            PacketsState(ID_WEB_VIEW_OFFER), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<OfferWebView> {
                    // Reads url first, then hasProduct, enableChangeParams and hasB2bConfirm.
                    override fun createFromParcel(parcel: Parcel) =
                        OfferWebView(parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)

                    override fun newArray(size: Int): Array<OfferWebView?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Write order must match the CREATOR.
                parcel.writeString(url)
                parcel.writeInt(if (hasProduct) 1 else 0)
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }

        /**
         * Only three Booleans, with enableChangeParams ahead of hasProduct, the reverse of
         * CreatePacket; copying code between the two needs care.
         */
        class CallMeB2bThreshold(val enableChangeParams: Boolean, val hasProduct: Boolean, val hasB2bConfirm: Boolean) : PacketsState(
            ID_CALL_ME_THRESHOLD
        ),
            Parcelable {

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CallMeB2bThreshold> {
                    // Reads enableChangeParams, hasProduct and hasB2bConfirm in that order.
                    override fun createFromParcel(parcel: Parcel) =
                        CallMeB2bThreshold(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)

                    override fun newArray(size: Int): Array<CallMeB2bThreshold?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Order matches the constructor and the CREATOR, not CreatePacket.
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (hasProduct) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }
    }

    /**
     * Declared directly under PacketsState; its single Boolean is the whole Parcel payload.
     */
    class Finish(val isFlowCancelled: Boolean) : PacketsState(ID_FINISH), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Finish> {
                // Declared nullable to fit the Creator signature, but this implementation always
                // returns a new Finish.
                override fun createFromParcel(parcel: Parcel): Finish? {
                    return Finish(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Finish?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A single int, 1 when the flow was cancelled and 0 otherwise.
            parcel.writeInt(if (isFlowCancelled) 1 else 0)
        }
    }

    /**
     * Passes 0 and only nests its classes, which extend PacketsState directly with their own ids.
     */
    sealed class PaymentState : PacketsState(0) {

        /**
         * paymentMethod is private; outside code sees it only through shouldShowPaidPopup, but the
         * raw Int is still parceled.
         */
        class PaymentWebView(val hasProduct: Boolean, private val paymentMethod: Int, val enableChangeParams: Boolean, val hasB2bConfirm: Boolean) :
            PacketsState(ID_PAYMENT_WEB_VIEW), Parcelable {

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<PaymentWebView> {
                    // Reads Boolean, Int, Boolean, Boolean, the same shape as RootPaymentState.
                    override fun createFromParcel(parcel: Parcel) =
                        PaymentWebView(parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0)

                    override fun newArray(size: Int): Array<PaymentWebView?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Computed on each access from the stored Int: a paymentMethod of 2 gives true, and
             * any other value, such as 1, gives false.
             */
            val shouldShowPaidPopup
                get() = paymentMethod == 2

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                parcel.writeInt(if (hasProduct) 1 else 0)
                // Written raw so the check in shouldShowPaidPopup sees the same value after a
                // restore.
                parcel.writeInt(paymentMethod)
                parcel.writeInt(if (enableChangeParams) 1 else 0)
                parcel.writeInt(if (hasB2bConfirm) 1 else 0)
            }
        }

        /**
         * forState is stored and parceled as a bare Int.
         */
        class RequestPopupData(val forState: Int) : PacketsState(ID_REQUEST_POPUP_DATA), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RequestPopupData> {
                    // A single readInt restores forState.
                    override fun createFromParcel(parcel: Parcel) = RequestPopupData(parcel.readInt())

                    override fun newArray(size: Int): Array<RequestPopupData?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // The only value in this state's Parcel.
                parcel.writeInt(forState)
            }
        }

        /**
         * Has no fields, so each restore builds a new instance; with no equals override, two
         * PaidPopup objects compare unequal.
         */
        class PaidPopup : PacketsState(ID_PAID_POPUP), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<PaidPopup> {
                    // Non-zero marker yields a new PaidPopup, 0 yields null.
                    override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) PaidPopup() else null

                    override fun newArray(size: Int): Array<PaidPopup?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Writes 1 so the CREATOR's check produces an instance.
                parcel.writeInt(1)
            }
        }

        /**
         * Field-less like PaidPopup; restored instances are new objects compared by identity.
         */
        class AcceptPopup : PacketsState(ID_ACCEPT_POPUP), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<AcceptPopup> {
                    // Non-zero marker gives a new AcceptPopup, 0 gives null.
                    override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) AcceptPopup() else null

                    override fun newArray(size: Int): Array<AcceptPopup?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Marker value checked by the CREATOR above.
                parcel.writeInt(1)
            }
        }

        /**
         * Field-less; only a marker int is parceled and each restore creates a new instance.
         */
        class WaitingPaymentPopup : PacketsState(ID_WAITING_PAYMENT_POPUP), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<WaitingPaymentPopup> {
                    // Non-zero marker gives a new WaitingPaymentPopup, 0 gives null.
                    override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) WaitingPaymentPopup() else null

                    override fun newArray(size: Int): Array<WaitingPaymentPopup?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // Writes 1 so reading back yields an instance rather than null.
                parcel.writeInt(1)
            }
        }
    }
}
