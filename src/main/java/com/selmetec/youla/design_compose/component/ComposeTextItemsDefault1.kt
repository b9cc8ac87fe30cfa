package com.selmetec.youla.design_compose.component

// Default mapping for list items: always yields no value.
internal object ComposeTextItemsDefault1 : (Any?) -> Any? {
    /**
     * Ignores the item, so every mapped value is null.
     */
    override fun invoke(item: Any?) = null
}
