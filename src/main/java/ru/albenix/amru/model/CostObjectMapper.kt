/*
 * Presents CarCosts to the comparison framework as read-only text fields: one total key plus one
 * key per cost type. Keys resolve to Cost constants by enum name, and values are formatted as
 * rouble strings using the registry context.
 */
package ru.albenix.amru.model

import ru.albenix.amru.R
import ru.albenix.amru.descriptors.ComparisonType
import ru.albenix.amru.descriptors.ComparisonTypeObjectMapper
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.utils.Convert

class CostObjectMapper : ComparisonTypeObjectMapper<CarCosts> {
    /**
     * The order is all, FUEL, OSAGO, TAX, FEES. Non-total keys are enum names, so toCost can parse
     * them back.
     */
    override fun getFieldKeys(): Array<String> {
        return ArrayList<String>().apply {
            add(ALL)
            addAll(getOrderedCosts().map { it.name })
        }.toTypedArray()
    }

    override fun getDescriptionResId(fieldKey: String): Int {
        return toCost(fieldKey)?.descriptionRes ?: R.string.car_cost_legend_all
    }

    override fun getComparisonType(fieldKey: String) = ComparisonType.CHAR_SEQUENCE

    override fun getValue(obj: CarCosts, fieldKey: String): Any? {
        return getPrice(obj, fieldKey)?.let {
            Convert.stringWithRoubleTypeface(Registry.registry().context, it.toLong())
        }
    }

    override fun setValue(obj: CarCosts?, fieldKey: String, value: Any?) {
        throw UnsupportedOperationException()
    }

    private fun getPrice(obj: CarCosts, fieldKey: String): Int? {
        // A type absent from filteredCosts yields null rather than zero, so getValue returns null.
        return if (fieldKey == ALL) obj.price() else obj.filteredCosts.firstOrNull { it.type == toCost(fieldKey) }?.value
    }

    private fun getOrderedCosts() = arrayOf(Cost.FUEL, Cost.OSAGO, Cost.TAX, Cost.FEES)

    /**
     * Cost.valueOf throws IllegalArgumentException for any unknown key.
     */
    private fun toCost(fieldKey: String) = if (fieldKey == ALL) null else Cost.valueOf(fieldKey)

    companion object {
        private const val ALL = "all"
    }
}
