/*
 * Adapts a Kotlin Function1 to DoubleUnaryOperator by boxing the input as a Double and unboxing
 * the Number the function returns.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class d implements DoubleUnaryOperator {
    public final int a;
    public final Function1 b;

    public d(Function1 function, int i) {
        this.a = i;
        this.b = function;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        // Both branches make the same call, so the value of a does not change the result.
        switch (this.a) {
            case 0:
                // A non-Number result throws ClassCastException here.
                return ((Number) this.b.invoke(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) this.b.invoke(Double.valueOf(d))).doubleValue();
        }
    }
}
