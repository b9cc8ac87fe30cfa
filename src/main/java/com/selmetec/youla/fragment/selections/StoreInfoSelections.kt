/*
 * Defines the selection tree for a store's summary: block info, owner counters, subscription flags
 * and several nullable scalars. The info field goes through a fragment built on
 * StoreBlockSelections.__root. counters and subscription carry plain field lists. The private
 * lists sit above __root because object properties initialize in declaration order.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLFloat
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.OwnerCounters
import com.selmetec.youla.type.StoreInfo
import com.selmetec.youla.type.SubscriptionInfo
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object StoreInfoSelections {
  /**
   * info is selected through a StoreInfo inline fragment preceded by __typename, so its contents
   * come entirely from StoreBlockSelections.__root.
   */
  private val infoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreInfo",
      possibleTypes = listOf("StoreInfo")
    )
        .selections(StoreBlockSelections.__root)
        .build()
  )

  /**
   * Each count is paired with a display string, for example followersCnt with followersText, and
   * rating with ratingText. All eight fields are non-null, so a counters object in a response must
   * carry every one of them. rating is the only float.
   */
  private val countersSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rating",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ratingText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ratingMarkCnt",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ratingMarkText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productsActiveCnt",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productsActiveText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "followersCnt",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "followersText",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Both subscription flags are non-null booleans.
   */
  private val subscriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSubscribed",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isPushEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Only the three object fields have sub-selections. counters and subscription use direct lists
   * without __typename, since no fragments are declared for their types here. Every top-level
   * field is nullable, and actions is a nullable list whose string items may also be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "info",
      type = StoreInfo.type
    )
        .selections(infoSelections)
        .build(),
    CompiledField.Builder(
      name = "counters",
      type = OwnerCounters.type
    )
        .selections(countersSelections)
        .build(),
    CompiledField.Builder(
      name = "subscription",
      type = SubscriptionInfo.type
    )
        .selections(subscriptionSelections)
        .build(),
    CompiledField.Builder(
      name = "blacklistStatus",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "maxPageCnt",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "hasDrafts",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "actions",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "errorCnt",
      type = GraphQLInt.type
    ).build()
  )
}
