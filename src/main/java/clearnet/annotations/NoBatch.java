package clearnet.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so the marker can be read from methods by reflection.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)

/**
 * Сообщает, что с данным вызовом не возможна пакетная отправка
 *
 * */

public @interface NoBatch {}
