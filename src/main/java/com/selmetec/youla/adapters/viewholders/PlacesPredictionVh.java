/*
 * Base for place-prediction rows: keeps the row view and leaves each subclass to fill it from a
 * Prediction in bind.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;

import com.selmetec.youla.geo.data.model.Prediction;

public abstract class PlacesPredictionVh {

    private final View itemView;

    protected PlacesPredictionVh(View itemView) {
        this.itemView = itemView;
    }

    public abstract void bind(Prediction prediction);

}
