/*
 * AdvertParameters turns an AdvertOptions form into a Serializable object whose field names,
 * through @SerializedName, become the keys of an advert payload. The constructor copies ids and
 * strings from the options and turns flags into "1"/"0" or "1"/null strings. The nested Phone
 * holds the contact number and comment, and Props holds equipment choices. The getters decode
 * those strings back into booleans and nullable values. attachPhotos() joins mediaUrl with the
 * stored photo paths and needs check and externalId to be set first.
 */
package ru.albenix.amru.model.advert

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.TreeMap
import ru.am.kutils.associateIndexedTo
import ru.am.kutils.getField
import ru.albenix.amru.model.AttachPhoto
import ru.albenix.amru.model.Item
import ru.albenix.amru.model.Modification
import ru.albenix.amru.model.advertOptions.AdvertOptions
import ru.albenix.amru.utils.notEmptyStringOrNull

class AdvertParameters(advertOptions: AdvertOptions, private val userid: String? = null) : Serializable {

    val brandId = advertOptions.brand.id
    val modelId: String = advertOptions.concreteModel.modelId
    @SerializedName("pseudoModel")
    var pseudoModelId = advertOptions.concreteModel.pseudoModelId
    val year: String = advertOptions.year
    @SerializedName("bodyType")
    val bodyId = advertOptions.bodyType.id
    val doorsNum: String = advertOptions.doorsNum
    @SerializedName("modification")
    var modificationId =
        if (!Modification.isModificationThatForgot(advertOptions.modification)) advertOptions.modification.modificationId else null
    @SerializedName("generation")
    var generationId: String? = null
        private set
    @SerializedName("engineType")
    val engineTypeId = advertOptions.engineType.id
    @SerializedName("volume")
    val engineVolume: String = advertOptions.engineVolume
    @SerializedName("power")
    val enginePower: String = advertOptions.enginePower
    @SerializedName("driveType")
    val driveTypeId = advertOptions.driveType.id
    @SerializedName("transmission")
    val gearTypeId = advertOptions.gearType.id
    @SerializedName("wheelType")
    val wheelTypeId = advertOptions.wheelVal.id
    @SerializedName("carState")
    val carStateId = advertOptions.carStateVal.id
    @SerializedName("color")
    val colorId = advertOptions.colorVal.id
    /**
     * Kept as given. getMileage() turns both "" and "0" into null.
     */
    private var milage = advertOptions.mileage
    @SerializedName("owner")
    val ownerId = advertOptions.ptsVal.id
    @SerializedName("region")
    val regionId = advertOptions.region?.id
    /**
     * Coordinates are stored as strings. lat, lng and inspectionPlace stay null when the options
     * have no coord.
     */
    private val lat = advertOptions.coord?.lat?.toString()
    private val lng = advertOptions.coord?.lng?.toString()
    @SerializedName("showPlace")
    val inspectionPlace = advertOptions.coord?.address?.toString()
    val price: String = advertOptions.price
    /**
     * Typed Any: init stores an index-keyed TreeMap of paths, while getPhotosPathValue reads the
     * field only as an ArrayList of paths.
     */
    private val photos: Any
    private val phone = Phone(advertOptions.phoneContact, advertOptions.comment)
    /**
     * warranty and custom are always "1" or "0". Their getters treat any value other than null and
     * "0" as true.
     */
    private var warranty = if(advertOptions.isOnGuarantee) "1" else "0"
    private var custom = if(advertOptions.isCustomsCleared) "1" else "0"
    var externalId: String? = if(advertOptions.isEditedAdvert) advertOptions.externalId else null
    private val siteUserId = userid
    /**
     * Holds Boolean.toString, so "true" or "false". For that reason isCommentsEnabled() rejects
     * "false" as well as "0".
     */
    private var commentsEnabled: String? = advertOptions.isCommentsEnabled.toString()
    private var vincode: String? = advertOptions.vinCode.notEmptyStringOrNull()
    var seatsNum: String? = advertOptions.seatsNum.notEmptyStringOrNull()
    @SerializedName("more")
    var carDescription: String? = advertOptions.description.notEmptyStringOrNull()
    var contact: String? = advertOptions.contactPerson.notEmptyStringOrNull()
    @SerializedName("effect")
    var effectId: String? = advertOptions.effectVal?.id
    /**
     * These flags are "1" or null rather than "0". With Gson's default settings, null fields are
     * left out of the JSON, so an unset flag is not sent at all.
     */
    private var noMilage: String? = if(advertOptions.isUnRunning) "1" else null
    private var haggle: String? = if(advertOptions.isHaggle) "1" else null
    private var aerography: String? = if(advertOptions.isAerography) "1" else null
    val props = Props(advertOptions)

