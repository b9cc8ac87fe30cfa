/*
 * Formats, validates and normalizes phone numbers with libphonenumber, using "RU" as the default
 * region. prepare loads country dialing prefixes from a raw JSON resource into a list.
 * formatIfCanWithCheckRegion uses that list to pick a parsing region by prefix. Until prepare
 * completes, or if loading fails, it falls back to the default region.
 */
package com.selmetec.youla.presentation.utils

import android.content.Context
import android.telephony.PhoneNumberUtils
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.orOther
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Completable
import java.io.BufferedReader
import java.io.InputStreamReader
import org.json.JSONArray

class YPhoneValidator(private val ctx: Context) {
    private val phoneUtil = PhoneNumberUtil.createInstance(ctx)
    private val prefixes = mutableListOf<CountryPrefix>()
    private val defaultRegion: String = "RU"

    /**
     * Loading runs only when the Completable is subscribed. Any error, such as bad JSON, is
     * swallowed, which can leave the list empty or only partly filled because it was cleared
     * first.
     */
    fun prepare(): Completable = Completable.fromAction(::loadCountries).onErrorComplete()

    private fun loadCountries() {
        val inputStream = ctx.resources.openRawResource(R.raw.countries)

        val bufferedReader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
        val jsonString = bufferedReader.use { it.readText() }
        val jsonArray = JSONArray(jsonString)

        prefixes.clear()
        (0 until jsonArray.length()).forEach {
            val item = jsonArray.getJSONObject(it)
            val iso = item?.optString("iso") ?: ""
            val prefix = item?.optString("tel") ?: ""
            // Entries missing iso or tel are dropped. The list keeps JSON order, which matters
            // because lookup takes the first matching prefix.
            if (prefix.isNotEmpty() && iso.isNotEmpty()) {
                prefixes.add(CountryPrefix(iso = iso, prefix = prefix))
            }
        }
    }

    @JvmOverloads
    fun formatIfCan(phoneNumber: String?, region: String = defaultRegion): String {
        return phoneNumber?.let {
            // A non-empty number not starting with '+' gets one prepended, so "79991234567"
            // becomes "+79991234567". An empty string passes through unchanged, and null ends up
            // as "".
            if (it.isNotEmpty() && it.firstOrNull()?.let { first -> '+' != first } != false) {
                "+$it"
            } else {
                it
            }
        }?.let {
            try {
                phoneUtil.parse(it, region).run {
                    phoneUtil.format(
                            this,
                            PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                }
            } catch (e: Exception) {
                // If parsing fails, the possibly '+'-prefixed input is returned unchanged rather
                // than an error.
                it
            }
        } ?: ""
    }

    fun formatIfCanWithCheckRegion(phoneNumber: String?): String {
        return if (prefixes.isEmpty()) {
            formatIfCan(phoneNumber, defaultRegion)
        } else {
            // Matching uses plain string prefixes on the raw input, before any '+' is added. The
            // first match wins, so an earlier, shorter prefix hides a longer one listed later.
            val prefix: CountryPrefix? = prefixes.firstOrNull { phoneNumber?.startsWith(it.prefix) == true }
            formatIfCan(phoneNumber, prefix?.iso.orOther(defaultRegion))
        }
    }

    fun getNumber(phoneNumber: String): String {
        return try {
            // Produces the country code followed by the national number with no '+' or separators;
            // for example "+7 999 123-45-67" gives "79991234567". Input that cannot be parsed is
            // returned as given.
            phoneUtil.parse(phoneNumber, defaultRegion).run {
                "$countryCode$nationalNumber"
            }
        } catch (e: Exception) {
            phoneNumber
        }
    }

    fun isValidNumber(phoneNumber: String): Boolean {
        return try {
            phoneUtil.parse(phoneNumber, defaultRegion).run {
                phoneUtil.isValidNumber(this)
            }
        } catch (e: Exception) {
            // Any parse failure counts as invalid instead of throwing.
            false
        }
    }

    /**
     * Android's normalizeNumber reduces the input to digits, converting keypad letters, and may
     * keep a '+', which is then removed.
     */
    fun normalizeNumber(number: String): String = PhoneNumberUtils.normalizeNumber(number).replace("+", "")
}
