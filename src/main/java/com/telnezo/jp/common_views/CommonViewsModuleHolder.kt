/*
 * Holds one shared component; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.telnezo.jp.common_views

import com.telnezo.jp.common_views.di.CommonViewsComponent

object CommonViewsModuleHolder {

    lateinit var component : CommonViewsComponent
}