    /**
     * attachPhotos() force-unwraps check and externalId. Both must be non-null whenever there are
     * photo paths and a valid media url.
     */
    var check: String? = null
        private set
    var userAdvertId: String? = null
        private set
    private var mediaUrl: String? = null
    private var email: String? = null

    private var attachPhotos: ArrayList<AttachPhoto>? = null

    init {
        // Photo paths keyed by their position in the list
        photos = advertOptions.photoList.map { it.externalPath.toString() }.associateIndexedTo(TreeMap())
    }

    /**
     * Returns the first number only. It gives null when the list is empty or that entry is an
     * empty string.
     */
    fun getPhoneContact(): String? {
        return phone?.phoneNumbers?.let {
            if(it.isEmpty() || it[0].isEmpty()) null else it[0]
        }
    }

    fun getComment(): String? {
        return phone?.comments?.let {
            if(it.isEmpty() || it[0].isEmpty()) null else it[0]
        }
    }

    // Builds photos from the media url prefix and the path list received from the server
    fun attachPhotos(): ArrayList<AttachPhoto> {
        // Returns the attachPhotos field when it is set. Otherwise it builds a new list from the
        // paths, and that list is not stored back into the field.
        var attach = attachPhotos
        if (attach == null) {
            val media = getMediaUrl()
            val photoPath = getPhotosPathValue()
            // Missing paths or a media url without "http" give an empty list, not null.
            if (photoPath == null || media == null) {
                attach = ArrayList()
            } else {
                attach = ArrayList(photoPath.size)
                photoPath.forEach {
                    attach.add(
                        AttachPhoto.Builder()
                            .setCheck(check!!).setExternalPath(media + it).setAdvertExternalId(externalId!!).build()
                    )
                }
            }
        }
        return attach!!
    }

    private fun getPhotosPathValue(): ArrayList<String>? {
        return (photos as? ArrayList<String>)?.takeIf { it.isNotEmpty() }
    }

    private fun getMediaUrl(): String? {
        return mediaUrl?.takeIf { it.isNotEmpty() }?.takeIf { it.contains("http") || it.contains("HTTP") }
    }

    fun isHaggle(): Boolean {
        return haggle == "1"
    }

    fun isAerography(): Boolean {
        return aerography != null && aerography != "0"
    }

    fun isCustomsCleared(): Boolean {
        return custom != null && custom != "0"
    }

    fun isOnGuarantee(): Boolean {
        return warranty != null && warranty != "0"
    }

    fun isUnRunning(): Boolean {
        return noMilage != null && noMilage != "0"
    }

    fun isCommentsEnabled(): Boolean {
        return commentsEnabled != null && commentsEnabled != "0" && commentsEnabled != "false"
    }

    fun getMileage(): String? {
        // Example: milage "0" gives null, and "120000" is returned as is.
        return if (milage.isNullOrEmpty() || milage == "0") null else milage
    }

    fun getVinCode(): String? {
        return if (vincode.isNullOrEmpty()) null else vincode
    }

    /**
     * Each list holds at most one entry. An entry is added only when the constructor argument is
     * non-null and non-empty.
     */
    private inner class Phone(phone: String?, comment: String?) : Serializable {

        @SerializedName("phone-number")
        val phoneNumbers: MutableList<String> = arrayListOf()
        val comments: MutableList<String> = arrayListOf()

        init {
            if(!phone.isNullOrEmpty()){
                phoneNumbers.add(phone!!)
            }
            if(!comment.isNullOrEmpty()){
                comments.add(comment!!)
            }
        }
    }

