package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.WalletAccountingDocuments
import com.selmetec.youla.type.WalletEdo
import com.selmetec.youla.type.WalletEdoData
import com.selmetec.youla.type.WalletEdoOperator
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection

public object DocumentManagementDataSelections {
  /**
   * dataSelections and operatorSelections must stay above edoSelections, and every nested set
   * above rootSelections, since each list reads the ones it nests while the object initializes.
   */
  private val dataSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "operatorId", type = CompiledGraphQL.`$notNull`(GraphQLID.type)).build(),
      CompiledField.Builder(name = "edoId", type = CompiledGraphQL.`$notNull`(GraphQLString.type)).build()
  )

  private val operatorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "id", type = CompiledGraphQL.`$notNull`(GraphQLID.type)).build(),
      CompiledField.Builder(name = "title", type = CompiledGraphQL.`$notNull`(GraphQLString.type)).build()
  )

  /**
   * edo is non-null but its data may be null, while operators is a non-null list of non-null
   * entries that may still be empty.
   */
  private val edoSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "isActive", type = CompiledGraphQL.`$notNull`(GraphQLBoolean.type)).build(),
      CompiledField.Builder(name = "data", type = WalletEdoData.type).selections(dataSelections).build(),
      CompiledField.Builder(name = "operators", type =
          CompiledGraphQL.`$notNull`(CompiledGraphQL.`$list`(CompiledGraphQL.`$notNull`(WalletEdoOperator.type)))).selections(operatorSelections).build()
  )

  private val accountingDocumentsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "isActive", type = CompiledGraphQL.`$notNull`(GraphQLBoolean.type)).build()
  )

  /**
   * id, edo and accountingDocuments are all non-null, so none may be absent.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "id", type = CompiledGraphQL.`$notNull`(GraphQLID.type)).build(),
      CompiledField.Builder(name = "edo", type = CompiledGraphQL.`$notNull`(WalletEdo.type)).selections(edoSelections).build(),
      CompiledField.Builder(name = "accountingDocuments", type = CompiledGraphQL.`$notNull`(WalletAccountingDocuments.type)).selections(accountingDocumentsSelections)
          .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
