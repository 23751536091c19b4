/*
 * Shows a no-connection screen whose back-to-lesson button finishes the hosting activity instead
 * of popping the fragment.
 */
package com.telnezo.jp.assignments.screens

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.databinding.FragmentNoConnectionBinding
import com.telnezo.jp.utils.binding.viewBinding

class NoConnectionFragment : Fragment(R.layout.fragment_no_connection) {

    private val binder by viewBinding(FragmentNoConnectionBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.backToLessonBtn.setOnClickListener(::onBackButtonClick)
    }


    private fun onBackButtonClick(
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        // activity is null when the fragment is not attached, and the click then does nothing.
        activity?.finish()
    }

}
