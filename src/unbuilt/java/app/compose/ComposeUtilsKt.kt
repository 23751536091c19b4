/*
 * Small top-level helpers of two kinds: some forward arguments to Compose composer, lambda,
 * animation and transform objects in a fixed call order, and others build text by appending values
 * to a StringBuilder. A few more do float arithmetic or list indexing. None of them keeps state of
 * its own, so results depend only on the arguments and on the order in which each helper calls its
 * receiver's methods.
 */
package app.compose

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.DarkThemeKt
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.internal.ContextScope

/**
 * E0 receives the first number before u gets the second number and the lambda, so swapping the two
 * numbers changes which call gets which.
 */
fun composeInGroup(number: Int, composerImpl: ComposerImpl, number2: Int, function2: Function2<ComposerImpl, Int, Unit>) {
    composerImpl.E0(number)
    composerImpl.u(number2, function2)
}

/**
 * The lambda runs first, with number as its int argument; only then do the two flags go to U, in
 * argument order.
 */
fun invokeWithFlags(number: Int, function2: Function2<ComposerImpl, Int, Unit>, composerImpl: ComposerImpl, boolean: Boolean, boolean2: Boolean) {
    function2.invoke(composerImpl, number)
    composerImpl.U(boolean)
    composerImpl.U(boolean2)
}

/**
 * Same two-step order as the ComposerImpl overload, but on a Composer, with B in place of E0.
 */
fun composeInGroup(number: Int, composer: Composer, number2: Int, function2: Function2<Composer, Int, Unit>) {
    composer.B(number)
    composer.u(number2, function2)
}

/**
 * number is passed to the lambda, while number2 reaches e only after the lambda has returned.
 */
fun invokeLambda(number: Int, composableLambdaImpl: ComposableLambdaImpl, skippableUpdater: SkippableUpdater, composer: Composer, number2: Int) {
    composableLambdaImpl.invoke(skippableUpdater, composer, number)
    composer.e(number2)
}

fun invokeLambda(number: Int, composableLambdaImpl: ComposableLambdaImpl, skippableUpdater: SkippableUpdater, composerImpl: ComposerImpl, number2: Int) {
    composableLambdaImpl.invoke(skippableUpdater, composerImpl, number)
    composerImpl.e(number2)
}

fun TransformScope.consumeTransform(number: Float, number3: Long, number2: Float, number4: Int) {
    // Bit 2 of the mask marks the offset argument as defaulted; the value is never used.
    if (number4 and 2 != 0) {
        val defaultOffset = Offset.e
    }
    this.a()
    throw NullPointerException()
}

/**
 * True once the given value reaches or passes the result of b: with b returning 300, 300 gives
 * true and 299 gives false.
 */
fun Animation.isFinished(number: Long): Boolean {
    return number >= this.b()
}

/**
 * Returns the same instance that E0 received, so the caller holds the object the composer was
 * given.
 */
fun createScopeCanceller(contextScope: ContextScope, composerImpl: ComposerImpl): CompositionScopedCoroutineScopeCanceller {
    val compositionScopedCoroutineScopeCanceller: CompositionScopedCoroutineScopeCanceller = CompositionScopedCoroutineScopeCanceller(contextScope)
    composerImpl.E0(compositionScopedCoroutineScopeCanceller)
    return compositionScopedCoroutineScopeCanceller
}

/**
 * companion and the string are never read; e is called on composer, but the result comes from
 * composer2, which may be a different instance.
 */
fun isDarkThemeChecked(companion: Color.Companion, any: String, composer: Composer, number: Int, composer2: Composer): Boolean {
    composer.e(number)
    return DarkThemeKt.a(composer2)
}

/**
 * Calls e with number and then number2 before reading f; the ComposerImpl extension below follows
 * the same order, reading h0 instead.
 */
fun groupValue(composer: Composer, number: Int, number2: Int): Any? {
    composer.e(number)
    composer.e(number2)
    return composer.f()
}

fun ComposerImpl.groupValue(number: Int, number2: Int): Any? {
    this.e(number)
    this.e(number2)
    return this.h0()
}

/**
 * Counts back from the end: 1 gives the last element and size gives the first, while 0 or any
 * value above size throws IndexOutOfBoundsException.
 */
