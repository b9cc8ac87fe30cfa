/*
 * Turns auto-answer form input into repository calls and maps the responses for the screen.
 * getOptions builds the option lists: week days, event types and categories loaded from
 * CategoryRepository. The caller passes those AutoAnswerOptions back to create, update and
 * getList, because a SaveRequest holds only indices into them. All work is returned as RxJava
 * Singles, so nothing runs until subscription.
 */
package com.selmetec.youla.autoanswers.domain

import com.selmetec.youla.autoanswers.data.AutoAnswer
import com.selmetec.youla.autoanswers.data.AutoAnswerCategoryMapper
import com.selmetec.youla.autoanswers.data.AutoAnswerDeletedContainer
import com.selmetec.youla.autoanswers.data.AutoAnswerEventMapper
import com.selmetec.youla.autoanswers.data.AutoAnswerWeekDayMapper
import com.selmetec.youla.autoanswers.data.AutoAnswersRepository
import com.selmetec.youla.categories.api.data.CategoryRepository
import com.selmetec.youla.type.AutoAnswerType
import com.selmetec.youla.type.Weekday
import io.reactivex.Single
import javax.inject.Inject

class AutoAnswersInteractor @Inject constructor(
    private val repository: AutoAnswersRepository,
    private val categoriesRepository: CategoryRepository,
    private val weekDayMapper: AutoAnswerWeekDayMapper,
    private val categoriesMapper: AutoAnswerCategoryMapper,
    private val eventMapper: AutoAnswerEventMapper,
    private val itemValuesMapper: AutoAnswerItemValuesMapper,
    private val optionsValuesMapper: AutoAnswerOptionsValuesMapper,
    private val adapterItemMapper: AutoAnswerAdapterItemMapper
) {

    /**
     * Form input; each Positions set holds indices into the matching list of the AutoAnswerOptions
     * it is saved with.
     */
    class SaveRequest(
        val message: String,
        val categoriesPositions: Set<Int>,
        val eventsPositions: Set<Int>,
        val weekDaysPositions: Set<Int>,
        val startTime: String,
        val endTime: String
    )

    /**
     * Built once on first access and reused; weekDayMapper receives it in this fixed
     * Monday-to-Sunday order.
     */
    private val weekDaysLazy = lazy {
        listOf(
            Weekday.MONDAY,
            Weekday.TUESDAY,
            Weekday.WEDNESDAY,
            Weekday.THURSDAY,
            Weekday.FRIDAY,
            Weekday.SATURDAY,
            Weekday.SUNDAY
        )
    }

    private fun getWeekDays(): List<Weekday> {
        return weekDaysLazy.value
    }

    /**
     * Keeps the option entries whose index is in the request's position set, in the options'
     * order. Out-of-range indices never match, and an empty set gives an empty list. Example:
     * positions {6, 0} over seven week days give the first and last day, first one first.
     * Categories are reduced to their ids.
     */
    fun buildAutoAnswerFromOptions(
        request: SaveRequest,
        options: AutoAnswerOptions
    ): AutoAnswer {
        return AutoAnswer(
            "",
            request.message,
            options.weekDays.filterIndexed { index, _ ->
                request.weekDaysPositions.contains(index)
            },
            options.categories.filterIndexed { index, _ ->
                request.categoriesPositions.contains(index)
            }.map { it.id },
            request.startTime,
            request.endTime,
            options.events.filterIndexed { index, _ ->
                request.eventsPositions.contains(index)
            }
        )
    }

    fun create(
        request: SaveRequest,
        options: AutoAnswerOptions
    ): Single<AutoAnswerContainerResult> {
        // fromCallable defers the build until subscription, and the Single emits any exception
        // thrown during the build as an error.
        return Single
            .fromCallable {
                buildAutoAnswerFromOptions(
                    request,
                    options
                )
            }
            .flatMap {
                repository.create(it)
            }
            .map {
                // The saved item, if present, is mapped against the same options, and the error
                // message is passed on unchanged; either may be null.
                AutoAnswerContainerResult(
                    it.item?.let { item -> itemValuesMapper.map(options, item) },
                    it.error?.message
                )
            }
    }

    fun delete(id: String): Single<AutoAnswerDeletedContainer> {
        // The id is sent as a one-element list. A null result makes requireNotNull throw inside
        // map, and the Single emits that as an error.
        return repository.delete(listOf(id)).map { requireNotNull(it) }
    }

    fun getList(
        options: AutoAnswerOptions,
        optionsValues: AutoAnswerOptionsValues,
        offset: Int,
        limit: Int
    ): Single<AutoAnswerValuesResult> {
        // The mapped items serve both as the result and as the input for the adapter rows built
        // with optionsValues.
        return repository.getList(offset, limit)
            .map { response ->
                val items = itemValuesMapper.map(options, response.items)
                AutoAnswerValuesResult(
                    items,
                    adapterItemMapper.map(items, optionsValues)
                )
            }
    }

    fun getOptions(): Single<AutoAnswerOptionsResult> {
        // A failed category load fails the whole
        // options request.
        return categoriesRepository.getAll()
            .map { categories ->
                val weekDays = weekDayMapper.map(getWeekDays())
                val categoryItems = categoriesMapper.map(categories)
                val events = eventMapper.map(AutoAnswerType.values().toList())
                val options = AutoAnswerOptions(
                    1000,
                    weekDays,
                    events,
                    categoryItems
                )
                AutoAnswerOptionsResult(options, optionsValuesMapper.map(options))
            }
    }

    fun update(
        id: String,
        request: SaveRequest,
        options: AutoAnswerOptions
    ): Single<AutoAnswerContainerResult> {
        return Single
            .fromCallable {
                buildAutoAnswerFromOptions(
                    request,
                    options
                )
            }
            .flatMap {
                // Same flow as create, but the built item is sent under the existing id.
                repository.update(id,it)
            }
            .map {
                AutoAnswerContainerResult(
                    it.item?.let { item -> itemValuesMapper.map(options, item) },
                    it.error?.message
                )
            }
    }
}
