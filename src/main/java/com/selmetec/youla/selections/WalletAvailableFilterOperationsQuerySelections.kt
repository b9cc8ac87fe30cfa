/*
 * Describes the response shape of a wallet transactions query that reads only the available filter
 * operations, not individual transactions. Data flows from the wallets list at __root into each
 * wallet's transactions field, which takes filter, range and sort from same-named variables. A
 * WalletTransactions result then yields operations, each with its payment types. Innermost lists
 * come first because object properties initialize in declaration order.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Wallet
import com.selmetec.youla.type.WalletTransactionPaymentType
import com.selmetec.youla.type.WalletTransactionPaymentTypes
import com.selmetec.youla.type.WalletTransactionType
import com.selmetec.youla.type.WalletTransactionTypes
import com.selmetec.youla.type.WalletTransactions
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object WalletAvailableFilterOperationsQuerySelections {
  /**
   * Each payment type reads name, isEnabled and paymentType. All three are non-null, so a missing
   * value fails the read.
   */
  private val paymentTypeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "isEnabled",
        type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "paymentType",
        type = WalletTransactionPaymentType.type.notNull()
    )
    .build()
  )

  /**
   * paymentTypes has the type [WalletTransactionPaymentTypes!]: the list itself may be null, but
   * its elements may not. An absent list therefore reads as null, while a null element is an
   * error.
   */
  private val operationItemSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "isEnabled",
        type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "paymentTypes",
        type = WalletTransactionPaymentTypes.type.notNull().list()
    )
    .selections(paymentTypeSelections)
    .build(),
    CompiledField.Builder(
        name = "type",
        type = WalletTransactionType.type.notNull()
    )
    .build()
  )

  /**
   * operations has the same shape, a nullable list of non-null items. For example, null is
   * accepted, but [op, null] fails.
   */
  private val operationsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "operations",
        type = WalletTransactionTypes.type.notNull().list()
    )
    .selections(operationItemSelections)
    .build()
  )

  /**
   * WalletTransactions is the only possible type, yet __typename is still read. When the typename
   * differs, operations is not read at all.
   */
  private val operationsResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "WalletTransactions",
        possibleTypes = listOf("WalletTransactions")
    )
    .selections(operationsSelections)
    .build()
  )

  /**
   * transactions is nullable, and its filter, range and sort arguments are resolved from
   * variables. Argument values are part of the field's identity, so the same wallet queried with
   * different values gives distinct field entries.
   */
  private val transactionsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "transactions",
        type = WalletTransactions.type
    )
    .arguments(
        listOf(
          CompiledArgument.Builder(Wallet.__transactions_filter)
          .value(CompiledVariable("filter"))
          .build(),
          CompiledArgument.Builder(Wallet.__transactions_range)
          .value(CompiledVariable("range"))
          .build(),
          CompiledArgument.Builder(Wallet.__transactions_sort)
          .value(CompiledVariable("sort"))
          .build()
        )
    )
    .selections(operationsResultSelections)
    .build()
  )

  /**
   * wallets is [Wallet]: both the list and its elements may be null. transactions is selected on
   * every non-null wallet in the list.
   */
  private val walletsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "wallets",
        type = Wallet.type.list()
    )
    .selections(transactionsSelections)
    .build()
  )

  val __root: List<CompiledSelection> = walletsSelections
}
