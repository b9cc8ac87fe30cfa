/*
 * Typed fragment data: an id, an Edo block holding an active flag, optional operator and edo ids
 * and an operator list, plus an accounting active flag.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class DocumentManagementData(
  val id: String,
  val edo: Edo,
  val accountingDocuments: AccountingDocuments
) : Fragment.Data {
  data class Edo(
    val isActive: Boolean,
    val data: Data?,
    val operators: List<Operator>
  )

  data class Data(
    val operatorId: String,
    val edoId: String
  )

  data class Operator(
    val id: String,
    val title: String
  )

  data class AccountingDocuments(
    val isActive: Boolean
  )
}
