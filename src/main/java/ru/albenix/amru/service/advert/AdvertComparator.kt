/*
 * Keeps a capped, ordered list of adverts to compare, together with their finance data, and
 * persists both through the cache provider. Adding an advert triggers server requests for its
 * details and finances, and each answer is merged back under the same locks. Every change goes
 * through changesNotifier, which informs listeners and schedules a store(). The FieldMapper
 * methods present the data as categories, field keys, types, descriptions and one value per
 * advert. Fields come from three fixed mappers first and from the options of detailed adverts
 * after that. Shared state is guarded by locking comparable, then financeMap, always in that
 * order.
 */
package ru.albenix.amru.service.advert

import clearnet.error.ConversionException
import clearnet.interfaces.ICacheProvider
import clearnet.interfaces.ISerializer
import java.util.TreeMap
import java.util.concurrent.Executor
import ru.am.descriptors.lib.ObjectMapper
import ru.am.kutils.firstOr
import ru.am.kutils.isNullOrEmpty
import ru.am.kutils.sugar.Action
import ru.albenix.amru.R
import ru.albenix.amru.descriptors.ComparisonType
import ru.albenix.amru.descriptors.ComparisonTypeObjectMapper
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.AdvertComparisonTypeObjectMapper
import ru.albenix.amru.model.AdvertDetail
import ru.albenix.amru.model.AdvertDetailResponse
import ru.albenix.amru.model.AdvertFinance
import ru.albenix.amru.model.AdvertFinanceComparisonTypeObjectMapper
import ru.albenix.amru.model.AdvertFinanceMap
import ru.albenix.amru.model.CarCosts
import ru.albenix.amru.model.CostObjectMapper
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.service.FieldMapper
import ru.albenix.amru.service.StringProvider
import ru.albenix.amru.utils.ExtendedRequestCallback

/**
 * maxCount caps how many adverts add() accepts; restore from cache applies the same cap.
 */
