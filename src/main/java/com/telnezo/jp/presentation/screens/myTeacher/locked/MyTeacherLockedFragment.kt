/*
 * Shows a locked screen whose action button opens the account-upgrade activity. The layout is
 * inflated once through a lazy binding and returned as the fragment's view.
 */
package com.telnezo.jp.presentation.screens.myTeacher.locked

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import com.obvefen.obvefen101.databinding.FragmentMyTeacherLockedBinding

class MyTeacherLockedFragment : Fragment() {

    /**
     * The binding is lazy, so the layout is inflated on first access in onCreateView, and later
     * calls return that same view.
     */
    private val binder: FragmentMyTeacherLockedBinding by lazy {
        FragmentMyTeacherLockedBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binder.actionButton.setOnClickListener {
            val intentUpgrade = Intent()
            intentUpgrade.setClass(context!!, UpgradeAccountActivity::class.java)
            startActivity(intentUpgrade)
        }
        return binder.root
    }
}
