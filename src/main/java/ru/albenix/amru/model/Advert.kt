/*
 * Holds one car listing and builds every display string for it from its own string fields, using
 * Android resources through Context or the Registry string provider. Cupboard stores plain fields
 * as columns and skips those marked @Ignore, so prepareForSave packs those nested objects into the
 * savingData JSON before a save, and restoreSerialized unpacks them after a load and clears it.
 * The text builders share the same fields and often call each other: getFullInformation, for
 * example, joins the name, year and mileage, engine, drive and owners parts, dropping empty ones.
 */
package ru.albenix.amru.model

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import nl.qbusict.cupboard.annotation.Ignore

import ru.am.components.models.Identifiable
import ru.albenix.amru.R
import ru.albenix.amru.model.advert.AdvertBadges
import ru.albenix.amru.model.advertOptions.AdvertOptions
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.utils.AndroidUtils
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.Dates

/**
 * Serves as a Gson payload, a Cupboard row and a Serializable object, and exposes id as the
 * identifier for both interfaces.
 */
open class Advert : Serializable, Identifiable, AdvertIdentifiable {

    // Cupboard keeps the row key in _id; it is exposed as favoriteId
    @SerializedName("favoriteId")
    private var _id: Long? = null
    /**
     * Both accessors go through _id, so the JSON key "favoriteId" and the Cupboard row key always
     * hold the same value.
     */
    var favoriteId: Long?
        get() = _id
        set(id) {
            _id = id
        }
    var actualizationDate: String? = null
    @Ignore var badges: AdvertBadges? = null
    var brandId: String? = null
    var certificateId: Long? = null
    var colorEffect: String? = null
    var isCreditable: Boolean = false
    private var condition: String? = null
    var isChatEnabled: Boolean = false
    var isAllowBuyAnonymous: Boolean = false
    @Ignore var contacts: Contact? = null
    var modelId: String? = null
    var modification: String? = null
    var generationId: String? = null
    var siteUserId: String? = null
    /**
     * Holds "1" for a new car; isNew accepts no other value.
     */
    var new: String? = null
    var savingData: String? = null
    var has3d: Boolean = false
    var status: String? = null
    @Ignore var statusInfoList: ArrayList<StatusInfo>? = null
    var isCrashed: Boolean = false
    var statusId: String? = null
    var isVinChecked: Boolean = false
    var link: String? = null
    var seller: String? = null
    var lat: Float = 0.toFloat()
    var lng: Float = 0.toFloat()
    var owners: String? = null
    var up: Boolean = false
    override var youlaId: String? = null
    var userAdvertId: String? = null
    /**
     * Not persisted, so it resets to 0 after a load.
     */
    @Ignore var photoPosition: Int = 0
    var views: String? = null
    var todayViews: String? = null
    var vip: Boolean = false

    /**
     * The setter rewrites the description of each service whose id is 2 with a localized string
     * before storing the list. It changes the passed objects in place, and a null list is stored
     * unchanged.
     */
    @Ignore
    var services: ArrayList<Service>? = null
        set(value) {
            if (value != null) {
                for (service in value) {
                    if (service.id == 2) {
                        service.description = Registry.registry().stringProvider.getString(R.string.vas_packages_service_fixed_description)
                    }
                }
            }
            field = value
        }

    override var id: String = ""
    var isCustom: Boolean = true
    var isActive: Boolean = true
    var brand: String? = null
    var model: String? = null
    var pseudoModel: String? = null
    var city: String? = null
    var colorCode: String? = null
    var color: String? = null
    var generation: String? = null
    var bodyType: String? = null
    var driveType: String? = null
    var engineType: String? = null
    var engineVol: String? = null
    var enginePower: String? = null
    var transmission: String? = null
    var mileage: String? = null
    var year: String? = null
    @Ignore var prices: PriceUnit? = null
    var commentsEnabled: Boolean = false
    var kladdrId: String? = null
    var vincode: String? = null
    @Ignore var photos: ArrayList<PhotoCar>? = null

    /**
     * Sets the same defaults as the field initializers: empty id, customs cleared, active.
     */
    constructor() {
        id = ""
        isCustom = true
        isActive = true
    }

