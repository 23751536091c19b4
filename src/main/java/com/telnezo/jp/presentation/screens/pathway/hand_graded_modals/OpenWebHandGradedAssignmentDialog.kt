/*
 * Shows a dialog that sends the user to a hand-graded assignment on the web. In onViewCreated,
 * dismissButton and closeButton both just dismiss, the description is filled with
 * language.podName, and goToAssignmentButton opens a URL built from the navigation arguments and
 * then dismisses.
 */
package com.telnezo.jp.presentation.screens.pathway.hand_graded_modals

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.openWebsite
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.OpenWebHandGradedAssignmentDialogBinding

class OpenWebHandGradedAssignmentDialog: BaseHandGradedAssignmentDialog(R.layout.open_web_hand_graded_assignment_dialog) {

    private val binder by viewBinding(OpenWebHandGradedAssignmentDialogBinding::bind)
    private val args by navArgs<OpenWebHandGradedAssignmentDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.apply {
            dismissButton.setOnClickListener { dialog?.dismiss() }
            closeButton.setOnClickListener { dialog?.dismiss() }
            description.text = getString(R.string.hand_graded_modal_open_web_description, language.podName)
            // The URL is formatted once, when the view is created, from language.baseUrl,
            // assignmentId as a decimal string, and hash.
            val url = getString(R.string.hand_graded_assignment_modal_url, language.baseUrl, args.assignmentId.toString(), args.hash)
            goToAssignmentButton.setOnClickListener {
                requireContext().openWebsite(url)
                dialog?.dismiss()
            }
        }
    }
}
