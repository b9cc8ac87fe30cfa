/*
 * Builds the Apollo compiled selection tree for the wallet transactions query. Each wallet's
 * transactions page is bound to the filter, range and sort variables and holds a nullable count
 * and a data list of transactions. Each transaction carries scalar fields plus three nested
 * objects: an Android icon URL, a product read only when it is a WalletPromotionType, and a status
 * history list. Every private list is built from lists declared above it, so the file reads from
 * the leaves up to the root. Polymorphic objects pair __typename with an inline fragment, so the
 * response's type name decides whether the fragment's fields apply.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Icon
import com.selmetec.youla.type.IconPlatform
import com.selmetec.youla.type.Time
import com.selmetec.youla.type.Url
import com.selmetec.youla.type.Wallet
import com.selmetec.youla.type.WalletIcon
import com.selmetec.youla.type.WalletIconSet
import com.selmetec.youla.type.WalletProductType
import com.selmetec.youla.type.WalletTransaction
import com.selmetec.youla.type.WalletTransactionHistory
import com.selmetec.youla.type.WalletTransactionStatus
import com.selmetec.youla.type.WalletTransactionType
import com.selmetec.youla.type.WalletTransactions
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object WalletTransactionsQuerySelections {
  /**
   * This is the leaf of the icon branch: only the required url of a single platform entry is
   * selected.
   */
  private val urlSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = Url.type.notNull()
    ).build()
  )

  /**
   * Only the android entry of an Icon is selected. The entry is nullable, but its url is required
   * whenever the entry is present.
   */
  private val iconSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "android",
      type = IconPlatform.type
    ).selections(urlSelections
    ).build()
  )

  private val slugSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * and is the field name used in the request, kept as it stands. The field is required, and only
   * its slug is selected.
   */
  private val walletIconSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "and",
      type = WalletIcon.type.notNull()
    ).selections(slugSelections
    ).build()
  )

  /**
   * The mainIcons fields apply only when the icon set's __typename is WalletIconSet, the one type
   * in possibleTypes.
   */
  private val mainIconsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WalletIconSet",
      possibleTypes = listOf("WalletIconSet")
    ).selections(walletIconSelections
    ).build()
  )

  /**
   * This holds the same single slug field as slugSelections but is a separate list used by the
   * popup icon branch, so editing one list does not change the other.
   */
  private val slugOnlySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val walletIconSlugSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "and",
      type = WalletIcon.type.notNull()
    ).selections(slugOnlySelections
    ).build()
  )

  private val popupIconsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WalletIconSet",
      possibleTypes = listOf("WalletIconSet")
    ).selections(walletIconSlugSelections
    ).build()
  )

  /**
   * Every field of a promotion product is required. mainIcons and popupIcons nest the
   * WalletIconSet fragments above, and sort is a required Int.
   */
  private val promotionFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "alias",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "bonusActionPay",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "descriptionText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "descriptionWithoutDuration",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mainIcons",
      type = WalletIconSet.type.notNull()
    ).selections(mainIconsSelections
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "popupIcons",
      type = WalletIconSet.type.notNull()
    ).selections(popupIconsSelections
    ).build(),
    CompiledField.Builder(
      name = "popupUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sort",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * product is nullable. Its promotion fields are read only when __typename is
   * WalletPromotionType, so for any other product type only __typename is selected.
   */
  private val productSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WalletPromotionType",
      possibleTypes = listOf("WalletPromotionType")
    ).selections(promotionFields
    ).build()
  )

  /**
   * A history entry has a required status and time, while its subject may be null.
   */
  private val statusHistoryFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = WalletTransactionStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "time",
      type = Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subject",
      type = GraphQLString.type
    ).build()
  )

  /**
   * history is a nullable list of nullable entries. Each entry is matched by __typename against
   * WalletTransactionHistory before statusHistoryFields apply.
   */
  private val historySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WalletTransactionHistory",
      possibleTypes = listOf("WalletTransactionHistory")
    ).selections(statusHistoryFields
    ).build()
  )

  /**
   * In one transaction, id, type, status, amount and createdAt are required. subject, entityId,
   * entityPaymentType, billUrlFull and number may be null, as may the icon, product and history
   * objects.
   */
  private val transactionFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = WalletTransactionType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = WalletTransactionStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subject",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "entityId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "entityPaymentType",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = Icon.type
    ).selections(iconSelections
    ).build(),
    CompiledField.Builder(
      name = "product",
      type = WalletProductType.type
    ).selections(productSelections
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "billUrlFull",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "history",
      type = WalletTransactionHistory.type.list()
    ).selections(historySelections
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).build()
  )

  /**
   * data is a nullable list that may also hold null items, and count is a nullable Int, so either
   * may be absent from a response.
   */
  private val transactionPageFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = WalletTransaction.type.list()
    ).selections(transactionFields
    ).build(),
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    ).build()
  )

  private val transactionsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WalletTransactions",
      possibleTypes = listOf("WalletTransactions")
    ).selections(transactionPageFields
    ).build()
  )

  /**
   * The three arguments take their values at execution from the operation variables filter, range
   * and sort, matched to Wallet's argument definitions for transactions.
   */
  private val transactionsFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transactions",
      type = WalletTransactions.type
    ).arguments(listOf(
      CompiledArgument.Builder(Wallet.__transactions_filter
      ).value(CompiledVariable("filter")
      ).build(),
      CompiledArgument.Builder(Wallet.__transactions_range
      ).value(CompiledVariable("range")
      ).build(),
      CompiledArgument.Builder(Wallet.__transactions_sort
      ).value(CompiledVariable("sort")
      ).build()
    )).selections(transactionsSelections
    ).build()
  )

  /**
   * This is the root of the tree: wallets is a nullable list of Wallet, and each item carries only
   * the transactions field.
   */
  private val walletsRootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "wallets",
      type = Wallet.type.list()
    ).selections(transactionsFieldSelections
    ).build()
  )

  public val __root: List<CompiledSelection>
    get() = walletsRootSelections
}