    /**
     * Builds a local advert from the options of the advert form. Body type, drive type and
     * transmission become "" when missing, while the other text fields stay null; every text
     * helper treats both as empty.
     */
    constructor(advertOptions: AdvertOptions) {
        id = ""
        isCustom = true
        isActive = true
        brand = advertOptions.brand?.name
        advertOptions.concreteModel?.let {
            model = it.model?.name
            pseudoModel = it.concretePseudoModel?.name
        }
        city = advertOptions.region?.name
        colorCode = advertOptions.colorVal?.hex
        color = advertOptions.colorVal?.name
        generation = advertOptions.modification?.generationTitle
        bodyType = advertOptions.bodyType?.name ?: ""
        driveType = advertOptions.driveType?.name ?: ""
        engineType = advertOptions.engineType?.name
        engineVol = advertOptions.engineVolume
        enginePower = advertOptions.enginePower
        transmission = advertOptions.gearType?.name ?: ""
        mileage = advertOptions.mileage
        year = advertOptions.year
        prices = PriceUnit(advertOptions.price)
        // Overrides the default true set just above.
        isCustom = advertOptions.isCustomsCleared
        commentsEnabled = advertOptions.isCommentsEnabled
        kladdrId = advertOptions.region.id
        vincode = advertOptions.vinCode

        // Each option photo becomes a PhotoCar that carries only its display path, with empty
        // strings in the other fields.
        photos = ArrayList()
        val photoList = photos
        for (photo in advertOptions.photoList) {
            photoList!!.add(PhotoCar("", photo.getPathForShowing(), "", "", "", ""))
        }
    }

    override val advertId get() = id

    fun isSellerIndividual(): Boolean {
        return "individual" == seller
    }

    fun isSellerAutoSalon(): Boolean {
        return SELLER_AUTO_SALON == seller
    }

    fun isStatusSold(): Boolean {
        return ADVERT_STATUS_SOLD == status
    }

    fun isCertified(): Boolean {
        return certificateId != null
    }

    fun isCarPriceCertified(): Boolean {
        // Only certificate id 28 counts as a car-price certificate; any non-null id still counts
        // for isCertified.
        return certificateId != null && CAR_PRICE_ID == certificateId
    }

    /**
     * Milliseconds that Dates.getMilliseconds parses from actualizationDate.
     */
    val dateMs get() = Dates.getMilliseconds(actualizationDate)

    fun isPublished() = ADVERT_PUBLISHED == statusId

    /**
     * True only when some status entry has faultId "53"; a null or empty list gives false.
     */
    fun needToPay(): Boolean {
        return statusInfoList?.isNotEmpty() == true && statusInfoList?.any { it.faultId == ADVERT_STATUS_PAY_TO_PUBLISH } == true
    }

    fun isNew(): Boolean {
        return null != new && "1" == new
    }

    /**
     * Formats the volume through the engine_vol resource and appends the engine type after ", ".
     */
    fun engineVolAndType(): String {
        return Registry.registry().stringProvider.getString(R.string.engine_vol, engineVol) + ", " + engineType
    }

    /**
     * Falls back to "-" only when the mileage or new-state text comes out empty.
     */
    fun serpMileage(context: Context): CharSequence {
        val mileage = getMileageOrNew(context)
        return if (TextUtils.isEmpty(mileage)) MILEAGE_EMPTY else mileage
    }

    /**
     * A new car shows the green new-state label instead of its mileage.
     */
    private fun getMileageOrNew(context: Context): CharSequence {
        val stringCorrect = mileageWithUnit
        return if (isNew()) getStateNew(context) else stringCorrect
    }

    /**
     * An empty mileage becomes "—" before the unit resource formats it; otherwise the value goes
     * through Convert.splitWithSpace first.
     */
    val mileageWithUnit: String
        get() {
            val mileageValue = if (TextUtils.isEmpty(mileage)) "—" else Convert.splitWithSpace(mileage)
            return Registry.registry().stringProvider.getString(R.string.mileage_unit, mileageValue)
        }

    /**
     * A crashed car gets its condition text in red; otherwise the text has no span.
     */
    fun getCondition(): CharSequence {
        return if (isCrashed) stateCrashed else createConditionSpan()
    }