    /**
     * Props has two ways to be built. The no-arg constructor leaves every option null, and the
     * AdvertOptions constructor fills the options from the form. isCruisControl is computed once,
     * at the end of whichever constructor runs.
     */
    class Props : Serializable {

        private val isCruisControl: Boolean

        @SerializedName("airbagType")
        var airbagTypeIds: ArrayList<String>? = null
        @SerializedName("driverSeatAdjusting")
        var driverSeatAdjustingIds: ArrayList<String>? = null
        @SerializedName("passengerSeatAdjusting")
        var passengerSeatAdjustingIds: ArrayList<String>? = null
        @SerializedName("propCaraudioFormat")
        var propCarAudioFormatIds: ArrayList<String>? = null
        @SerializedName("propCaraudioMedia")
        var propCarAudioMediaIds: ArrayList<String>? = null

        private var powerstreering: String? = null
        private var electricWindow: String? = null
        private var heatSeat: String? = null
        private var lightType: String? = null
        private var salon: String? = null
        private var wheelAdjust: String? = null
        private var panoramicRoof: String? = null
        private var leatherWheel: String? = null
        private var lampWasher: String? = null
        private var handsfree: String? = null
        private var gps: String? = null
        private var foglight: String? = null
        private var electricMirror: String? = null
        private var computer: String? = null
        private var sunRoof: String? = null
        private var airCondition: String? = null
        private var climateId: String? = null
        private var climate: String? = null
        private var isgas: String? = null
        private var alarm: String? = null
        private var bodykit: String? = null
        private var tintedglass: String? = null
        private var towhitch: String? = null
        private var abs: String? = null
        private var esp: String? = null
        private var tcs: String? = null
        private var eba: String? = null
        private var eds: String? = null
        private var ebd: String? = null
        private var cruiseControl: String? = null
        private var advertWinterTires: String? = null
        private var lowmeltDisk: String? = null
        private var stndrtOptWheelHeater: String? = null
        private var stndrtOptAdaptRoadConditionSystem: String? = null
        private var rainSensor: String? = null
        private var lightSensor: String? = null
        private var heatMirror: String? = null
        private var parkSensor: String? = null
        private var centralLock: String? = null
        private var immobiliser: String? = null

        /**
         * cruiseControl is still null here, so isCruisControl starts out false.
         */
        constructor(){
            isCruisControl = mapToBoolean(cruiseControl)
        }

        constructor(advertOptions: AdvertOptions) {

            // mapToIds returns null for a null or empty selection, so an empty choice is left as
            // null rather than set to an empty list.
            airbagTypeIds = mapToIds(advertOptions.airbags)
            driverSeatAdjustingIds = mapToIds(advertOptions.driverSeatAdjusting)
            passengerSeatAdjustingIds = mapToIds(advertOptions.passengerSeatAdjusting)
            propCarAudioFormatIds = mapToIds(advertOptions.propCarAudioFormat)
            propCarAudioMediaIds = mapToIds(advertOptions.propCarAudioMedia)

            powerstreering = advertOptions.powerStreering?.id
            electricWindow = advertOptions.electricWindow?.id
            heatSeat = advertOptions.heatSeatVal?.id
            lightType = advertOptions.lightType?.id
            salon = advertOptions.salonVal?.id
            wheelAdjust = advertOptions.wheelAdjust?.id

            panoramicRoof = if(advertOptions.isPanoramicRoof) "1" else null
            leatherWheel = if(advertOptions.isLeatherWheel) "1" else null
            lampWasher = if(advertOptions.isLampWasher) "1" else null
            handsfree = if(advertOptions.isHandsFree) "1" else null
            gps = if(advertOptions.isGps) "1" else null
            foglight = if(advertOptions.isFogLight) "1" else null
            electricMirror = if(advertOptions.isElectricMirror) "1" else null
            computer = if(advertOptions.isComputer) "1" else null
            // The sun roof uses "3" where other flags use "1". isSunRoof() checks for "3" to
            // match.
            sunRoof = if(advertOptions.isSunRoof) "3" else null

            // The id "airCondition" only sets the airCondition flag, and any other id is stored in
            // climate. The climateId field is not touched here.
            advertOptions.climate?.let {
                val climateId = it.id
                if(climateId == "airCondition"){
                    airCondition = "1"
                }else{
                    climate = climateId
                }
            }

            // Each selected option sets the field of the same name to "1"
            listOf(
                advertOptions.assistants, advertOptions.sensors, advertOptions.exterior,
                advertOptions.heating, advertOptions.securitySystems, advertOptions.others, advertOptions.activeSafety)
                .filterNotNull().onEach {
                    // component1() of each entry gives a field name. When getField returns null
                    // for that name, the ?. skips the entry.
                    it.onEach {items ->
                        getField(items.component1())?.forceSet("1")
                    }
                }

            // This must come after the loop above, because that loop is what may set cruiseControl
            // to "1".
            isCruisControl = mapToBoolean(cruiseControl)
        }

