/*
 * Holds the criteria of one search request as an immutable value, each wrapped in Apollo's
 * Optional. Apollo leaves absent fields out of the serialized input, while Optional.present(null)
 * sends an explicit null.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

/**
 * As a data class, equals, hashCode and copy cover every field, so copy(sort =
 * Optional.present(Sort.PRICE_ASC)) changes one criterion and keeps the rest.
 */
data class SearchFilter(
  val viewType: Optional<ViewTypes?> = Optional.absent(),
  /**
   * Текстовый поиск
   */
  val search: Optional<String?> = Optional.absent(),
  /**
   * Геолокация
   */
  val location: Optional<LocationInput?> = Optional.absent(),
  val datePublished: Optional<DateInput?> = Optional.absent(),
  val dateUpdated: Optional<DateInput?> = Optional.absent(),
  /**
   * Возможные цены, >, <, между
   */
  val price: Optional<PriceInput?> = Optional.absent(),
  /**
   * Вариант сортировки
   */
  val sort: Optional<Sort?> = Optional.absent(),
  val suggestedText: Optional<String?> = Optional.absent(),
  val suggestedSubcategory: Optional<Int?> = Optional.absent(),
  /**
   * Фильтры
   */
  val attributes: Optional<List<AttributeItem>?> = Optional.absent(),
  val exb: Optional<String?> = Optional.absent(),
  val myTracker: Optional<String?> = Optional.absent(),
  val myTarget: Optional<String?> = Optional.absent(),
  val bundleId: Optional<Int?> = Optional.absent(),
  val resultType: Optional<ResultTypes?> = Optional.absent(),
  val productStatus: Optional<ProductStatus?> = Optional.absent(),
  val feedType: Optional<FeedType?> = Optional.absent(),
  val rbTestTarget: Optional<String?> = Optional.absent(),
  val promotedIds: Optional<String?> = Optional.absent()
)
