/*
 * Auth list item that is both an adapter item and Parcelable.
 */
package com.selmetec.youla.auth.presentation.model

import android.os.Parcelable
import com.selmetec.youla.models.AdapterItem

interface AuthAdapterItem : AdapterItem, Parcelable