        fun isSunRoof(): Boolean {
            return sunRoof == "3"
        }

        fun isComputer(): Boolean {
            return mapToBoolean(computer)
        }

        fun isLeatherWheel(): Boolean {
            return mapToBoolean(leatherWheel)
        }

        fun isPanoramicRoof(): Boolean {
            return mapToBoolean(panoramicRoof)
        }

        fun isLampWasher(): Boolean {
            return mapToBoolean(lampWasher)
        }

        fun isFogLight(): Boolean {
            return mapToBoolean(foglight)
        }

        fun isGps(): Boolean {
            return mapToBoolean(gps)
        }

        fun isHandsFree(): Boolean {
            return mapToBoolean(handsfree)
        }

        fun isElectricMirror(): Boolean {
            return mapToBoolean(electricMirror)
        }

        fun getWheelAdjustId(): String? {
            return wheelAdjust.notEmptyStringOrNull()
        }

        fun getSalonId(): String? {
            return salon.notEmptyStringOrNull()
        }

        fun getElectricWindowId(): String? {
            return electricWindow.notEmptyStringOrNull()
        }

        fun getHeatSeatId(): String? {
            return heatSeat.notEmptyStringOrNull()
        }

        fun getLightTypeId(): String? {
            return lightType.notEmptyStringOrNull()
        }

        fun getPowerStreeringId(): String? {
            return powerstreering.notEmptyStringOrNull()
        }

        fun isCruisControl(): Boolean {
            return isCruisControl
        }

        fun setClimateId(climateId: String?){
            this.climateId = climateId
        }

        /**
         * Example: with climateId null, airCondition null and climate "auto", the result is
         * "auto". After setClimateId("x") the result is "x".
         */
        fun getClimateId(): String? {
            // An id given to setClimateId comes first. Otherwise the airCondition flag wins over a
            // stored climate id.
            climateId?.let { return it }
            if(mapToBoolean(airCondition))return "airCondition"
            climate?.let { return it }
            return null
        }

        // Reads the like-named field by reflection and treats "1" as true
        fun obtainFieldAsBoolean(key: String): Boolean{
            // The field is made accessible only for the read, and its previous accessibility flag
            // is restored afterwards. A value that is not a String becomes null through the as?
            // cast and reads as false.
            val fieldValue = getField(key)?.field?.let {
                val accessible = it.isAccessible
                it.isAccessible = true
                val value = it.get(this)
                it.isAccessible = accessible
                value
            } as? String
            if(fieldValue == null) return false
            return mapToBoolean(fieldValue)
        }

        private fun mapToBoolean(fieldVal: String?): Boolean {
            return fieldVal == "1"
        }

        private fun mapToIds(items: List<Item>?): ArrayList<String>? {
            // Example: items with ids "a" and "b" give ["a", "b"]. An empty or null list gives
            // null.
            return items?.takeIf { it.isNotEmpty() }?.let { list -> ArrayList(list.map { it.id }) }
        }
    }
}
