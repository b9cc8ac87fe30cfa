/*
 * Holds a user's identity cards (phones, emails and addresses) along with countries, cities and
 * per-type card limits. It can be built from a JSON response or read back from a Serializer
 * stream. Card operations are keyed by the strings "phone", "email" and "address", and
 * getListByType maps each to its list, so lookup, replace, remove and limit checks all go through
 * it. Custom labels of the cards present at construction are grouped per type once in the init
 * block, and later inserts or removals do not refresh them.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class WebIdentityCardData(
    val phones: MutableList<WebIdentityPhone>,
    val emails: MutableList<WebIdentityEmail>,
    val addresses: MutableList<WebIdentityAddress>,
    val countries: MutableList<WebCountry>,
    val cities: MutableList<WebCity>,
    val limits: MutableList<WebIdentityLimit>
) : Serializer.StreamParcelableAdapter() {

    /**
     * Maps a card type to its distinct custom labels. This declaration must stay above the init
     * block, because initializers run in declaration order and the map would not exist yet when
     * collectCustomLabels writes to it.
     */
    private val labelsByType = hashMapOf<String, ArrayList<WebIdentityLabel>>()

    /**
     * Runs after every constructor, so labels are collected whether the data came from JSON or
     * from a stream.
     */
    init {
        collectCustomLabels("phone")
        collectCustomLabels("email")
        collectCustomLabels("address")
    }

    /**
     * getJSONArray throws JSONException when a key is missing or is not an array, so all six keys
     * are required.
     */
    constructor(json: JSONObject) : this(
        phones = parsePhones(json.getJSONArray("phones")),
        emails = parseEmails(json.getJSONArray("emails")),
        addresses = parseAddresses(json.getJSONArray("addresses")),
        countries = parseCountries(json.getJSONArray("countries")),
        cities = parseCities(json.getJSONArray("cities")),
        limits = parseLimits(json.getJSONArray("limits"))
    )

    /**
     * Reads the lists in the same order serializeTo writes them; reordering either side would hand
     * one list's data to another, and the !! throws if a list comes back null.
     */
    constructor(s: Serializer) : this(
        phones = s.readArrayList(WebIdentityPhone::class.java.classLoader)!!,
        emails = s.readArrayList(WebIdentityEmail::class.java.classLoader)!!,
        addresses = s.readArrayList(WebIdentityAddress::class.java.classLoader)!!,
        countries = s.readArrayList(WebCountry::class.java.classLoader)!!,
        cities = s.readArrayList(WebCity::class.java.classLoader)!!,
        limits = s.readArrayList(WebIdentityLimit::class.java.classLoader)!!
    )

    // Index of the last card in its type list with the same card id, or -1
    private fun indexOfCard(card: WebIdentityCard?): Int {
        if (card == null) return -1
        // An unknown type yields a fresh empty list, so the result is -1 and nothing matches.
        return getListByType(card.type).indexOfLast {
            it.cardId == card.cardId
        }
    }

    /**
     * Deduplicates with indexOf, which relies on the label's equals; a type is stored in the map
     * only when it has at least one custom label.
     */
    private fun collectCustomLabels(type: String) {
        val customLabels = arrayListOf<WebIdentityLabel>()
        getListByType(type).forEach {
            val lb = it.identityLabel
            if (lb.isCustom && customLabels.indexOf(lb) == -1) {
                customLabels.add(lb)
            }
        }

        if (customLabels.isNotEmpty()) {
            labelsByType[type] = customLabels
        }
    }

    /**
     * Appends only when no equal city is already present, so repeated calls keep one entry.
     */
    fun addCity(city: WebCity) {
        if (cities.indexOf(city) == -1) {
            cities.add(city)
        }
    }

    /**
     * Deduplicates by equals, like addCity.
     */
    fun addCountry(country: WebCountry) {
        if (countries.indexOf(country) == -1) {
            countries.add(country)
        }
    }

    fun addCountryAndCity(city: WebCity, country: WebCountry) {
        addCountry(country)
        addCity(city)
    }

    // The by-id lookups return null when no entry or more than one entry matches
    fun getAddressById(id: Int): WebIdentityAddress? = addresses.singleOrNull { it.id == id }

    /**
     * Any type other than the three card types returns null without searching.
     */
    fun getCardById(type: String, id: Int): WebIdentityCard? = when (type) {
        "phone" -> getPhoneById(id)
        "email" -> getEmailById(id)
        "address" -> getAddressById(id)
        else -> null
    }

    fun getCityById(id: Int): WebCity? = cities.singleOrNull { it.id == id }

    fun getCountryById(id: Int): WebCountry? = countries.singleOrNull { it.id == id }

    fun getEmailById(id: Int): WebIdentityEmail? = emails.singleOrNull { it.id == id }

    /**
     * When a type has no custom labels, a new empty list is returned, so changes to it are not
     * kept; a stored list is returned as is.
     */
    fun getLabelsByType(type: String): ArrayList<WebIdentityLabel> = labelsByType[type] ?: arrayListOf()

    @Suppress("UNCHECKED_CAST")
    fun getListByType(type: String): ArrayList<WebIdentityCard> = when (type) {
        "phone" -> phones as ArrayList<WebIdentityCard>
        "email" -> emails as ArrayList<WebIdentityCard>
        "address" -> addresses as ArrayList<WebIdentityCard>
        else -> arrayListOf()
    }

    fun getPhoneById(id: Int): WebIdentityPhone? = phones.singleOrNull { it.id == id }

    /**
     * Replaces the last card that shares the new card's cardId, at the same position, or appends
     * when none does. For example, with phones [A(cardId 1), B(cardId 2)] and a new card B' with
     * cardId 2, idx is 1, so B is removed and B' is inserted at 1, giving [A, B']. A card of an
     * unknown type is neither matched nor added.
     */
    fun insertOrReplace(identityCard: WebIdentityCard) {
        val idx = indexOfCard(identityCard)
        // Removing first and then adding at idx keeps the list's order and length unchanged on
        // replace.
        if (idx != -1) removeAt(identityCard.type, idx)

        when (identityCard.type) {
            "phone" -> if (idx == -1) {
                phones.add(identityCard as WebIdentityPhone)
            } else {
                phones.add(idx, identityCard as WebIdentityPhone)
            }
            "email" -> if (idx == -1) {
                emails.add(identityCard as WebIdentityEmail)
            } else {
                emails.add(idx, identityCard as WebIdentityEmail)
            }
            "address" -> if (idx == -1) {
                addresses.add(identityCard as WebIdentityAddress)
            } else {
                addresses.add(idx, identityCard as WebIdentityAddress)
            }
        }
    }

    /**
     * Returns true as soon as any requested type has an empty list. Unknown types are skipped, and
     * an empty request list gives false. For example, ["phone", "email"] with phones filled and
     * emails empty returns true.
     */
    fun isEmpty(requestTypes: List<String>): Boolean {
        requestTypes.forEach {
            when (it) {
                "phone" -> if (phones.isEmpty()) {
                    return true
                }
                "email" -> if (emails.isEmpty()) {
                    return true
                }
                "address" -> if (addresses.isEmpty()) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Requires exactly one limit entry for the type; with none or several, singleOrNull gives null
     * and the !! throws. For example, 3 cards against a maxCount of 3 returns true.
     */
    fun isLimitedByType(type: String): Boolean = getListByType(type).size >= limits.singleOrNull { it.type == type }!!.maxCount

    /**
     * Unknown types are ignored, and an index outside the list throws IndexOutOfBoundsException.
     */
    fun removeAt(type: String, index: Int) {
        when (type) {
            "phone" -> phones.removeAt(index)
            "email" -> emails.removeAt(index)
            "address" -> addresses.removeAt(index)
        }
    }

    /**
     * Matches by cardId through indexOfCard, so the removed entry can be a different instance than
     * the argument.
     */
    fun removeByCard(identityCard: WebIdentityCard?) {
        if (identityCard == null) return
        val idx = indexOfCard(identityCard)
        if (idx != -1) removeAt(identityCard.type, idx)
    }

    /**
     * Write order must match the read order in the Serializer constructor.
     */
    override fun serializeTo(s: Serializer) {
        with(s) {
            writeList(phones)
            writeList(emails)
            writeList(addresses)
            writeList(countries)
            writeList(cities)
            writeList(limits)
        }
    }

    companion object {

        /**
         * Rebuilds instances from a Serializer through the stream constructor.
         */
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityCardData> = object : Serializer.Creator<WebIdentityCardData> {

            override fun createFromSerializer(s: Serializer): WebIdentityCardData = WebIdentityCardData(s)

            override fun newArray(size: Int): Array<WebIdentityCardData?> = arrayOfNulls(size)
        }

        /**
         * Each element is passed whole to the WebIdentityAddress JSON constructor; a null array
         * gives an empty list.
         */
        private fun parseAddresses(array: JSONArray?): ArrayList<WebIdentityAddress> {
            val addresses = arrayListOf<WebIdentityAddress>()
            if (array != null) {
                val count = array.length()
                var i = 0
                while (i < count) {
                    val jo = array.getJSONObject(i)
                    addresses.add(WebIdentityAddress(jo))
                    i++
                }
            }
            return addresses
        }

        private fun parseCities(array: JSONArray?): ArrayList<WebCity> {
            val cities = arrayListOf<WebCity>()
            if (array != null) {
                val count = array.length()
                var i = 0
                while (i < count) {
                    val jo = array.getJSONObject(i)
                    cities.add(WebCity(jo))
                    i++
                }
            }
            return cities
        }

        private fun parseCountries(array: JSONArray?): ArrayList<WebCountry> {
            val countries = arrayListOf<WebCountry>()
            if (array != null) {
                val count = array.length()
                var i = 0
                while (i < count) {
                    val jo = array.getJSONObject(i)
                    // Countries are filled field by field, with the name taken from the "title"
                    // key.
                    val country = WebCountry()
                    country.id = jo.getInt("id")
                    country.name = jo.getString("title")
                    countries.add(country)
                    i++
                }
            }
            return countries
        }

        private fun parseEmails(array: JSONArray?): ArrayList<WebIdentityEmail> {
            val emails = arrayListOf<WebIdentityEmail>()
            if (array != null) {
                val count = array.length()
                var i = 0
                while (i < count) {
                    val jo = array.getJSONObject(i)
                    emails.add(WebIdentityEmail(jo))
                    i++
                }
            }
            return emails
        }

        /**
         * Limits parsed here feed isLimitedByType, which expects one entry per card type.
         */
        private fun parseLimits(array: JSONArray?): ArrayList<WebIdentityLimit> {
            val limits = arrayListOf<WebIdentityLimit>()
            if (array != null) {
                val count = array.length()
                var i = 0
                while (i < count) {
                    val jo = array.getJSONObject(i)
                    limits.add(WebIdentityLimit(jo))
                    i++
                }
            }
            return limits
        }

        private fun parsePhones(array: JSONArray?): ArrayList<WebIdentityPhone> {
            val phones = arrayListOf<WebIdentityPhone>()
            if (array != null) {
                val count = array.length()
                var i = 0
                while (i < count) {
                    val jo = array.getJSONObject(i)
                    phones.add(WebIdentityPhone(jo))
                    i++
                }
            }
            return phones
        }
    }
}
