/*
 * Sets a TextView's typeface by name through the shared component, which
 * CommonViewsModuleInitializer must already have stored.
 */
package com.telnezo.jp.common_views.binders.font

import android.widget.TextView
import com.telnezo.jp.common_views.CommonViewsModuleHolder
import com.telnezo.jp.common_views.fonts.getByString

fun TextView.setILFont(font: String) {
    this.typeface = CommonViewsModuleHolder.component.fontsManager.getByString(font)
}
