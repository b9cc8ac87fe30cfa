package com.selmetec.youla.relatedsearches.feeditem

import com.selmetec.youla.models.list.AdapterItemMeta

/**
 * Holds no state. Each RelatedSearchesAdapterItem creates its own instance.
 */
class RelatedSearchesMeta : AdapterItemMeta {
    // The related-searches row's own id among the list metas.
    override val metaId: Int = -6005
}
