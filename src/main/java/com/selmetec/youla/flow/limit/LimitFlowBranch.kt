/*
 * Models the steps of buying ad-publishing limits as a Parcelable state machine with two branches:
 * one entered from a product that ran out of limits, one that picks a package by geo type and
 * category. The shared fields record progress: user, chosen package, payment method, the purchased
 * limit and the payment response. getState works out the current screen from which fields are set,
 * and goBack clears the most recent one and returns the screen before it. Callers must supply the
 * server response (setProductLimits or setLimitParameters) before asking for a state. They then
 * store the result of buyLimitsPackageWithBranchParams in createdLimitPackage and finish the flow
 * with setPaymentDone.
 */
package com.selmetec.youla.flow.limit

import android.os.Parcel
import android.os.Parcelable

import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.PaymentMethod
import com.selmetec.youla.models.entity.CategoryEntity
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.limit.GeoType
import com.selmetec.youla.models.limit.LimitPackage
import com.selmetec.youla.models.limit.LimitPackagesResponse
import com.selmetec.youla.models.limit.LimitParametersResponse
import com.selmetec.youla.models.limit.PaymentResponse
import com.selmetec.youla.models.limit.ProductLimit
import com.selmetec.youla.models.limit.ProductLimitsResponse
import com.selmetec.youla.network.LimitService

import io.reactivex.Single

import org.json.JSONArray
import org.json.JSONObject

/**
 * Flow may have two opportunity when user buy limit - from product and from packages
 * @see ProductBranch, PackageBranch
 */
sealed class LimitFlowBranch : Parcelable {
    /**
     * Only used for the phone number shown on the payment screen; when null, an empty phone is
     * passed instead.
     */
    var localUser: LocalUser? = null
    /**
     * Once set, the base getState moves to the payment-method screen; subclasses clear it on
     * goBack to return to the selection screen.
     */
    var chosenLimitPackage: LimitPackage? = null
    var paymentMethod: PaymentMethod? = null
    /**
     * The limit returned by the purchase call; while set and unpaid, getState returns
     * PaymentState, which requires paymentMethod to be non-null.
     */
    var createdLimitPackage: ProductLimit? = null

    /**
     * Non-null marks the flow as paid: the base getState and goBack then return null, so
     * subclasses can build the success state and refuse to step back.
     */
    protected var paymentResponse: PaymentResponse? = null

    /**
     * Builds analytics parameters for the purchase; with org.json, put with a null value removes
     * the key, so the package fields are left out while no package is chosen, and limit_id appears
     * only after a limit was created.
     */
    open fun getBuyParams(): JSONObject {
        return JSONObject().apply {
            put("category_id", getCategoryId())
            put("cost", chosenLimitPackage?.cost)
            put("cost_before_discount", chosenLimitPackage?.originalCost)
            put("discount", chosenLimitPackage?.discount)
            put("limits_count", chosenLimitPackage?.size)
            put("limit_geo", chosenLimitPackage?.geoType)
            createdLimitPackage?.run { put("limit_id", this.id) }
        }
    }

    /**
     * Undoes only the purchase step: it drops the created limit and returns to payment-method
     * choice with the package still chosen. A null result means the subclass must decide, either
     * because the flow is paid or because there is nothing here to undo.
     */
    open fun goBack(formatter: LimitStateFormatter): LimitFlowState? {
        if (paymentResponse != null) {
            return null
        }
        if (createdLimitPackage != null) {
            createdLimitPackage = null
            return paymentState(formatter)
        }
        return null
    }

    /**
     * The choose and setPackages methods throw by default; ProductBranch overrides chooseSingle
     * and chooseMultiply, and PackageBranch overrides chooseGeoType, chooseCategory and
     * setPackages.
     */
    open fun chooseSingle(): LimitFlowBranch {
        throw Exception("${javaClass.simpleName} not support chooseSingle")
    }

    open fun chooseMultiply(): LimitFlowBranch {
        throw Exception("${javaClass.simpleName} not support chooseMultiply")
    }

    open fun chooseGeoType(geoType: GeoType): LimitFlowBranch {
        throw Exception("${javaClass.simpleName} not support chooseGeoType")
    }

    open fun chooseCategory(category: CategoryEntity): LimitFlowBranch {
        throw Exception("${javaClass.simpleName} not support chooseCategory")
    }

