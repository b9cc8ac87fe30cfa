// Stand-in for the verification SDK copy's missing review status of an applicant.
package com.ixrevan.sns.core.data.model

enum class ReviewStatusType { Init, Pending, Completed }
