package com.selmetec.youla.adapters.item_decorators

/**
 * No RecyclerView item position
 */
const val NO_POSITION = -1
