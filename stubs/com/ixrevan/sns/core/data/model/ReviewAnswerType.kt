// Stand-in for the verification SDK copy's missing review answer of a document or applicant.
package com.ixrevan.sns.core.data.model

enum class ReviewAnswerType { Green, Red }
