/*
 * Picks a cloning strategy for each field: a null object gets IGNORE, a field for which c.n
 * returns non-null gets a null strategy, and any other field gets IGNORE.
 */
package com.rits.cloning;

import com.google.android.exoplayer2.mediacodec.c;

import java.lang.reflect.Field;

final class CloningStrategyFactory$1 implements ICloningStrategy {
    @Override
    public final ICloningStrategy.Strategy a(final Object o, final Field field) {
        if (o == null) {
            return ICloningStrategy.Strategy.IGNORE;
        }
        if (c.n(field) != null) {
            return null;
        }
        return ICloningStrategy.Strategy.IGNORE;
    }
}
