/*
 * Returns the captured fragment unchanged whenever it is invoked, acting as a deferred owner
 * producer.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

private class FragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
