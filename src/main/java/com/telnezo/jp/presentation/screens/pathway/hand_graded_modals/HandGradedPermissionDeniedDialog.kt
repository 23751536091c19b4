/*
 * Shows a dialog saying hand-graded work needs a higher plan. It styles its title and upgrade
 * label, then either just closes or opens the upgrade activity from the host MainActivity before
 * closing.
 */
package com.telnezo.jp.presentation.screens.pathway.hand_graded_modals

import android.os.Bundle
import android.view.View
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.colorize
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.italic
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.HandGradedPermissionDeniedDialogBinding

class HandGradedPermissionDeniedDialog :
    BaseHandGradedAssignmentDialog(R.layout.hand_graded_permission_denied_dialog) {

    private val binder by viewBinding(HandGradedPermissionDeniedDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The icon and the positive button only dismiss the dialog; the upgrade label is the only
        // control that navigates anywhere.
        binder.iconImage.setOnClickListener { dialog?.dismiss() }

        binder.positiveButton.setOnClickListener { dialog?.dismiss() }

        // Make text with a keyword
        binder.title.colorize(
            "Premium PLUS",
            requireContext().color(R.color.orange)
        )
        // The title and the upgrade label both get the word PLUS in italics.
        binder.title.italic("PLUS")
        binder.upgrade.italic("PLUS")

        binder.upgrade.setOnClickListener{
            openUpgradeScreen()
        }
    }

    /**
     * Starts the upgrade activity only while the fragment has a context, then dismisses the dialog
     * in either case.
     */
    private fun openUpgradeScreen() {
        context?.let { UpgradeAccountActivity.startActivity(requireActivity() as MainActivity) }
        dialog?.dismiss()
    }

}
