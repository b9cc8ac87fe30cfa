/*
 * Adapter for the country list that ranks countries by a fuzzy match on their names. The country
 * list given at construction is never changed, so each filter pass starts from all countries and
 * rebuilds the list. performFiltering runs off the UI thread: it keeps the matching names, sorts
 * them for the SDK locale, maps them back to Country objects and moves the eligible ones to the
 * top. publishResults then replaces the adapter's items with that list. getView and
 * getDropDownView both go through one binding routine.
 */
package com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.Bitap
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.common.getFlagDrawable
import java.text.Collator
import java.util.Collections

internal class BitapFilterAdapter(context: Context, resource: Int, val countries: List<Country>) :
    ArrayAdapter<Country>(context, resource) {

    /**
     * Reuses the recycled row when one is given and only inflates a new one otherwise, then writes
     * the country name and flag into it.
     */
    private fun bindItemView(convertView: View?, position: Int, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.sns_countries_list_item, parent, false)
        val item = getItem(position)
        view.findViewById<TextView?>(android.R.id.text1)?.text = item?.countryName
        view.findViewById<AppCompatImageView?>(android.R.id.icon)?.setImageDrawable(item?.getFlagDrawable(context))
        return view
    }

    /**
     * This is computed again from countries on every read, so each filter pass pays for a fresh
     * list.
     */
    val countryNameList: List<String>
        get() = countries.map { it.countryName }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindItemView(convertView, position, parent)
    }

    override fun getFilter(): Filter = object : Filter() {

        override fun performFiltering(query: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // A null query skips matching and leaves searchElements null, so every country name is
            // kept.
            val searchElements = query?.let {
                val bitap = Bitap(query.trim().toString())
                return@let countryNameList.filter { bitap.fuzzySearch(1, it) }
            }
            val nameList = searchElements ?: countryNameList

            // The Collator orders names by the rules of the SDK locale rather than by raw
            // character codes.
            val collator: Collator = Collator.getInstance(SNSMobileSDK.locale)
            Collections.sort(nameList, collator)
            val list =
                nameList.mapNotNull { countryName -> countries.find { it.countryName == countryName } }.toMutableList()

            val exactLengthResults = list.filter {
                (it.isEligibleForQuery(query?.trim().toString()))
            }

            //Move the eligible countries to the top
            exactLengthResults.forEach { country ->
                val from = list.indexOf(country)
                val to = 0
                list.add(to, list.removeAt(from))
            }

            filterResults.values = list
            filterResults.count = list.size
            return filterResults
        }

        override fun publishResults(query: CharSequence?, filterResults: FilterResults?) {
            // If the results are missing or of the wrong type, the method returns and the items
            // already shown stay in place.
            val localFilteredCountries = filterResults?.values as? List<Country>
            if (localFilteredCountries == null) return

            clear()
            addAll(localFilteredCountries)
            notifyDataSetChanged()
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindItemView(convertView, position, parent)
    }
}
