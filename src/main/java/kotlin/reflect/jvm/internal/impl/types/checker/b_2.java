/*
 * Wraps a list in a Function0 so that NewCapturedTypeConstructor.d receives it only when invoke
 * runs.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import java.util.List;

import kotlin.jvm.functions.Function0;

class b_2 implements Function0 {
    /**
     * Holds the list passed to the constructor until invoke hands it on.
     */
    private final List a;

    public b_2(List values) {
        this.a = values;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return NewCapturedTypeConstructor.d(this.a);
    }
}
