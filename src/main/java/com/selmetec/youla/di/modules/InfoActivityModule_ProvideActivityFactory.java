package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.BaseActivity;
import com.selmetec.youla.activities.info.InfoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoActivityModule_ProvideActivityFactory implements Factory<BaseActivity> {
  /**
   * Whatever the module method returns is ignored. The activity argument itself is returned as
   * BaseActivity, so the null check applies to it.
   */
  public static BaseActivity provideActivity(InfoActivityModule instance, InfoActivity activity) {
    instance.provideActivity(activity);
    return Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
  }
}