    open fun setPackages(packages: LimitPackagesResponse): LimitFlowBranch {
        throw Exception("${javaClass.simpleName} not support setPackages")
    }

    /**
     * A null list yields an empty array; fold relies on JSONArray.put returning the same array, so
     * two packages give an array of two objects in list order.
     */
    fun mapLimitPackagesToParams(packages: List<LimitPackage>?): JSONArray {
        val paramList = packages.orEmpty()
                .map {
                    JSONObject().apply {
                        put("limit_geo", it.geoType)
                        put("limits_count", it.size)
                        put("cost", it.cost)
                        put("discount", it.discount)
                        put("cost_before_discount", it.originalCost)
                    }
                }
                .fold(JSONArray(), JSONArray::put)

        return paramList
    }

    abstract fun buyLimitsPackageWithBranchParams(limitService: LimitService): Single<ProductLimit>

    abstract fun getCategoryId(): String

    open fun sendShowAnalytics(initParams: JSONObject) {}

    /**
     * Order of precedence: paid returns null, a created limit gives the payment confirmation, and
     * a chosen package gives payment-method choice; otherwise it returns null and the subclass
     * builds its own selection screen.
     */
    open fun getState(formatter: LimitStateFormatter): LimitFlowState? {
        if (paymentResponse != null) {
            return null
        }

        createdLimitPackage?.let { limit ->
            val localUserPhone = localUser?.phone ?: ""

            return LimitFlowState.PaymentState(
                    formatter.pay,
                    localUserPhone,
                    limit,
                    paymentMethod!!)
        }

        chosenLimitPackage?.run {
            if (paymentMethod == null) {
                // Defaults to card, id 0, which matches the first option offered in paymentState.
                paymentMethod = PaymentMethod(0, formatter.card)
            }

            return paymentState(formatter)
        }

        return null
    }

    /**
     * Returns this so the call can be chained; after this, getState yields the subclass success
     * state.
     */
    fun setPaymentDone(paymentResponse: PaymentResponse): LimitFlowBranch =
            this.apply { this.paymentResponse = paymentResponse }

    /**
     * Branch entered from a product; setProductLimits must be called before chooseSingle,
     * chooseMultiply, buying or getState, since those dereference limits with !!.
     */
    class ProductBranch : LimitFlowBranch, Parcelable {

        private var limits: ProductLimitsResponse? = null
        lateinit var product: ProductEntity
        /**
         * False means the single-publication (excess) screen, true means the package list; it
         * picks which screen goBack and getState return.
         */
        private var selectFromList = false

        constructor()

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one side without
         * the other shifts every later field.
         */
        constructor(source: Parcel) : this() {
            localUser = source.readParcelable(LocalUser::class.java.classLoader)
            chosenLimitPackage = source.readParcelable(LimitPackage::class.java.classLoader)
            paymentMethod = source.readParcelable(PaymentMethod::class.java.classLoader)
            createdLimitPackage = source.readParcelable(ProductLimit::class.java.classLoader)
            paymentResponse = source.readParcelable(PaymentResponse::class.java.classLoader)
            product = source.readParcelable(ProductEntity::class.java.classLoader)
            limits = source.readParcelable(ProductLimitsResponse::class.java.classLoader)
            selectFromList = (source.readInt() == 1)
        }

        fun setProductLimits(productLimitsResponse: ProductLimitsResponse) {
            this.limits = productLimitsResponse
        }

        /**
         * Chooses the single-publication package directly, so the next getState jumps to
         * payment-method choice.
         */
        override fun chooseSingle(): LimitFlowBranch = this.apply {
            chosenLimitPackage = limits!!.single
            AnalyticsManager.limitLimitsOverPressPublish(singleParams())
        }

        /**
         * Only switches to the package list; the package itself is chosen later through
         * chosenLimitPackage.
         */
        override fun chooseMultiply(): LimitFlowBranch = this.apply {
            selectFromList = true
            AnalyticsManager.limitLimitsOverPressPack(multipleParams())
        }

        /**
         * Uses the product id carried in the limits response, not the product field.
         */
        override fun buyLimitsPackageWithBranchParams(limitService: LimitService): Single<ProductLimit> =
                limitService.buyLimitsPackage(limits!!.product.id, chosenLimitPackage!!.id)

        override fun getCategoryId(): String = product.category

