/*
 * Sentinel for no position, the same -1 that RecyclerView itself uses.
 */
package com.selmetec.youla.design.view.recycler.itemdecorator

const val NO_POSITION = -1
