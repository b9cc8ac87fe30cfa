package com.selmetec.youla.features.feed.presentation

import android.os.Bundle

fun createProductListFragment(data: ProductListScreenData): ProductListFragment =
    ProductListFragment().apply {
        arguments = Bundle().apply {
            // The class simple name is the bundle key, so the reading side must look it up with
            // the same key.
            putParcelable(ProductListScreenData::class.simpleName, data)
        }
    }
