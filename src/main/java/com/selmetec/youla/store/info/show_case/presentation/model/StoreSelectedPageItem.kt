/*
 * Identifies a selected store page by id and slug, as adapter meta.
 */
package com.selmetec.youla.store.info.show_case.presentation.model

import com.selmetec.youla.presentation.model.AdapterItemMeta

class StoreSelectedPageItem(val id: String,
                            val slug: String) : AdapterItemMeta
