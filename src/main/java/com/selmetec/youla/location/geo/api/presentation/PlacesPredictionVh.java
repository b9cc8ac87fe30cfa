/*
 * Abstract base for autocomplete row holders: keeps the row view and leaves subclasses to fill it
 * from a Prediction in bind.
 */
package com.selmetec.youla.location.geo.api.presentation;

import android.view.View;

import com.selmetec.youla.location.geo.api.domain.Prediction;

/**
 * Place prediction ViewHolder base class;
 */
public abstract class PlacesPredictionVh {

    private final View itemView;

    protected PlacesPredictionVh(final View itemView) {
        this.itemView = itemView;
    }

    public abstract void bind(final Prediction prediction);
}
