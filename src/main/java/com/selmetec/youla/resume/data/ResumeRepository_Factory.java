/*
 * Supplies ResumeRepository instances to Dagger, wiring in a CvApi and two mapper objects. create
 * stores the three providers, and get resolves them on every call and routes the values through
 * newInstance to the constructor, so no repository is cached here.
 */
package com.selmetec.youla.resume.data;

import com.selmetec.youla.resume.data.api.CvApi;
import com.selmetec.youla.resume.data.mapper.CvInputMapper;
import com.selmetec.youla.resume.data.mapper.CvToResumeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ResumeRepository_Factory implements Factory<ResumeRepository> {
  private final Provider<CvApi> cvApi;

  private final Provider<CvToResumeMapper> cvToResumeMapper;

  private final Provider<CvInputMapper> cvInputMapper;

  // Reachable only through create; it keeps providers rather than values, so dependencies are
  // resolved at each get.
  private ResumeRepository_Factory(Provider<CvApi> cvApi,
      Provider<CvToResumeMapper> cvToResumeMapper, Provider<CvInputMapper> cvInputMapper) {
    this.cvApi = cvApi;
    this.cvToResumeMapper = cvToResumeMapper;
    this.cvInputMapper = cvInputMapper;
  }

  @Override
  public ResumeRepository get() {
    // Arguments follow the constructor order cvApi, cvToResumeMapper, cvInputMapper; swapping the
    // two mapper providers would not compile, since their types differ.
    return newInstance(cvApi.get(), cvToResumeMapper.get(), cvInputMapper.get());
  }

  public static ResumeRepository_Factory create(Provider<CvApi> cvApi,
      Provider<CvToResumeMapper> cvToResumeMapper, Provider<CvInputMapper> cvInputMapper) {
    return new ResumeRepository_Factory(cvApi, cvToResumeMapper, cvInputMapper);
  }

  public static ResumeRepository newInstance(CvApi cvApi, CvToResumeMapper cvToResumeMapper,
      CvInputMapper cvInputMapper) {
    return new ResumeRepository(cvApi, cvToResumeMapper, cvInputMapper);
  }
}