class AdvertComparator(
        val maxCount: Int,
        private val serverApi: ServerApi,
        private val cacheProvider: ICacheProvider,
        private val serializer: ISerializer,
        private val ioExecutor: Executor,
        private val stringProvider: StringProvider
) : FieldMapper {

    /**
     * A concrete subclass, so restore can pass a Class whose generic superclass records
     * AdvertDetail as the element type.
     */
    private class AdvertList : ArrayList<AdvertDetail>()

    /**
     * REMOVED comes from removeById, ADDED and REORDERED from add, UPDATED from replaceAdvert and
     * addFinances, and RESTRUCTURED from init and clear.
     */
    enum class ChangeType {
        REMOVED, //Удаление элемента
        ADDED, //Добавление элемента
        UPDATED, //Апдейт элемента
        REORDERED, //Перемещение элемента
        RESTRUCTURED //Изменение набора элементов (добавление, удаление, а так же первая загрузка из кеша)
    }

    /**
     * Called synchronously on the thread that made the change, which for the cache restore is an
     * ioExecutor thread.
     */
    interface SmartChangesListener {

        /***
         * Изменение набора данных сравнения
         * @param changeType тип изменения
         * @param newAdvertsCount количество объявлений в компараторе
         * @param advert Измененный элемент, только для типов REMOVED, ADDED, UPDATED, REORDERED
         */
        fun onChanged(changeType: ChangeType, newAdvertsCount: Int, advert: Advert?)
    }

    companion object {
        private const val ADVERT_CACHE_KEY = "advert_comparator_data"
        private const val FINANCE_CACHE_KEY = "finance_comparator_data"
    }

    /**
     * Mapper for the general fields read directly from each Advert.
     */
    private val objectMapper: ComparisonTypeObjectMapper<Advert> = AdvertComparisonTypeObjectMapper()
    /**
     * Comparison order follows insertion order; all access goes through synchronized(comparable).
     */
    private val comparable = mutableListOf<Advert>()

    private val carCostMapper: ComparisonTypeObjectMapper<CarCosts> = CostObjectMapper()
    private val financeMapper: ComparisonTypeObjectMapper<AdvertFinance> = AdvertFinanceComparisonTypeObjectMapper()
    /**
     * Finance data keyed by advert id; it can still hold entries for adverts already removed from
     * comparable.
     */
    private val financeMap = AdvertFinanceMap()

    /**
     * Plain callbacks that get no details about the change.
     */
    private val subscriptions = hashSetOf<Runnable>()
    private val smartSubscriptions = hashSetOf<SmartChangesListener>()
    /**
     * Types of the detail option keys, rebuilt by updateTypeCache whenever the set of detailed
     * adverts changes.
     */
    private val typeCache = TreeMap<String, ComparisonType>()

    /**
     * Central change hook: smart listeners run first, then plain callbacks, then the state is
     * persisted.
     */
    private val changesNotifier: SmartChangesListener = object : SmartChangesListener {
        override fun onChanged(changeType: ChangeType, newAdvertsCount: Int, advert: Advert?) {
            synchronized(smartSubscriptions) {
                smartSubscriptions.forEach {
                    it.onChanged(changeType, newAdvertsCount, advert)
                }
            }

            // Often entered while the caller still holds the comparable lock, so a callback runs
            // under that lock too.
            synchronized(subscriptions) {
                subscriptions.forEach { it.run() }
            }

            // Persistence is asynchronous, so the cache can trail memory briefly.
            store()
        }
    }

    /**
     * Restores both cache entries off the calling thread; until that finishes, the comparator can
     * look empty.
     */
    init {
        ioExecutor.execute {
            var changed = restoreComparable()
            // The infix or evaluates both sides, so finances are restored even when the advert
            // entry is missing.
            changed = changed or restoreFinances()

            if (changed) {
                //Здесь может что изменилось. Оповестим об этом
                changesNotifier.onChanged(ChangeType.RESTRUCTURED, size(), null)
            }
        }
    }

    /**
     * Re-applies maxCount and drops duplicate ids while merging cached adverts into whatever add()
     * may already have put in the list.
     */
    private fun restoreComparable(): Boolean {
        return restore(ADVERT_CACHE_KEY, AdvertList::class.java) { list ->
            synchronized(comparable) {
                list.forEach { if (comparable.size < maxCount && !has(it.id)) comparable.add(it) }
                updateTypeCache()
            }
        }
    }

    /**
     * Cached finances are merged over the map, so cached values replace any entries already
     * fetched under the same id.
     */
    private fun restoreFinances(): Boolean {
        return restore(FINANCE_CACHE_KEY, AdvertFinanceMap::class.java) { map ->
            synchronized(financeMap) {
                financeMap.putAll(map)
            }
        }
    }

    /**
     * Returns false only when nothing is cached under the key; a deserialization failure
     * propagates as ConversionException.
     */
    @Throws(ConversionException::class)
    private fun <T> restore(key: String, clazz: Class<T>, block: (T) -> Unit): Boolean {
        cacheProvider.obtain(key)
                ?.let {
                    // The block returns Unit, never null, so the elvis branch runs only when
                    // obtain returns null.
                    block(serializer.deserialize(it, clazz) as T)
                } ?: return false

        return true
    }

    fun hasObjects(): Boolean = synchronized(comparable) { comparable.isNotEmpty() }

    fun has(advertId: String) = synchronized(comparable) { comparable.any { it.id == advertId } }

    /**
     * Returns false only when the list is full and the id is new; re-adding a known id is always
     * accepted.
     */
    fun add(advert: Advert): Boolean {
        synchronized(comparable) {

            //Проверка на возможность добавления
            if (comparable.size == maxCount && !has(advert.id)) {
                return false
            }

            // A known id is removed silently and appended, so [a, b, c] plus b gives [a, c, b]
            // reported as REORDERED.
            val changeType = removeById(advert.id, false).let {
                //Объявление было ранее добавлено
                if (it) ChangeType.REORDERED else ChangeType.ADDED
            }

            comparable.add(advert)
            updateTypeCache()
            // Listeners see the new list before any network answer arrives; later answers produce
            // UPDATED events.
            changesNotifier.onChanged(changeType, comparable.size, advert)

            // Both requests start while the comparable lock is held; their results are applied
            // later by replaceAdvert and addFinances.
            loadDetailIfNeeded(advert)
            loadFinancesIfNeeded(advert)
        }
        return true
    }

    /**
     * Reports REMOVED with the size after removal; returns false for an unknown id.
     */
    fun remove(id: String): Boolean {
        synchronized(comparable) {
            return removeById(id, true)
        }
    }

    fun size() = synchronized(comparable) { comparable.size }

    /**
     * Returns a copy, so callers can iterate it without holding the lock.
     */
    val adverts get() = synchronized(comparable) { arrayListOf<Advert>().apply { addAll(comparable) } }

    /**
     * Sends no event when the list is already empty.
     */
    fun clear() = synchronized(comparable) {
        if (comparable.isNotEmpty()) {
            comparable.clear()

            changesNotifier.onChanged(ChangeType.RESTRUCTURED, 0, null)
        }
    }

    /**
     * The linked set keeps insertion order and merges equal titles: general first, then car costs
     * and finances only if some advert has them, then detail option titles in advert order.
     */
    fun getCategories(): List<String> = linkedSetOf<String>().apply {
        add(getGeneralCategory()) //Все объявления имеют общие поля
        if (hasAnyTco()) {
            add(getCarCostCategory())
        }
        if (hasAnyFinances()) {
            add(getFinancialCategory())
        }

        synchronized(comparable) {
            flatMapCategories().forEach { add(it.title) }
        }

    }.toList()

    /**
     * Категории, в которых есть различные значения полей
     * Как это работает - см. [getCategories]
     * Различие полей опр. в [iterateDifferentFields]
     *
     * @see [iterateDifferentFields]
     */
    fun getCategoriesWithDifferentFields(): List<String> = getCategories().filter {
        iterateDifferentFields(it).isNotEmpty()
    }

    /**
     * Все ключи полей в категории
     */
    fun iterateFields(category: String): List<String> {
        // Categories are matched by their localized titles, so a detail category titled like a
        // fixed category resolves to that mapper.
        val mapper: ObjectMapper<out Any>? = when (category) {
            getGeneralCategory() -> objectMapper
            getCarCostCategory() -> carCostMapper
            getFinancialCategory() -> financeMapper
            else -> null
        }

        // Unknown titles fall back to the keys of detail options carrying that title.
        return mapper?.fieldKeys?.asList() ?: iterateAdvertDetailsFields(category)
    }

    /**
     * Keys are deduplicated across adverts and keep their first-seen order.
     */
    private fun iterateAdvertDetailsFields(category: String): List<String> {
        val set = linkedSetOf<String>()

        synchronized(comparable) {

            flatMapCategories()
                    .filter { it.title == category }
                    .flatMap { it.elements }
                    .forEach { set.add(it.key) }
        }

        return set.toList()
    }

    /**
     * Разные поля в категории
     * Поле опр. как "разное поле" если его значения у различных объявлений не равны
     *
     * @see [iterateFields]
     */
    fun iterateDifferentFields(category: String): List<String> {
        val result = mutableListOf<String>()

        synchronized(comparable) {

            val fields = iterateFields(category)
            fields.forEach { field ->
                val list = getFieldValues(field)
                        .distinct()

                // Missing values are replaced by defaults first, so ["2.0", "2.0", no_data] counts
                // as different, while a single advert never yields a different field.
                if (list.size > 1) {
                    result.add(field)
                }
            }
        }

        return result
    }


    /**
     * Mapper descriptions come from string resources; other keys use the title of the first detail
     * option element with that key.
     */
    override fun getFieldDescription(fieldKey: String): String {
        val mapper = findAppropriateMapper(fieldKey)

        val description = mapper?.let {
            stringProvider.getString(it.getDescriptionResId(fieldKey))
        }

        return description ?: getAdvertDetailsFieldDescr(fieldKey)
    }

    private fun getAdvertDetailsFieldDescr(fieldKey: String): String {
        synchronized(comparable) {
            val titles = flatMapOptions().filter { it.key == fieldKey }.map { it.title }
            // An unknown key gets a fixed fallback string instead of an error.
            return titles.firstOr("Джигурда")
        }
    }

    /**
     * Mappers take precedence over the type cache in the same order used by getFieldValues.
     */
    override fun getFieldType(fieldKey: String): ComparisonType {
        val mapper = findAppropriateMapper(fieldKey)

        val type = mapper?.getComparisonType(fieldKey)

        // A key that is in neither a mapper nor the type cache makes the !! throw.
        return type ?: typeCache[fieldKey]!!
    }

    /**
     * The first mapper in list order that declares the key wins.
     */
    private fun findAppropriateMapper(fieldKey: String): ComparisonTypeObjectMapper<*>? {
        return orderedMappers().firstOrNull { it.fieldKeys.contains(fieldKey) }
    }

    private fun orderedMappers(): List<ComparisonTypeObjectMapper<*>> {
        return listOf<ComparisonTypeObjectMapper<*>>(objectMapper, carCostMapper, financeMapper)
    }

    /**
     * Returns exactly one value per advert in list order; any missing or empty value becomes the
     * default for the field type.
     */
    override fun getFieldValues(fieldKey: String): List<Any> {
        synchronized(comparable) {
            return when {
                objectMapper.fieldKeys.contains(fieldKey) -> comparable.map {
                    return@map replaceEmptyField(objectMapper.getValue(it, fieldKey), getFieldType(fieldKey))
                }

                // Car cost values are built from the advert's tco list, with a null tco treated as
                // empty; adverts without finance data get the default.
                carCostMapper.fieldKeys.contains(fieldKey) -> comparable.map {
                    val finance = synchronized(financeMap) { financeMap[it.id] }
                    replaceEmptyField(finance?.let {
                        carCostMapper.getValue(CarCosts(it.tco.orEmpty()), fieldKey)
                    }, getFieldType(fieldKey))
                }

                financeMapper.fieldKeys.contains(fieldKey) -> comparable.map {
                    val finance = synchronized(financeMap) { financeMap[it.id] }
                    replaceEmptyField(finance?.let {
                        financeMapper.getValue(finance, fieldKey)
                    }, getFieldType(fieldKey))
                }
                else -> {
                    // Detail fields are looked up in options and then techStruct, taking the first
                    // element whose key matches.
                    val type = getFieldType(fieldKey)
                    comparable.map {
                        // An advert still waiting for its details contributes a default value
                        // instead of being skipped.
                        if (!advertHasDetails(it)) {
                            return@map getDefaultValue(type)
                        }

                        val data = listOf((it as AdvertDetail).options, (it as AdvertDetail).techStruct)
                                .flatten()
                                .flatMap { it.elements }
                                .firstOrNull { it.key == fieldKey }
                                ?.data

                        castFieldType(data, type)
                    }
                }
            }
        }
    }

    fun subscribeChanges(callback: Runnable) = synchronized(subscriptions) { subscriptions.add(callback) }

    fun subscribeChanges(callback: SmartChangesListener) = synchronized(smartSubscriptions) { smartSubscriptions.add(callback) }

    fun unsubscribeChanges(callback: Runnable) = synchronized(subscriptions) { subscriptions.remove(callback) }

    fun unsubscribeChanges(callback: SmartChangesListener) = synchronized(smartSubscriptions) { smartSubscriptions.remove(callback) }

    /**
     * Callers must hold the comparable lock; add passes notify=false so that a re-add is reported
     * once as REORDERED.
     */
    private fun removeById(id: String, notify: Boolean): Boolean {
        val removingObject = comparable.firstOrNull { it.id == id }

        // Removes every entry with the id, although add and restore keep ids unique.
        comparable.removeAll { it.id == id }

        val found = removingObject != null
        if (found && notify) {
            // The reported count is the size after removal.
            changesNotifier.onChanged(ChangeType.REMOVED, size(), removingObject)
        }

        return found
    }

    /**
     * Takes the two locks separately, so one stored snapshot can pair adverts and finances from
     * different moments.
     */
    private fun store() {
        ioExecutor.execute {
            synchronized(comparable) {
                val serialized = serializer.serialize(comparable)
                cacheProvider.store(ADVERT_CACHE_KEY, serialized, Long.MAX_VALUE)
            }

            synchronized(financeMap) {
                cacheProvider.store(FINANCE_CACHE_KEY, serializer.serialize(financeMap), Long.MAX_VALUE)
            }
        }
    }

    private fun advertHasDetails(advert: Advert): Boolean {
        return advert is AdvertDetail
    }

    private fun loadDetailIfNeeded(advert: Advert) {
        if (advertHasDetails(advert)) {
            return
        }

        serverApi.getAdvertById(advert.id, ExtendedRequestCallback.callback(Action<AdvertDetailResponse> { response ->
            replaceAdvert(response.advert)
        }))
    }

    /**
     * Replaces the advert in place so its position survives; an answer for an advert removed in
     * the meantime is ignored.
     */
    private fun replaceAdvert(advert: AdvertDetail) {
        synchronized(comparable) {

            has(advert.id).takeIf { it } ?: return

            val index = comparable.indexOfFirst { it.id == advert.id }

            comparable.removeAt(index)
            comparable.add(index, advert)
            updateTypeCache()

            changesNotifier.onChanged(ChangeType.UPDATED, comparable.size, advert)
        }
    }

    /**
     * The lock is released before the request, so two quick adds of the same id can both fetch.
     */
    private fun loadFinancesIfNeeded(advert: Advert) {
        synchronized(financeMap) {
            if (financeMap.containsKey(advert.id)) {
                return
            }
        }

        serverApi.getAdvertFinances(listOf(advert.id), ExtendedRequestCallback.callback(Action<AdvertFinanceMap> { map ->
            val finance: AdvertFinance = map[advert.id]
                    ?: AdvertFinance(null, 0, emptyList(), null)
            // An id missing from the response is stored as an empty AdvertFinance, so later adds
            // of that id skip the request.
            addFinances(advert, finance)
        }))
    }

    private fun addFinances(advert: Advert, advertFinance: AdvertFinance) {
        synchronized(financeMap) {
            financeMap[advert.id] = advertFinance
        }
        // Notifies after releasing financeMap, so the size() call takes only the comparable lock.
        changesNotifier.onChanged(ChangeType.UPDATED, size(), advert)
    }

    private fun getGeneralCategory() = stringProvider.getString(R.string.category_general_chars)

    private fun getCarCostCategory() = stringProvider.getString(R.string.category_car_cost)

    private fun getFinancialCategory() = stringProvider.getString(R.string.category_financial)

    /**
     * Only finances of adverts currently compared count, because the lookup goes through
     * comparable.
     */
    private fun hasAnyFinances() = hasFinancePredicate { !it.isEmpty }

    private fun hasAnyTco() = hasFinancePredicate { !it.tco.isNullOrEmpty() }

    private fun hasFinancePredicate(predicate: (AdvertFinance) -> Boolean): Boolean {
        synchronized(comparable) {
            // Locks comparable before financeMap, the same order getFieldValues uses.
            synchronized(financeMap) {
                return comparable.mapNotNull { financeMap[it.id] }.any(predicate)
            }
        }
    }

    /**
     * Plain Advert entries have no options, so only AdvertDetail entries contribute categories.
     */
    private fun flatMapCategories(): List<AdvertDetail.Option> {
        return comparable.filterIsInstance(AdvertDetail::class.java).flatMap { it.options + it.techStruct }
    }

    private fun flatMapOptions(): List<AdvertDetail.Option.OptionElement> {
        return flatMapCategories().flatMap { it.elements }
    }

    private fun resolveFieldType(option: AdvertDetail.Option.OptionElement): ComparisonType {
        // Once any element of a key holds something other than "true" or "false", the key stays
        // CHAR_SEQUENCE. For values "true", "yes", "false" in three adverts the result is
        // CHAR_SEQUENCE.
        return if (("true" == option.data || "false" == option.data) && ComparisonType.CHAR_SEQUENCE != typeCache[option.key]) {
            ComparisonType.BOOLEAN
        } else {
            ComparisonType.CHAR_SEQUENCE
        }
    }

    /**
     * Treats both null and an empty CharSequence as missing.
     */
    private fun replaceEmptyField(value: Any?, type: ComparisonType): Any {
        value ?: return getDefaultValue(type)
        if (value is CharSequence && value.isEmpty()) {
            return getDefaultValue(type)
        }

        return value
    }

    /**
     * A BOOLEAN key yields real booleans; for a CHAR_SEQUENCE key mixing text and booleans, the
     * "true" and "false" literals become localized text instead.
     */
    private fun castFieldType(value: String?, type: ComparisonType): Any {
        if (value.isNullOrEmpty()) {
            return getDefaultValue(type)
        }

        if (type == ComparisonType.BOOLEAN) {
            return value.toBoolean()
        }

        if ("true" == value) {
            return stringProvider.getString(R.string.has) //TODO сделать нормальную проверку
        }

        if ("false" == value) {
            return stringProvider.getString(R.string.hasnt) //TODO сделать нормальную проверку
        }

        return value
    }

    /**
     * The when has no else branch, so ComparisonType has exactly these two constants.
     */
    private fun getDefaultValue(type: ComparisonType): Any = when (type) {
        ComparisonType.BOOLEAN -> false
        ComparisonType.CHAR_SEQUENCE -> stringProvider.getString(R.string.no_data)
    }

    /**
     * Rebuilt from scratch, so keys that no remaining detailed advert has drop out.
     */
    private fun updateTypeCache() {
        synchronized(comparable) {
            typeCache.clear()
            flatMapOptions().forEach {
                typeCache[it.key] = resolveFieldType(it)
            }
        }
    }
}