        /**
         * Product-specific keys are added only on the single-publication path, not when a package
         * was taken from the list.
         */
        override fun getBuyParams(): JSONObject = super.getBuyParams().apply {
            if (!selectFromList) {
                put("subcategory_id", product.subcategory)
                put("product_id", product.id)
                put("city_id", product.location?.cityId)
            }
        }

        /**
         * Steps back in order: purchase (via base), then chosen package back to the screen it came
         * from, then list back to excess, else null. Example: list, then a chosen package; goBack
         * gives the list, again gives the excess screen, again gives null.
         */
        override fun goBack(formatter: LimitStateFormatter): LimitFlowState? {
            super.goBack(formatter)?.run { return this }

            // Needed because the base also returns null when paid; without this a paid flow could
            // clear its package and step back.
            if (paymentResponse != null) {
                return null
            }

            if (chosenLimitPackage != null) {
                paymentMethod = null
                chosenLimitPackage = null

                return if (selectFromList) {
                    listState(formatter)
                } else {
                    excessState(formatter)
                }
            }

            if (selectFromList) {
                selectFromList = false
                return excessState(formatter)
            }

            return null
        }

        /**
         * The base states come first, then success with the product, then list or excess; it
         * throws if limits were never set.
         */
        override fun getState(formatter: LimitStateFormatter): LimitFlowState? {
            super.getState(formatter)?.run { return this }

            paymentResponse?.run {
                // title and description come from the PaymentResponse receiver.
                return LimitFlowState.SuccessState(title, description, product, true, selectFromList, true)
            }

            if (limits != null) {
                return if (selectFromList) {
                    listState(formatter)
                } else {
                    excessState(formatter)
                }
            }

            throw IllegalArgumentException("Set ProductLimitsResponse before build state")
        }


        /**
         * Sends show events only for the selection screens, never once a package is chosen;
         * initParams is extended in place.
         */
        override fun sendShowAnalytics(initParams: JSONObject) {
            if (!selectFromList && chosenLimitPackage == null) {
                val params = singleParams()
                params.put("limit_geo", limits?.single?.geoType)
                AnalyticsManager.limitLimitsOverShow(params)
            }

            if (selectFromList && chosenLimitPackage == null) {
                initParams.put("limits_pack", mapLimitPackagesToParams(limits!!.multiple.packages))
                AnalyticsManager.limitPayShowPacks(initParams)
            }
        }

        // Для разовой публикации товара
        private fun singleParams(): JSONObject {
            // Starts from the single package's own analytics JSON and adds product identifiers.
            val jsonObject = limits!!.single.analyticsJson()
            jsonObject.put("product_id", product.id)
            jsonObject.put("category_id", product.category)
            jsonObject.put("subcategory_id", product.subcategory)
            jsonObject.put("city_id", product.location.cityId)
            return jsonObject
        }

        // Для списка пакетов у товара
        private fun multipleParams(): JSONObject {
            val jsonObject = JSONObject()
            jsonObject.put("product_id", product.id)
            jsonObject.put("category_id", product.category)
            jsonObject.put("subcategory_id", product.subcategory)
            jsonObject.put("city_id", product.location.cityId)
            // limit_geo is taken from the single package even for the list event.
            jsonObject.put("limit_geo", limits?.single?.geoType)
            return jsonObject
        }

        /**
         * Write order must match the parcel constructor; selectFromList is stored as 1 or 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(localUser, flags)
            dest.writeParcelable(chosenLimitPackage, flags)
            dest.writeParcelable(paymentMethod, flags)
            dest.writeParcelable(createdLimitPackage, flags)
            dest.writeParcelable(paymentResponse, flags)
            dest.writeParcelable(product, flags)
            dest.writeParcelable(limits, flags)
            dest.writeInt((if (selectFromList) 1 else 0))
        }

        override fun describeContents(): Int = 0

        /**
         * Shows the multiple-package section of the limits response.
         */
        private fun listState(formatter: LimitStateFormatter): LimitFlowState =
                LimitFlowState.LimitPackagesListState(limits!!.multiple)

