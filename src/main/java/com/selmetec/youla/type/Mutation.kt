/*
 * Holds the schema metadata for the GraphQL Mutation root type. It has an ObjectType descriptor,
 * plus one CompiledArgumentDefinition for each argument of each mutation field, named
 * __<field>_<argument>. Apollo's compiled selections refer to these objects when they build field
 * arguments. Every value is created once, when the companion object is first accessed, and is
 * never reassigned.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Mutation {
  companion object {
    /**
     * Only the type name is set here and no interfaces are attached, unlike Product's descriptor,
     * which lists Node.
     */
    val type: ObjectType = ObjectType.Builder("Mutation").build()

    /**
     * Several definitions share a built name such as productIDs or type. Each one is still a
     * separate object tied to a different mutation field, so pick it by the property name, never
     * by the argument name alone.
     */
    val __addAutoRenewals_productIDs: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("productIDs").build()

    val __removeAutoRenewals_productIDs: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("productIDs").build()

    val __addAutoPromotions_type: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("type").build()

    val __addAutoPromotions_productIDs: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("productIDs").build()

    val __removeAutoPromotions_type: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("type").build()

    val __removeAutoPromotions_productIDs: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("productIDs").build()

    val __addVkToken_vkUserId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("vkUserId").build()

    val __addVkToken_accessToken: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("accessToken").build()

    val __addVkToken_silentToken: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("silentToken").build()

    val __addVkToken_hash: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("hash").build()

    val __addVkToken_forceBinding: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("forceBinding").build()

    val __joinVkGroup_groupId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("groupId").build()

    val __postProductToVkGroups_productId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("productId").build()

    val __postProductToVkGroups_groupIds: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("groupIds").build()

    /**
     * The infoblockClose field takes one argument, built under the name input.
     */
    val __infoblockClose_input: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()
  }
}