fun ArrayList<Any?>.getFromEnd(number: Int): Any? {
    return this[this.size - number]
}

/**
 * number only sets the initial capacity, not the length; the result is any followed by any2.
 */
fun buildWithCapacity(number: Int, any: String, any2: String): String {
    return StringBuilder(number).append(any).append(any2).toString()
}

/**
 * Returns the builder instead of a String so callers can keep appending, e.g. ("w=", 3, ", h=", 4,
 * ")") holds w=3, h=4).
 */
fun buildMixedSequence(any: String, number: Int, any2: String, number2: Int, any3: String): StringBuilder {
    return StringBuilder(any).append(number).append(any2).append(number2).append(any3)
}

fun concatWithInt(any: String, number: Int, any2: String): String {
    return StringBuilder(any).append(number).append(any2).toString()
}

fun concatToBuilder(any: String, any2: String): StringBuilder {
    return StringBuilder().append(any).append(any2)
}

/**
 * A null any2 appends the text null, as StringBuilder.append(Object) does.
 */
fun concatObject(any: String, any2: Any?): String {
    return StringBuilder(any).append(any2).toString()
}

fun concatStrings(any: String, any2: String): String {
    return StringBuilder(any).append(any2).toString()
}

/**
 * Like the append helpers below, this changes the passed builder and returns its whole contents,
 * including earlier text: a builder holding x= with 1.5f and ';' returns x=1.5;.
 */
fun appendFloatChar(stringBuilder: StringBuilder, number: Float, char: Char): String {
    stringBuilder.append(number)
    stringBuilder.append(char)
    return stringBuilder.toString()
}

fun appendIntChar(stringBuilder: StringBuilder, number: Int, char: Char): String {
    stringBuilder.append(number)
    stringBuilder.append(char)
    return stringBuilder.toString()
}

fun appendLongChar(stringBuilder: StringBuilder, number: Long, char: Char): String {
    stringBuilder.append(number)
    stringBuilder.append(char)
    return stringBuilder.toString()
}

fun appendLongString(stringBuilder: StringBuilder, number: Long, any: String): String {
    stringBuilder.append(number)
    stringBuilder.append(any)
    return stringBuilder.toString()
}

/**
 * Unlike its neighbours this returns nothing, so the caller reads the builder afterwards; the
 * booleans are written as true or false.
 */
fun appendMixed(stringBuilder: StringBuilder, boolean: Boolean, any: String, boolean2: Boolean, any2: String) {
    stringBuilder.append(boolean)
    stringBuilder.append(any)
    stringBuilder.append(boolean2)
    stringBuilder.append(any2)
}

fun appendThreeStrings(stringBuilder: StringBuilder, any: String, any2: String, any3: String): String {
    stringBuilder.append(any)
    stringBuilder.append(any2)
    stringBuilder.append(any3)
    return stringBuilder.toString()
}

fun appendBoolChar(stringBuilder: StringBuilder, boolean: Boolean, char: Char): String {
    stringBuilder.append(boolean)
    stringBuilder.append(char)
    return stringBuilder.toString()
}

fun appendBoolString(stringBuilder: StringBuilder, boolean: Boolean, any: String): String {
    stringBuilder.append(boolean)
    stringBuilder.append(any)
    return stringBuilder.toString()
}

fun writeBooleans(composerImpl: ComposerImpl, boolean: Boolean, boolean2: Boolean, boolean3: Boolean, boolean4: Boolean) {
    composerImpl.U(boolean)
    composerImpl.U(boolean2)
    composerImpl.U(boolean3)
    composerImpl.U(boolean4)
}

/**
 * Adds number2 to the float's raw IEEE 754 bits, then multiplies by number3 with Int wraparound:
 * 1.0f has bits 1065353216, so with 0 and 31 the result is -1333788672. 0.0f and -0.0f give
 * different bits.
 */
fun hashFloat(number: Float, number2: Int, number3: Int): Int {
    return (number.toBits() + number2) * number3
}

fun throwStub() {
    throw NullPointerException()
}

/**
 * Subtracts number2, scales by number3, then adds number4: (5, 2, 3, 1) gives (5 - 2) * 3 + 1 =
 * 10.
 */
fun scaleAndOffset(number: Float, number2: Float, number3: Float, number4: Float): Float {
    return (number - number2) * number3 + number4
}