        /**
         * Builds the excess screen from the limits response; the single and multiple texts go
         * through compatRubString, while the discount texts are passed unchanged.
         */
        private fun excessState(formatter: LimitStateFormatter): LimitFlowState =
                LimitFlowState.LimitExcessState(
                        formatter.adPublishingTitle,
                        limits!!.title,
                        limits!!.description,
                        limits!!.linkUrl,
                        formatter.compatRubString(limits!!.singleText),
                        limits!!.singleDiscountText,
                        formatter.compatRubString(limits!!.multipleText),
                        limits!!.multipleDiscountText,
                        limits!!.offerUrl)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductBranch> = object : Parcelable.Creator<ProductBranch> {
                override fun createFromParcel(source: Parcel): ProductBranch = ProductBranch(source)
                override fun newArray(size: Int): Array<ProductBranch?> = arrayOfNulls(size)
            }
        }


    }

    /**
     * Branch for buying packages directly: geo type, then category, then packages fetched via
     * getLimitPackagesInfoByParams and passed to setPackages, then a chosen package and the
     * purchase. setLimitParameters must come before getState.
     */
    class PackageBranch : LimitFlowBranch, Parcelable {

        var category: CategoryEntity? = null
            private set
        private var packages: LimitPackagesResponse? = null
        private var limitParameters: LimitParametersResponse? = null
        private var geoType: GeoType? = null
        /**
         * When true, going back from the package list ends the flow (null) instead of reopening
         * the category list.
         */
        private var hasSelectedLimit = false

        constructor()

        constructor(source: Parcel) : this() {
            localUser = source.readParcelable(LocalUser::class.java.classLoader)
            chosenLimitPackage = source.readParcelable(LimitPackage::class.java.classLoader)
            paymentMethod = source.readParcelable(PaymentMethod::class.java.classLoader)
            createdLimitPackage = source.readParcelable(ProductLimit::class.java.classLoader)
            paymentResponse = source.readParcelable(ProductLimit::class.java.classLoader)
            limitParameters = source.readParcelable(LimitParametersResponse::class.java.classLoader)
            geoType = source.readParcelable(GeoType::class.java.classLoader)
            category = source.readParcelable(CategoryEntity::class.java.classLoader)
            packages = source.readParcelable(LimitPackagesResponse::class.java.classLoader)
            hasSelectedLimit = (source.readInt() == 1)
        }

        /**
         * Unlike setPackages, accepts null to drop the current package list.
         */
        fun replacePackages(packages: LimitPackagesResponse?) {
            this.packages = packages
        }

        fun setLimitParameters(limitParameters: LimitParametersResponse) {
            this.limitParameters = limitParameters
        }

        fun setHasSelectedLimit(hasSelectedLimit: Boolean) {
            this.hasSelectedLimit = hasSelectedLimit
        }

        /**
         * Requires both category and geoType to be chosen; the !! throws otherwise.
         */
        fun getLimitPackagesInfoByParams(limitService: LimitService): Single<LimitPackagesResponse> {
            return limitService.getLimitPackagesInfoByParams(category!!.slug, geoType!!.id)
        }

        override fun chooseGeoType(geoType: GeoType): LimitFlowBranch =
            this.apply { this.geoType = geoType }

        override fun chooseCategory(category: CategoryEntity): LimitFlowBranch =
                this.apply { this.category = category }

        override fun setPackages(packages: LimitPackagesResponse): LimitFlowBranch =
                this.apply { this.packages = packages }

        /**
         * Needs category, geoType and a chosen package; any of them missing throws.
         */
        override fun buyLimitsPackageWithBranchParams(limitService: LimitService): Single<ProductLimit> =
                limitService.buyLimitsPackage(
                        category!!.slug,
                        geoType!!.id,
                        chosenLimitPackage!!.id)

        /**
         * Yields an empty id when no category is chosen yet.
         */
        override fun getCategoryId(): String = category?.id ?: ""

        /**
         * Each call clears one step, latest first: the purchase, then the chosen package (back to
         * the list, or null if no packages), then packages together with category (the category
         * list), then category (the geo list), then geoType. Example: geo, category and packages
         * set gives the category list, then the geo list, then null.
         */
        override fun goBack(formatter: LimitStateFormatter): LimitFlowState? {
            super.goBack(formatter)?.run { return this }

            if (paymentResponse != null) {
                return null
            }

            if (chosenLimitPackage != null) {
                paymentMethod = null
                chosenLimitPackage = null
                return packages?.run { LimitFlowState.LimitPackagesListState(this) }
            }

            if (packages != null) {
                chosenLimitPackage = null
                packages = null
                category = null

                // при уже выбранном лимите не возвращаемся к категориям, возвращаем null
                if (hasSelectedLimit) {
                    return null
                }

                return LimitFlowState.CategoryListState(
                        formatter.adPackages,
                        formatter.chooseCategory,
                        limitParameters!!.categories)
            }

            // Clearing category also clears geoType, so both this step and the next return the
            // geo-type list, and getState agrees because geoType is null.
            if (category != null) {
                category = null
                geoType = null

                return LimitFlowState.GeoTypesListState(
                        formatter.adPackages,
                        formatter.choosePublishRegion,
                        limitParameters!!.geoTypes)
            }

            if (geoType != null) {
                geoType = null

                return LimitFlowState.GeoTypesListState(
                        formatter.adPackages,
                        formatter.choosePublishRegion,
                        limitParameters!!.geoTypes)
            }

            return null
        }

        /**
         * After the base and success states, it walks geo type, then category, then packages. If
         * both geo type and category are chosen but no packages are set yet, it throws, so
         * packages must be stored before the next getState.
         */
        override fun getState(formatter: LimitStateFormatter): LimitFlowState? {
            super.getState(formatter)?.run { return this }

            paymentResponse?.run {
                // Success carries no product, unlike ProductBranch.
                return LimitFlowState.SuccessState(title, description, null, false, true, false)
            }

            if (limitParameters == null) {
                throw IllegalArgumentException("Set LimitParametersResponse before build state")
            }

            return when {
                geoType == null -> LimitFlowState.GeoTypesListState(
                        formatter.adPackages,
                        formatter.choosePublishRegion,
                        limitParameters!!.geoTypes)

                category == null -> LimitFlowState.CategoryListState(
                        formatter.adPackages,
                        formatter.chooseCategory,
                        limitParameters!!.categories)

                packages != null -> LimitFlowState.LimitPackagesListState(packages!!)

                else -> throw IllegalArgumentException("Ooooops! Where I'm!?")
            }
        }

        /**
         * Reports the package list only while it is shown and no package is chosen.
         */
        override fun sendShowAnalytics(initParams: JSONObject) {
            if (packages != null && chosenLimitPackage == null) {
                initParams.put("limits_pack", mapLimitPackagesToParams(packages!!.packages))
                AnalyticsManager.limitPayShowPacks(initParams)
            }
        }

        /**
         * Write order must match the parcel constructor; hasSelectedLimit is stored as 1 or 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(localUser, flags)
            dest.writeParcelable(chosenLimitPackage, flags)
            dest.writeParcelable(paymentMethod, flags)
            dest.writeParcelable(createdLimitPackage, flags)
            dest.writeParcelable(paymentResponse, flags)
            dest.writeParcelable(limitParameters, flags)
            dest.writeParcelable(geoType, flags)
            dest.writeParcelable(category, flags)
            dest.writeParcelable(packages, flags)
            dest.writeInt((if (hasSelectedLimit) 1 else 0))
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PackageBranch> =
                    object : Parcelable.Creator<PackageBranch> {
                        override fun createFromParcel(source: Parcel): PackageBranch =
                                PackageBranch(source)

                        override fun newArray(size: Int): Array<PackageBranch?> =
                                arrayOfNulls(size)
                    }
        }


    }

    /**
     * Builds the payment-method screen from the chosen package; it requires both
     * chosenLimitPackage and paymentMethod to be set, and offers card (id 0) and phone bill (id
     * 1), with the current method preselected.
     */
    protected fun paymentState(formatter: LimitStateFormatter): LimitFlowState =
            LimitFlowState.ChoosePaymentMethodState(
                    formatter.paymentTitle,
                    chosenLimitPackage!!.description,
                    formatter.compatRubString(chosenLimitPackage!!.subtitle),
                    "",
                    formatter.formatPackageSize(chosenLimitPackage!!.size),
                    formatter.formatCostWithDash(chosenLimitPackage!!.originalCost),
                    formatter.formatCalculatedDiscount(
                            chosenLimitPackage!!.originalCost, chosenLimitPackage!!.cost),
                    formatter.formatCostWithDash(chosenLimitPackage!!.cost),
                    listOf(
                            PaymentMethod(0, formatter.card),
                            PaymentMethod(1, formatter.phoneBill)),
                    paymentMethod!!,
                    formatter.formatPayText(chosenLimitPackage!!.cost))

}
