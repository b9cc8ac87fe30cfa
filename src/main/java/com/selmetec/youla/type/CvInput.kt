/*
 * Input object for a CV: candidateStatus is required, and every other field defaults to
 * Optional.Absent, which Apollo leaves out of the request, while Present(null) sends an explicit
 * null.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class CvInput(
  val imageId: Optional<String?> = Optional.Absent,
  val firstName: Optional<String?> = Optional.Absent,
  val lastName: Optional<String?> = Optional.Absent,
  val nationalityId: Optional<Int?> = Optional.Absent,
  val birthDate: Optional<Int?> = Optional.Absent,
  val email: Optional<String?> = Optional.Absent,
  val candidateStatus: CandidateStatus,
  val location: Optional<CvLocationInput?> = Optional.Absent,
)
