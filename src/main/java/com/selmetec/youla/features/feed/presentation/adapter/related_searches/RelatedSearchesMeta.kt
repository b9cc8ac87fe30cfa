/*
 * Empty marker meta for RelatedSearchesAdapterItem; it holds no state.
 */
package com.selmetec.youla.features.feed.presentation.adapter.related_searches

import com.selmetec.youla.presentation.model.AdapterItemMeta

class RelatedSearchesMeta: AdapterItemMeta
