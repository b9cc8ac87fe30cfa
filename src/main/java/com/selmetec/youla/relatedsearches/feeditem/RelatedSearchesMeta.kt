package com.selmetec.youla.relatedsearches.feeditem

import com.selmetec.youla.models.list.AdapterItemMeta

/**
 * Holds no state. Each RelatedSearchesAdapterItem creates its own instance.
 */
class RelatedSearchesMeta : AdapterItemMeta
