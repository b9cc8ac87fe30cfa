// Stand-in for the verification SDK copy's missing settings of a verification session (Java, so callers may read applicantId as a property or call getApplicantId()).
package com.ixrevan.sns.core.data.source.settings;

public interface SettingsRepository {
    String getApplicantId();
}
