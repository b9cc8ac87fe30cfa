/*
 * Marker supertype for the product screen's actions; it declares no members.
 */
package com.selmetec.youla.product.island.presentation.mvi

interface IslandProductAction
