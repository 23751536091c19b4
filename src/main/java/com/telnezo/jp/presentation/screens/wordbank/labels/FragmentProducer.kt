package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the fragment itself as the default view model store owner.
class FragmentProducer(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    /**
     * Every call returns the fragment given at construction, so all callers get the same owner.
     */
    override fun invoke(): Fragment = fragment
}
