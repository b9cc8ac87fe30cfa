// Stand-in for the phone-check SDK's JSON name of a field or constant (ru.pelraro.notify.core.utils.json.SerializedName).
package ru.pelraro.notify.core.utils.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface SerializedName {
    String value();
}
