/*
 * Assigns a Dagger Lazy of AndroidImagePickerDelegate to a BaseFragment. The delegate itself is
 * not created until the fragment first calls get() on it.
 */
package com.selmetec.youla.fragments;

import com.selmetec.youla.utils.delegates.AndroidImagePickerDelegate;

import dagger.Lazy;

public final class BaseFragment_MembersInjector {
  public static void injectAndroidImagePickerDelegateLazy(BaseFragment instance,
      Lazy<AndroidImagePickerDelegate> androidImagePickerDelegateLazy) {
    instance.androidImagePickerDelegateLazy = androidImagePickerDelegateLazy;
  }
}
