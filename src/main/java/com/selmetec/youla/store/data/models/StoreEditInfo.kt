/*
 * Holds string-keyed maps of StoreEditField and of texts, plus a Specialization list.
 */
package com.selmetec.youla.store.data.models

import com.selmetec.youla.fragment.Specialization
import com.selmetec.youla.fragment.StoreEditField

data class StoreEditInfo(
    val editFields: HashMap<String, StoreEditField>,
    val texts: HashMap<String, String>,
    val specializations: List<Specialization>
)
