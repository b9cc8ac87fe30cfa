package com.selmetec.youla.autoanswers.ui.createscreen

import android.os.Bundle

fun getCreateAutoAnswerFragment(
    item: CreateAutoAnswerParcelable
): CreateAutoAnswerFragment = CreateAutoAnswerFragment().apply {
    arguments = Bundle().apply {
        // The key is the class's simple name, so whoever reads the argument must use the same key.
        putParcelable(
            CreateAutoAnswerParcelable::class.simpleName,
            item
        )
    }
}
