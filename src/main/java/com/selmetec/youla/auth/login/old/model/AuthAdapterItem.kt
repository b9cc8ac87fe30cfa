/*
 * Auth list items must be both adapter items and Parcelable.
 */
package com.selmetec.youla.auth.login.old.model

import android.os.Parcelable

import com.selmetec.youla.presentation.model.AdapterItem

interface AuthAdapterItem : AdapterItem, Parcelable