    fun getEnginePowerWithUnit(): String? {
        return enginePower?.let {
            Registry.registry().stringProvider.getString(R.string.engine_power, it)
        }
    }

    private fun getStateNew(context: Context): CharSequence {
        val span = SpannableStringBuilder(context.getString(R.string.state_new))
        span.setSpan(ForegroundColorSpan(AndroidUtils.color(context, R.color.green)), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * Builds a fresh span on each read, so coloring it never changes a span that is already shown.
     */
    private val stateCrashed: CharSequence
        get() {
            val span = createConditionSpan()
            span.setSpan(ForegroundColorSpan(AndroidUtils.color(R.color.red)), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return span
        }

    /**
     * A null condition gives an empty builder; otherwise the first letter is capitalized.
     */
    private fun createConditionSpan(): SpannableStringBuilder {
        val value = condition?.capitalize() ?: ""
        return SpannableStringBuilder(value)
    }

    /**
     * Joins type, volume with its unit and power with its unit, skipping empty parts. Example:
     * "petrol", "2.0", "150" give "Petrol, 2.0 <vol unit>, 150 <power unit>" once
     * Convert.capitalize has run.
     */
    fun getEngineFullName(context: Context): String {
        val result = StringBuilder()
        if (!engineType.isNullOrEmpty()) {
            if (result.isNotEmpty()) result.append(", ")
            result.append(engineType)
        }
        if (!engineVol.isNullOrEmpty()) {
            if (result.isNotEmpty()) result.append(", ")
            result.append(engineVol)
            result.append(" ")
            result.append(context.getString(R.string.engine_vol_unit))
        }
        if (!enginePower.isNullOrEmpty()) {
            if (result.isNotEmpty()) result.append(", ")
            result.append(enginePower)
            result.append(" ")
            result.append(context.getString(R.string.engine_power_unit))
        }
        return Convert.capitalize(result.toString())
    }

    /**
     * Order is color, body type, engine text, transmission, joined by ", " with empty parts
     * skipped; the builder is returned still mutable.
     */
    fun getCarDescription(context: Context): StringBuilder {
        val carDescription = StringBuilder()
        val engineFullName = getEngineFullName(context)
        if (!TextUtils.isEmpty(color)) {
            carDescription.append(Convert.capitalize(color))
        }
        if (!TextUtils.isEmpty(bodyType)) {
            if (carDescription.isNotEmpty()) {
                carDescription.append(", ")
            }
            carDescription.append(bodyType)
        }
        if (!TextUtils.isEmpty(engineFullName)) {
            if (carDescription.isNotEmpty()) {
                carDescription.append(", ")
            }
            carDescription.append(engineFullName)
        }
        if (!TextUtils.isEmpty(transmission)) {
            if (carDescription.isNotEmpty()) carDescription.append(", ")
            carDescription.append(transmission)
        }
        return carDescription
    }

    /**
     * Returns text only when both year and mileage are set; if either is missing the result is "".
     */
    fun getYearAndMileage(): CharSequence {
        return if (!mileage.isNullOrEmpty() && !year.isNullOrEmpty()) {
            (Registry.registry().stringProvider.getString(R.string.year_unit, year) + ", "
                    + Registry.registry().stringProvider.getString(R.string.mileage_unit, Convert.splitWithSpace(mileage)))
        } else ""
    }

    /**
     * Year is optional. The mileage part is joined with TextUtils.concat so the green new-state
     * span is kept.
     */
    fun getYearAndMileageInfo(context: Context): CharSequence {
        val mileage = getMileageOrNew(context)
        var result: CharSequence = if (!TextUtils.isEmpty(year)) context.getString(R.string.year_unit, year) else ""
        if (!TextUtils.isEmpty(mileage)) {
            if (result.isNotEmpty()) {
                result = result.toString() + ", "
            }
            result = TextUtils.concat(result, mileage)
        }
        return result
    }

    /**
     * SpannableStringBuilder.append returns the same builder, so the reassignments keep one
     * builder that grows in order: generation, crashed state, customs notice.
     */
    fun generationAndState(): CharSequence {
        var state: CharSequence = ""
        var result = SpannableStringBuilder("")
        if (!TextUtils.isEmpty(generation)) {
            result = result.append(generation)
        }
        if (isCrashed) {
            state = stateCrashed
        }
        // Empty unless the car is crashed and has a condition text.
        if (!TextUtils.isEmpty(state)) {
            if (result.isNotEmpty()) result = result.append(", ")
            result = result.append(state)
        }
        // Customs not cleared adds a notice in the primary text color with a medium sans-serif
        // typeface.
        if (!isCustom) {
            val notClearedCustomsSpan = SpannableStringBuilder(AndroidUtils.string(R.string.customs_not_cleared))
            notClearedCustomsSpan.setSpan(
                    ForegroundColorSpan(AndroidUtils.color(R.color.t_primary)),
                    0,
                    notClearedCustomsSpan.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            notClearedCustomsSpan.setSpan(
                    TypefaceSpan("sans-serif-medium"),
                    0,
                    notClearedCustomsSpan.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (result.isNotEmpty()) {
                result = result.append(", ")
            }
            result = result.append(notClearedCustomsSpan)
        }
        return result
    }

    /**
     * Color and effect joined by a space, for example "white" and "metallic" give "White
     * metallic".
     */
    val fullColorName: String
        get() {
            val result = StringBuilder()
            if (!color.isNullOrEmpty()) {
                result.append(color)
            }
            if (!colorEffect.isNullOrEmpty()) {
                if (result.isNotEmpty()) result.append(" ")
                result.append(colorEffect)
            }
            return Convert.capitalize(result.toString())
        }

    /**
     * Trimming with it <= ' ' strips spaces and control characters at both ends.
     */
    val fullCarName: String
        get() {
            val result = StringBuilder(brandAndModel)
            if (!pseudoModel.isNullOrEmpty()) {
                if (result.isNotEmpty()) result.append(" ")
                result.append(pseudoModel)
            }
            return result.toString().trim { it <= ' ' }
        }

    val brandAndModel: String
        get() {
            val result = StringBuilder()
            if (!brand.isNullOrEmpty()) {
                result.append(brand)
            }
            if (!model.isNullOrEmpty()) {
                if (result.isNotEmpty()) result.append(" ")
                result.append(model)
            }
            return result.toString().trim { it <= ' ' }
        }

    fun getCarNameAndGeneration(): String {
        // Only the brackets are removed: "II [restyling]" becomes "II restyling".
        val generationString = generation?.run {
            replace("[", "")
                    .replace("]", "")
        }
        return listOf(fullCarName, generationString)
                .filter { it.isNullOrEmpty().not() }
                .joinToString(separator = ", ")
    }

    /**
     * Order is volume, transmission, power; missing parts are skipped.
     */
    private fun getEngineInfoCompact(): String {
        val engineInfoList = mutableListOf<String>()
        if (!engineVol.isNullOrEmpty()) {
            engineInfoList.add(Registry.registry().stringProvider.getString(R.string.engine_vol, engineVol))
        }
        if (!transmission.isNullOrEmpty()) {
            engineInfoList.add(transmission!!)
        }
        if (!enginePower.isNullOrEmpty()) {
            engineInfoList.add(Registry.registry().stringProvider.getString(R.string.engine_power, enginePower))
        }
        return engineInfoList.joinToString(separator = ", ")
    }

    /**
     * A modification such as "2.0 AT (150 hp)" becomes "2.0 AT, 150 hp". Without one, the compact
     * engine info takes its place, and the engine type is appended after either.
     */
    private fun getModificationOrFullEngineInfo(): String {
        val carInfo = mutableListOf<String>()
        if (!modification.isNullOrEmpty()) {
            carInfo.add(modification!!.replace(" (", ", ")
                    .replace(")", ""))
        } else {
            carInfo.add(getEngineInfoCompact())
        }
        if (!engineType.isNullOrEmpty()) {
            carInfo.add(engineType!!)
        }
        return carInfo.joinToString(separator = ", ")
    }

    /**
     * Null or empty entries are dropped before joining.
     */
    private fun getYearAndMileageCompact(context: Context): String {
        val yearAndMileageArray = arrayOf(year, getMileageOrNew(context).toString())
        return yearAndMileageArray.filter { it.isNullOrEmpty().not() }
                .joinToString(separator = ", ")
    }

    /**
     * Parts come in order: name and generation, year and mileage, engine, drive type, owners.
     * Empty parts are dropped at the end.
     */
    fun getFullInformation(context: Context): String {
        val carInfo = mutableListOf(getCarNameAndGeneration(),
                getYearAndMileageCompact(context),
                getModificationOrFullEngineInfo())
        if (!driveType.isNullOrEmpty()) {
            carInfo.add(Registry.registry().stringProvider.getString(R.string.full_drive_type, driveType))
        }
        carInfo.add(getOwnersCount())
        return carInfo.filter { it.isNotEmpty() }.joinToString(separator = ", ")
    }

    fun getCarNameAndGenerationAndYear(): String {
        return listOf(getCarNameAndGeneration(), year)
                .filter { it.isNullOrEmpty().not() }
                .joinToString(separator = ", ")
    }

    /**
     * Same parts as getFullInformation after the name, minus the year; the mileage part may be the
     * new-state label.
     */
    fun getInfoWithoutNameGenerationYear(context: Context): String {
        val carInfo = mutableListOf<CharSequence>(getMileageOrNew(context),
                getModificationOrFullEngineInfo())
        if (!driveType.isNullOrEmpty()) {
            carInfo.add(Registry.registry().stringProvider.getString(R.string.full_drive_type, driveType))
        }
        carInfo.add(getOwnersCount())
        return carInfo.filter { it.isNotEmpty() }.joinToString(separator = ", ")
    }

    fun prepareForSave(gson: Gson) {
        savingData = gson.toJson(SavingData(photos, contacts, prices, services, statusInfoList, badges))
    }

    fun restoreSerialized(gson: Gson) {
        val savingData = gson.fromJson(savingData, SavingData::class.java)

        photos = savingData.photos
        contacts = savingData.contacts
        prices = savingData.prices
        services = savingData.services
        statusInfoList = savingData.statusInfo
        badges = savingData.badges

        this.savingData = null
    }

    /**
     * An auto salon is identified by its sale point from contacts; other sellers by siteUserId.
     */
    val sellerId get() = if (isSellerAutoSalon()) contacts?.salePointId else siteUserId

    /**
     * owners must be null or numeric, since toInt throws on other text. A count of zero or less
     * gives "".
     */
    fun getOwnersCount(): String {
        val countOfOwners = owners?.toInt() ?: 0
        return if (countOfOwners > 0) Registry.registry().stringProvider.getPlural(R.plurals.owners_count, countOfOwners, countOfOwners) else ""
    }

    /**
     * For example, a full name of "Brand Model" and year "2015" give "Brand Model, 2015"; an empty
     * part is dropped.
     */
    val fullCarNameAndYear: String
        get() {
            return listOf(fullCarName, year)
                    .filter { it.isNullOrEmpty().not() }
                    .joinToString(separator = ", ")
        }

    /**
     * Gson container for the fields that are not stored as columns; statusInfo maps
     * statusInfoList.
     */
    private class SavingData(
            var photos: ArrayList<PhotoCar>?,
            var contacts: Contact?,
            var prices: PriceUnit?,
            var services: ArrayList<Service>?,
            var statusInfo: ArrayList<StatusInfo>?,
            var badges: AdvertBadges?
    )

    /**
     * Status constants are compared with statusId, except ADVERT_STATUS_SOLD, which is compared
     * with status. Seller constants are compared with seller.
     */
    companion object {
        const val SELLER_INDIVIDUAL = "individual"
        private const val SELLER_AUTO_SALON = "autosalon"
        const val ADVERT_PUBLISHED = "1"
        const val ADVERT_EXPIRED_OR_PAUSED = "6"
        const val ADVERT_STATUS_SOLD = "sold"
        const val ADVERT_STATUS_PAUSED = "8"
        const val ADVERT_BLOCKED = "0"
        private const val MILEAGE_EMPTY = "-"
        const val ADVERT_STATUS_PAY_TO_PUBLISH = "53"
        const val CAR_PRICE_ID = 28L
    }
}
