/*
 * Extensions for EditText and View that measure text with the field's own paint, hide the soft
 * keyboard for the view's window and recolor the text cursor.
 */
package com.telnezo.jp.utils.expansions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

fun EditText.getRectWithText(text: String): Rect {
    val rect = Rect()
    // The measurement uses the paint's current size and typeface, not padding or layout;
    // textWidthInPx applies it to the whole current text.
    paint.getTextBounds(text, 0, text.length, rect)
    return rect
}

fun EditText.getRectWithText(): Rect {
    val text = getText().toString()
    return getRectWithText(text)
}

val EditText.textWidthInPx: Int
    get() = getRectWithText().width()

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

@SuppressLint("DiscouragedPrivateApi")
fun EditText.setCursorColor(@ColorInt color: Int) {
    // From Android Q the public textCursorDrawable is colored directly; earlier releases go
    // through private TextView and editor fields, and any exception there leaves the cursor as it
    // was.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        textCursorDrawable?.setColor(color)
    } else {
        try {
            val mCursorDrawableRes = TextView::class.java
                .getDeclaredField("mCursorDrawableRes")
            mCursorDrawableRes.isAccessible = true
            val mCursorDrawableResId = mCursorDrawableRes.getInt(this)

            val mEditor = TextView::class.java.getDeclaredField("mEditor")
            mEditor.isAccessible = true
            val editor = mEditor.get(this)

            // SRC_IN keeps the drawable's shape and replaces its colors with the given one.
            val cursorDrawable = ContextCompat.getDrawable(context, mCursorDrawableResId)?.apply {
                colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }

            // The same tinted drawable fills both entries of the array stored on the editor.
            val cursorDrawableArray = arrayOf(cursorDrawable, cursorDrawable)
            val mCursorDrawable = editor.javaClass.getDeclaredField("mCursorDrawable")
            mCursorDrawable.isAccessible = true
            mCursorDrawable.set(editor, cursorDrawableArray)
        } catch (e: Exception) {}
    }
}
