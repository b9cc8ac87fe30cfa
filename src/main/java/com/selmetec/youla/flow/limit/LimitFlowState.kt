/*
 * Describes each screen of a limit-purchase flow as an immutable, parcelable state object that can
 * rebuild its own screen. A caller picks a state, calls buildFragment to get a new fragment that
 * carries the state in its arguments, and uses check to test whether a fragment already on screen
 * is of the matching type. Every state copies itself into a Parcel by hand, and its Parcel
 * constructor reads the values back in exactly the same order. ServiceState sits beside the flow
 * states and holds loading and error data. It is not a flow step and builds no fragment.
 */
package com.selmetec.youla.flow.limit

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.selmetec.youla.fragments.YFragment
import com.selmetec.youla.fragments.limits.BuyLimitSuccessFragment
import com.selmetec.youla.fragments.limits.ChooseGeoTypesFragment
import com.selmetec.youla.fragments.limits.ChooseLimitPaymentMethodFragment
import com.selmetec.youla.fragments.limits.ChoosePackageCategoryFragment
import com.selmetec.youla.fragments.limits.ChoosePackageFragment
import com.selmetec.youla.fragments.limits.LimitExcessFragment
import com.selmetec.youla.fragments.limits.LimitPackagePaymentFragment
import com.selmetec.youla.models.PaymentMethod
import com.selmetec.youla.models.entity.CategoryEntity
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.limit.GeoType
import com.selmetec.youla.models.limit.LimitPackagesResponse
import com.selmetec.youla.models.limit.ProductLimit
import com.selmetec.youla.network.YRequestManager

/**
 * Sealed, so the nested subclasses listed here are the only flow states, and a when over them can
 * be exhaustive.
 */
sealed class LimitFlowState : Parcelable {
    /**
     * Each implementation creates a fresh fragment on every call and puts this state in its
     * arguments under "extra_limit_flow_state". The fragment is expected to read the state back
     * with that key.
     */
    abstract fun buildFragment(): YFragment

    /**
     * Tests only the fragment's class, never the data it shows. Two states of the same kind with
     * different contents both match the same fragment.
     */
    abstract fun check(f: Fragment): Boolean

