/*
 * Writes the given YExecutors into a MauntableFragment's yExecutors field without any check.
 */
package com.selmetec.youla.fragments.main.mauntable;

import com.selmetec.youla.utils.YExecutors;

public final class MauntableFragment_MembersInjector {
  public static void injectYExecutors(MauntableFragment instance, YExecutors yExecutors) {
    instance.yExecutors = yExecutors;
  }
}
