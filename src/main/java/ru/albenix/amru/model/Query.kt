/*
 * Builds the set of car search filters as a mutable, serializable value. setSearchOptions copies a
 * SearchOptions selection into the fields: selected items become id lists, fake brand ids become a
 * brand origin code, and on/off switches become the string "1". Any filter that is never set stays
 * null. setSeller picks either a concrete seller id or the dealers flag, never both.
 * toAlphaDealerRequestParams hands on only the region, brand and model filters.
 */
package ru.albenix.amru.model

import android.text.TextUtils
import ru.albenix.amru.net.clear.ServerApi
import java.io.Serializable

data class Query(
    var type: String? = null,
    var kladdr: ArrayList<String>? = null,
    var brandId: String? = null,
    var modelId: String? = null,
    var pseudoModelId: String? = null,
    var generationId: String? = null,
    var bodyTypes: ArrayList<String>? = null,
    var driveTypes: ArrayList<String>? = null,
    var doorsNum: ArrayList<String>? = null,
    var seatsCount: ArrayList<String>? = null,
    var carColors: ArrayList<String>? = null,
    var engineTypes: ArrayList<String>? = null,
    var carState: ArrayList<String>? = null,
    var photo: String? = null,
    var isCustoms: String? = null,
    var dealerHasCar: String? = null,
    var pts: String? = null,
    var dealers: String? = null,
    var sellers: ArrayList<String>? = null,
    var wheelTypes: String? = null,
    var price: Price? = null,
    var searchOrder: String? = null,
    var publication: String? = null,
    var mileage: Range? = null,
    var enginePower: Range? = null,
    var engineVol: Range? = null,
    var years: Range? = null,
    var gearTypes: ArrayList<String>? = null,
    var dealerId: String? = null,
    var brandOrigin: Int? = null,
    var certificateIds: ArrayList<String>? = null,
    var vinChecked: String? = null,
    var isCreditable: String? = null,
    var location: Location? = null,
) : Serializable {
    /**
     * Declared in the class body rather than the constructor, so page and pageSize take no part in
     * the data class equals, hashCode, copy or toString.
     */
    var page: Long = 0
    var pageSize: Int = 15

    data class Location(val lat: String, val lng: String, val radius: Int) : Serializable

    /**
     * Keeps sellers and dealers mutually exclusive: a null seller clears both, a seller with a
     * null or empty id sets dealers to "1", and any other id becomes a one-element sellers list.
     */
    fun setSeller(seller: Item?) {
        if (seller != null) {
            val id = seller.id
            // TextUtils.isEmpty is true for both null and "", so the id!! below only runs on a
            // non-empty id.
            if (TextUtils.isEmpty(id)) {
                dealers = "1"
                sellers = null
            } else {
                sellers = arrayListOf(id!!)
                dealers = null
            }
        } else {
            sellers = null
            dealers = null
        }
    }

    fun kladdrs(): ArrayList<String>? {
        return kladdr
    }

    @JvmOverloads
    fun setSearchOptions(
        searchOptions: SearchOptions,
        searchType: String = searchOptions.currentSearchType,
        certificates: List<Certificate>,
    ) {
        // An empty search type leaves any earlier type in place.
        if (searchType != "") {
            this.type = searchType
        }
        if (searchOptions.brand != null) {
            // Fake brand ids select all brands or a brand origin instead of a concrete brand
            when (searchOptions.brand.id) {
                "FAKE_ID_ALL" -> {
                }

                "FAKE_ID_DOMESTIC" -> {
                    brandOrigin = 1
                }

                "FAKE_ID_FOREIGN" -> {
                    brandOrigin = 2
                }

                else -> {
                    brandId = searchOptions.brand.id
                }
            }
        }
        if (searchOptions.regions != null) {
            // Coordinates are sent only for a single region; with several regions only their ids
            // go into kladdr. The radius is distance times 1000, so a distance of 5 gives 5000,
            // and missing coordinates become empty strings.
            if (searchOptions.regions.size == 1) {
                val region = searchOptions.regions[0]
                val lat = region.lat
                val lng = region.lng
                location = Location(
                    lat = lat ?: "",
                    lng = lng ?: "",
                    radius = searchOptions.distance * 1000
                )
            }
            kladdr = ArrayList(searchOptions.regions.map { it.id })
        }
        if (searchOptions.model != null) {
            modelId = searchOptions.model.modelId
            if (searchOptions.model.pseudoModelId != null) {
                pseudoModelId = searchOptions.model.pseudoModelId
            }
        }
        if (searchOptions.generation != null) {
            generationId = searchOptions.generation.id
        }
        if (searchOptions.bodyTypes != null) {
            // Each selected body type id is mapped through HardCodeDictionary and the results are
            // flattened into one list, so one choice may yield several ids.
            bodyTypes = getListItemId(searchOptions.bodyTypes).flatMap { HardCodeDictionary.mapBodyTypeIdsBack(it) }.toCollection(ArrayList())
        }
        if (searchOptions.driveTypes != null) {
            driveTypes = getListItemId(searchOptions.driveTypes)
        }
        if (searchOptions.doorsNum != null) {
            val item = getListItemId(searchOptions.doorsNum)
            // An id "0" anywhere in the selection switches the door filter off. For example,
            // ["0","4"] leaves doorsNum unchanged.
            if (!item.contains("0")) {
                doorsNum = item
            }
        }
        if (searchOptions.seatsCount != null) {
            val item = getListItemId(searchOptions.seatsCount)
            // The "0" rule that applies to doors applies here as well.
            if (!item.contains("0")) {
                seatsCount = item
            }
        }
        if (searchOptions.carColors != null) {
            carColors =
                getListItemId(searchOptions.carColors).flatMap { HardCodeDictionary.mapColorIdsBack(it) }.toCollection(ArrayList())
        }
        if (searchOptions.engineTypes != null) {
            engineTypes = getListItemId(searchOptions.engineTypes)
        }
        if (searchOptions.gearTypes != null) {
            gearTypes = getListItemId(searchOptions.gearTypes)
        }
        if (searchOptions.carStates != null) {
            carState = getListItemId(searchOptions.carStates)
        }
        if (searchOptions.hasPhoto()) {
            photo = "1"
        }
        if (searchOptions.isCustoms) {
            isCustoms = "1"
        }
        if (searchOptions.isDealerHasCar) {
            dealerHasCar = "1"
        }
        if (searchOptions.pts != null) {
            pts = searchOptions.pts.id
        }
        setSeller(searchOptions.seller)
        if (searchOptions.wheelType != null) {
            wheelTypes = searchOptions.wheelType.id
        }
        // A price that reports isEmpty is not sent, so an untouched range adds no filter.
        if (searchOptions.price != null && !searchOptions.price.isEmpty()) {
            price = searchOptions.price
        }
        if (searchOptions.searchOrder != null) {
            searchOrder = searchOptions.searchOrder.id
        }
        if (searchOptions.publicationDate != null) {
            publication = searchOptions.publicationDate
        }
        if (searchOptions.mileage != null) {
            mileage = searchOptions.mileage
        }
        if (searchOptions.years != null) {
            years = searchOptions.years
        }
        if (searchOptions.enginePower != null) {
            enginePower = searchOptions.enginePower
        }
        if (searchOptions.engineVol != null) {
            engineVol = searchOptions.engineVol
        }
        if (searchOptions.certificateId != null) {
            // "_all" expands to the id of every certificate passed in. An empty certificates list
            // gives an empty, non-null list.
            certificateIds = if (searchOptions.certificateId.id == "_all") {
                ArrayList(certificates.map { it.certificateId.toString() })
            } else {
                arrayListOf(searchOptions.certificateId.id)
            }
        }
        if (searchOptions.isVinChecked) {
            vinChecked = "1"
        }
        if (searchOptions.isCreditable) {
            isCreditable = "1"
        }
    }

    /**
     * Only kladdr, brandId and modelId are passed on, so every other filter is dropped for this
     * request.
     */
    fun toAlphaDealerRequestParams(): ServerApi.AlphaDealerRequestParams {
        return ServerApi.AlphaDealerRequestParams(
            kladdr,
            brandId,
            modelId
        )
    }

    /**
     * Items without an id are skipped, and the rest keep their order.
     */
    private fun getListItemId(items: ArrayList<Item>): ArrayList<String> = items.filter { it.id != null }.mapNotNull { it.id }.toCollection(ArrayList())
}
