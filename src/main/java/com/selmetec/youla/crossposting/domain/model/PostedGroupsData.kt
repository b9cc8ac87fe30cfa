/*
 * Wraps one list of adapter items for display.
 */
package com.selmetec.youla.crossposting.domain.model

import com.selmetec.youla.presentation.model.AdapterItem

class PostedGroupsData(val items: List<AdapterItem>)
