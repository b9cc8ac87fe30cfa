/*
 * Declares search-form events under the Search_form category, and each event names its own prefix
 * for a section of the form: main, search, body, technical, dop_options or results. Range bounds
 * for year, volume, power and km also carry the od postfix, while the price bounds do not. Most
 * values are passed as strings; radiusSelect takes an Int, and the dop_options toggles take
 * Booleans.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.Category
import com.github.ixvara.ganalytics.core.HasPostfix
import com.github.ixvara.ganalytics.core.HasPrefix

@Category(name = "Search_form")
interface AnalyticsFilter {

    /**
     * Region, mark, model and generation each have a Searchform event and a Select event, and all
     * of them use the main prefix.
     */
    @HasPrefix(name = "main")
    fun regionSearchform(city: String)

    @HasPrefix(name = "main")
    fun markSearchform(mark: String)

    @HasPrefix(name = "main")
    fun modelSearchform(model: String)

    @HasPrefix(name = "main")
    fun regionSelect(city: String)

    @HasPrefix(name = "main")
    fun markSelect(mark: String)

    @HasPrefix(name = "main")
    fun modelSelect(model: String)

    @HasPrefix(name = "main")
    fun generationSearchform(generation: String)

    @HasPrefix(name = "main")
    fun generationSelect(generation: String)

    /**
     * Year bounds carry the od postfix in addition to the main prefix.
     */
    @HasPostfix(name = "od")
    @HasPrefix(name = "main")
    fun yearFrom(from: String)

    @HasPostfix(name = "od")
    @HasPrefix(name = "main")
    fun yearTo(to: String)

    /**
     * Price bounds share the main prefix but, unlike the year bounds, have no od postfix.
     */
    @HasPrefix(name = "main")
    fun priceFrom(from: String)

    @HasPrefix(name = "main")
    fun priceTo(to: String)


    /**
     * This is the only event with the search prefix and the only one here that takes an Int.
     */
    @HasPrefix(name = "search")
    fun radiusSelect(number: Int)

    @HasPrefix(name = "body")
    fun typeBody(type: String)

    @HasPrefix(name = "body")
    fun countDoor(count: String)

    @HasPrefix(name = "body")
    fun countSeat(count: String)

    @HasPrefix(name = "body")
    fun color(color: String)


    /**
     * In the technical section, the volume, power and km bounds carry od, while engine, kpp,
     * driveUnit and rule do not.
     */
    @HasPrefix(name = "technical")
    fun engine(engine: String)

    @HasPostfix(name = "od")
    @HasPrefix(name = "technical")
    fun volumeFrom(from: String)

    @HasPostfix(name = "od")
    @HasPrefix(name = "technical")
    fun volumeTo(to: String)

    @HasPrefix(name = "technical")
    fun kpp(type: String)

    @HasPrefix(name = "technical")
    fun driveUnit(unit: String)

    @HasPrefix(name = "technical")
    fun rule(type: String)

    @HasPostfix(name = "od")
    @HasPrefix(name = "technical")
    fun powerFrom(from: String)

    @HasPostfix(name = "od")
    @HasPrefix(name = "technical")
    fun powerTo(to: String)

    @HasPostfix(name = "od")
    @HasPrefix(name = "technical")
    fun kmFrom(from: String)

    @HasPostfix(name = "od")
    @HasPrefix(name = "technical")
    fun kmTo(to: String)


    @HasPrefix(name = "dop_options")
    fun state(state: String)

    @HasPrefix(name = "dop_options")
    fun seller(seller: String)

    @HasPrefix(name = "dop_options")
    fun pts(pts: String)

    /**
     * These five toggles pass a Boolean state, unlike the string options above them.
     */
    @HasPrefix(name = "dop_options")
    fun onCredit(state: Boolean)

    @HasPrefix(name = "dop_options")
    fun onlyRast(state: Boolean)

    @HasPrefix(name = "dop_options")
    fun inStock(state: Boolean)

    @HasPrefix(name = "dop_options")
    fun withPhoto(state: Boolean)

    @HasPrefix(name = "dop_options")
    fun checkVin(state: Boolean)


    /**
     * Display choices for results, date and sort, both with the results prefix.
     */
    @HasPrefix(name = "results")
    fun displayDate(date: String)

    @HasPrefix(name = "results")
    fun displaySort(sort: String)

}
