// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf): HMS is not on this device; status codes of the integrity check.
package com.huawei.hms.support.api.safetydetect;

import com.huawei.hms.common.api.CommonStatusCodes;

public class SafetyDetectStatusCodes extends CommonStatusCodes {
}
