// Stand-in for the Accengage SDK (com.ad4screen.sdk.common.annotations.API): marks the SDK's public API.
package com.ad4screen.sdk.common.annotations;

import java.lang.annotation.Documented;

@Documented
public @interface API {
}
