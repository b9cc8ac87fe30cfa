/*
 * Maps each text emission to a Long. Commas become dots, then MathUtils.applyFloatFactor with the
 * configured factor gives the value. Empty text or any exception yields the fallback instead of an
 * error, so the stream keeps running on bad input.
 */
package com.selmetec.youla.utils.rx;

import android.text.TextUtils;

import com.selmetec.youla.utils.MathUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class LongFallbackRxTransformer implements ObservableTransformer<CharSequence, Long> {
    private final long fallback;
    private final int factor;
    private final String[] fromSeparators = {","};
    private final CharSequence[] toSeparators = {"."};

    public LongFallbackRxTransformer(long fallback, int factor){
        this.fallback = fallback;
        this.factor = factor;
    }

    private Long parseOrFallback(CharSequence raw) {
        try {
            return TextUtils.isEmpty(raw) ? fallback : MathUtils.applyFloatFactor(raw.toString(), factor).longValue();
        } catch (Exception e) {
            return fallback;
        }
    }

    private CharSequence replaceSeparators(CharSequence raw) {
        return TextUtils.replace(raw, fromSeparators, toSeparators);
    }

    @Override
    public ObservableSource<Long> apply(Observable<CharSequence> upstream) {
        // Separators are replaced first, so the factor step never sees a comma.
        return upstream.map(this::replaceSeparators)
                .map(this::parseOrFallback);
    }
}
