/*
 * Marker interface whose implementers must be Parcelable so that OnboardingFeatureData.meta can be
 * parcelled.
 */
package com.selmetec.youla.payment_services.domain.model

import android.os.Parcelable

interface OnboardingFeatureMetaData : Parcelable
