/*
 * Describes the WalletMutations GraphQL type and an argument definition for each argument of its
 * mutation fields. Each companion property is named by a double underscore, the field name and the
 * argument name, and builds a CompiledArgumentDefinition that holds only the argument's schema
 * name. Several fields share an argument name, such as walletId or data, yet each mutation gets
 * its own definition object.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class WalletMutations {
  public companion object {
    /**
     * The argument string must match the schema exactly: setProperties, createInvoice and
     * sendTransactions spell it walletID, while the accounting-document and edo mutations below
     * use walletId.
     */
    public val __setProperties_walletID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("walletID").build()

    public val __setProperties_properties: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("properties").build()

    public val __createInvoice_walletID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("walletID").build()

    public val __createInvoice_amount: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("amount").build()

    public val __createInvoice_subject: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("subject").build()

    /**
     * The enable and update-data accounting mutations each take walletId plus data, while disable
     * takes only walletId.
     */
    public val __accountingDocumentsEnable_walletId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("walletId").build()

    public val __accountingDocumentsEnable_data: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("data").build()

    public val __accountingDocumentsUpdateData_walletId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("walletId").build()

    public val __accountingDocumentsUpdateData_data: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("data").build()

    public val __accountingDocumentsDisable_walletId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("walletId").build()

    public val __edoEnable_walletId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("walletId").build()

    public val __edoEnable_data: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("data").build()

    public val __edoDisable_walletId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("walletId").build()

    /**
     * sendTransactions has five arguments: email, walletID, date, types and productType.
     */
    public val __sendTransactions_email: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("email").build()

    public val __sendTransactions_walletID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("walletID").build()

    public val __sendTransactions_date: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("date").build()

    public val __sendTransactions_types: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("types").build()

    public val __sendTransactions_productType: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("productType").build()

    /**
     * The descriptor for the mutation type itself, separate from its argument definitions.
     */
    public val type: ObjectType = ObjectType.Builder("WalletMutations").build()
  }
}