    data class LimitExcessState(
            val screenTitle: String,
            val title: String,
            val description: String,
            val moreLink: String,
            val singleBtnText: String,
            val singleDiscount: String,
            val multiplyBtnText: String,
            val multiplyDiscount: String,
            val offertLinkString: String
    ) : LimitFlowState() {
        /**
         * Reads the nine strings in the order writeToParcel writes them. Reordering either side
         * without the other shifts every field.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        override fun check(f: Fragment) = f is LimitExcessFragment

        override fun buildFragment(): YFragment {
            val f = LimitExcessFragment()
            val extra = Bundle()
            // The Bundle keeps the state in parcelled form, so the fragment gets it back through
            // CREATOR when it is recreated. The key string must match in every state and in the
            // fragment that reads it.
            extra.putParcelable("extra_limit_flow_state", this)
            f.arguments = extra
            return f
        }

        /**
         * The write order here is the contract that the Parcel constructor above depends on.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(screenTitle)
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeString(moreLink)
            parcel.writeString(singleBtnText)
            parcel.writeString(singleDiscount)
            parcel.writeString(multiplyBtnText)
            parcel.writeString(multiplyDiscount)
            parcel.writeString(offertLinkString)
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LimitExcessState> {
                override fun createFromParcel(parcel: Parcel): LimitExcessState {
                    return LimitExcessState(parcel)
                }

                override fun newArray(size: Int): Array<LimitExcessState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class GeoTypesListState(
            val screenTitle: String,
            val title: String,
            val types: List<GeoType>) : LimitFlowState() {
        /**
         * createTypedArrayList pairs with writeTypedList. It reads the element count, then builds
         * each GeoType through GeoType.CREATOR.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.createTypedArrayList(GeoType.CREATOR)) {
        }

        override fun check(f: Fragment) = f is ChooseGeoTypesFragment

        override fun buildFragment(): YFragment {
            val f = ChooseGeoTypesFragment()
            val extra = Bundle()
            extra.putParcelable("extra_limit_flow_state", this)
            f.arguments = extra
            return f
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(screenTitle)
            parcel.writeString(title)
            // writeTypedList writes the size followed by each element's own fields, without class
            // names. This is why the reader must name GeoType.CREATOR explicitly.
            parcel.writeTypedList(types)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GeoTypesListState> {
                override fun createFromParcel(parcel: Parcel): GeoTypesListState {
                    return GeoTypesListState(parcel)
                }

                override fun newArray(size: Int): Array<GeoTypesListState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class CategoryListState(
            val screenTitle: String,
            val title: String,
            val categoryList: List<CategoryEntity>): LimitFlowState() {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.createTypedArrayList(CategoryEntity.CREATOR)) {
        }

        override fun check(f: Fragment) = f is ChoosePackageCategoryFragment

        override fun buildFragment(): YFragment {
            val f = ChoosePackageCategoryFragment()
            val extra = Bundle()
            extra.putParcelable("extra_limit_flow_state", this)
            f.arguments = extra
            return f
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(screenTitle)
            parcel.writeString(title)
            // Same layout as the GeoType list, so the reader must use CategoryEntity.CREATOR.
            parcel.writeTypedList(categoryList)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CategoryListState> {
                override fun createFromParcel(parcel: Parcel): CategoryListState {
                    return CategoryListState(parcel)
                }

                override fun newArray(size: Int): Array<CategoryListState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class LimitPackagesListState(val packages: LimitPackagesResponse): LimitFlowState() {

        constructor(parcel: Parcel) : this(
                parcel.readParcelable<LimitPackagesResponse>(LimitPackagesResponse::class.java.classLoader)) {
        }

        override fun check(f: Fragment)= f is ChoosePackageFragment

        override fun buildFragment(): YFragment {
            val f = ChoosePackageFragment()
            val extra = Bundle()
            extra.putParcelable("extra_limit_flow_state", this)
            f.arguments = extra
            return f
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable stores the class name before the contents, which is what lets
            // readParcelable above find the type. Flags are always 0 here instead of the caller's
            // flags.
            parcel.writeParcelable(packages, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LimitPackagesListState> {
                override fun createFromParcel(parcel: Parcel): LimitPackagesListState {
                    return LimitPackagesListState(parcel)
                }

                override fun newArray(size: Int): Array<LimitPackagesListState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * screenTitle and iconUrl are private, so code outside this class cannot read them. They are
     * still parcelled and still take part in the data-class equals and copy.
     */
    data class ChoosePaymentMethodState(
            private val screenTitle: String,
            val description: String,
            val subtitle: String,
            private val iconUrl: String,
            val paymentObjTitle: String,
            val price: String,
            val discount: String,
            val total: String,
            val paymentsMethods: List<PaymentMethod>,
            val chosenMethod: PaymentMethod,
            val btnTitle: String
    ) : LimitFlowState() {

        /**
         * Eleven values in write order: eight strings, the typed list of methods, the chosen
         * method as a standalone parcelable, and the button title.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createTypedArrayList(PaymentMethod.CREATOR),
                parcel.readParcelable<PaymentMethod>(PaymentMethod::class.java.classLoader),
                parcel.readString()) {
        }

        override fun check(f: Fragment) = f is ChooseLimitPaymentMethodFragment

        override fun buildFragment(): YFragment {
            val f = ChooseLimitPaymentMethodFragment()
            val extra = Bundle()
            extra.putParcelable("extra_limit_flow_state", this)
            f.arguments = extra
            return f
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(screenTitle)
            parcel.writeString(description)
            parcel.writeString(subtitle)
            parcel.writeString(iconUrl)
            parcel.writeString(paymentObjTitle)
            parcel.writeString(price)
            parcel.writeString(discount)
            parcel.writeString(total)
            parcel.writeTypedList(paymentsMethods)
            // The chosen method is stored on its own after the list, not as an index into it.
            parcel.writeParcelable(chosenMethod, 0)
            parcel.writeString(btnTitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChoosePaymentMethodState> {
                override fun createFromParcel(parcel: Parcel): ChoosePaymentMethodState {
                    return ChoosePaymentMethodState(parcel)
                }

                override fun newArray(size: Int): Array<ChoosePaymentMethodState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class PaymentState(
            val screenTitle: String,
            private val phone: String,
            private val createdLimitPackage: ProductLimit,
            val paymentMethod: PaymentMethod): LimitFlowState() {

        /**
         * Built once from the package id and the method's path for the phone number. For example,
         * id 42 with a path of "sbp" gives "products/limits/42/sbp". It must stay declared above
         * url, because property initializers run in source order.
         */
        private val urlWithoutParams = "products/limits/${createdLimitPackage.id}/${paymentMethod.getPath(phone)}"

        /**
         * Computed during construction and never written to the parcel. An unparcelled
         * PaymentState recomputes it through the primary constructor, so a change in the request
         * manager's base URL is picked up.
         */
        val url: String = YRequestManager.getUrl(urlWithoutParams, null)

        /**
         * Delegates straight to the primary constructor, which also rebuilds urlWithoutParams and
         * url from the restored fields.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<ProductLimit>(ProductLimit::class.java.classLoader),
                parcel.readParcelable<PaymentMethod>(PaymentMethod::class.java.classLoader))

        override fun check(f: Fragment) = f is LimitPackagePaymentFragment

        override fun buildFragment(): YFragment {
            val f = LimitPackagePaymentFragment()
            val extra = Bundle()
            extra.putParcelable("extra_limit_flow_state", this)
            f.arguments = extra
            return f
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(screenTitle)
            parcel.writeString(phone)
            // Forwards the caller's flags to the nested objects, unlike the other states, which
            // pass 0.
            parcel.writeParcelable(createdLimitPackage, flags)
            parcel.writeParcelable(paymentMethod, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PaymentState> {
                override fun createFromParcel(parcel: Parcel): PaymentState {
                    return PaymentState(parcel)
                }

                override fun newArray(size: Int): Array<PaymentState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class SuccessState(
            val screenTitle: String,
            val description: String,
            val productEntity: ProductEntity?,
            val openPackagesInNewScreen: Boolean,
            val showPackagesButton: Boolean,
            val showProductButton: Boolean): LimitFlowState() {

        /**
         * productEntity may be null. writeParcelable writes a null marker, and readParcelable
         * returns null for it.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ProductEntity::class.java.classLoader),
                parcel.readInt() == 1, parcel.readInt() == 1, parcel.readInt() == 1) {
        }

        override fun check(f: Fragment)= f is BuyLimitSuccessFragment

        override fun buildFragment(): YFragment {
            val f = BuyLimitSuccessFragment()
            val extra = Bundle()
            extra.putParcelable("extra_limit_flow_state", this)
            f.arguments = extra
            return f
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(screenTitle)
            parcel.writeString(description)
            parcel.writeParcelable(productEntity, flags)
            // Booleans are written as 1 or 0 because this code uses writeInt and not a boolean
            // writer.
            parcel.writeInt(if(openPackagesInNewScreen) 1 else 0)
            parcel.writeInt(if(showPackagesButton) 1 else 0)
            parcel.writeInt(if(showProductButton) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SuccessState> {
                override fun createFromParcel(parcel: Parcel): SuccessState {
                    return SuccessState(parcel)
                }

                override fun newArray(size: Int): Array<SuccessState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Implements Parcelable directly rather than extending LimitFlowState, so it has no fragment
     * and no check. The defaults describe the idle case: not loading, no error, and an empty tag.
     */
    data class ServiceState(
            val isLoading: Boolean = false,
            val error: String? = null,
            val tag: String = ""
    ) : Parcelable {
        /**
         * error can be null. writeString writes a null marker for it, so readString returns null
         * here and not an empty string.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt() == 1,
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flag is written first because the Parcel constructor reads the int before the
            // two strings.
            parcel.writeInt(if(isLoading) 1 else 0)
            parcel.writeString(error)
            parcel.writeString(tag)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ServiceState> {
                override fun createFromParcel(parcel: Parcel): ServiceState {
                    return ServiceState(parcel)
                }

                override fun newArray(size: Int): Array<ServiceState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
