/*
 * Builds the selection tree for a query that reads user(id: $userId).tariffNotices.store, a single
 * notice. The notice has title, description, actionType, buttonText and an optional userTariffId.
 * No lists occur: every level is one object. The lists are built from the leaf up and wrapped by
 * __root.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Query
import com.selmetec.youla.type.User
import com.selmetec.youla.type.UserTariffNotice
import com.selmetec.youla.type.UserTariffNotices
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object StoreTariffNotificationQuerySelections {
    /**
     * Four of these fields are non-null strings; userTariffId is the only one that may be null.
     */
    private val tariffNoticeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
        name = "description",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
        name = "actionType",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
        name = "buttonText",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
        name = "userTariffId",
        type = GraphQLString.type
        ).build()
    )

    /**
     * The notice is read from the store field of the notices object, and that field may be null.
     */
    private val storeNoticeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "store",
        type = UserTariffNotice.type
        ).selections(tariffNoticeFields).build()
    )

    /**
     * tariffNotices may be null as well, so a notice can be absent at either of two levels.
     */
    private val tariffNoticesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "tariffNotices",
        type = UserTariffNotices.type
        ).selections(storeNoticeSelections).build()
    )

    /**
     * tariffNotices sits inside the User fragment, so it is read only when the user's __typename
     * is User.
     */
    private val userSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "User",
        possibleTypes = listOf("User")
        ).selections(tariffNoticesSelections).build()
    )

    /**
     * The id argument is bound to the userId variable. user may be null, and then none of the
     * nested fields are present.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "user",
        type = User.type
        )
        .arguments(
        listOf(
        CompiledArgument.Builder(Query.__user_id).value(
        CompiledVariable("userId")
        
        )

        .build()

        )

        )
        .selections(userSelections).build()
    )
}
