package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The conversion strategy that reads the result out of the response.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ConversionStrategy {
    Class<? extends clearnet.interfaces.ConversionStrategy> value();

    /** Given to the strategy's init. */
    String parameter() default "";
}
