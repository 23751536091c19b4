/*
 * A small popup menu placed near the top-right of the screen, offering language selection and
 * logout. The companion show checks the fragment manager for a fragment already tagged with
 * moreDialogKey, so a second copy is not added while one is present. onCreateView removes the
 * title and inflates the layout, and onViewCreated wires the buttons and shows the current
 * language flag. onResume sizes and positions the window each time the dialog returns to the
 * foreground.
 */
package com.telnezo.jp.presentation.screens.dashboard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.assignments.R
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.ChooseLanguageActivity
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.dpToPx
import com.obvefen.obvefen101.databinding.MoreMenuDialogBinding

class MoreMenuDialog : DialogFragment() {

    companion object {
        const val moreDialogKey = "MoreMenuDialog"

        fun show(fragmentManager: FragmentManager) {
            val fragments = fragmentManager.fragments
            for (fragment in fragments) {
                if (fragment.tag == moreDialogKey) {
                    return
                }
            }
            val dialog = MoreMenuDialog()
            dialog.show(fragmentManager, moreDialogKey)
        }
    }

    private val binder by viewBinding(MoreMenuDialogBinding::bind)
    private val language: Language by lazy { InnovativeApplication.instance.component.language }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature must be requested before content is added, so this runs before the view
        // is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.more_menu_dialog, container, false)
    }

    @SuppressLint("RtlHardcoded")
    override fun onResume() {
        super.onResume()
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        if (window != null) {
            // The window is a fixed 210 by 150 dp. With RIGHT gravity, x = 20 moves it 20 pixels
            // in from the right edge.
            window.setLayout(requireContext().dpToPx(210), requireContext().dpToPx(150))
            window.setGravity(Gravity.TOP or Gravity.RIGHT)
            val params = window.attributes
            params.x = 20
            dialog!!.window?.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the language name equals the none_language string, the flag view is left as the
        // layout defines it.
        if (language.name != requireActivity().resources.getString(R.string.none_language))
            binder.languageFlag.setImageResource(language.flag)
        binder.chooseLanguageButton.setOnClickListener {
            activity?.let {
                ChooseLanguageActivity.start(it)
            }
            // Each button dismisses the menu after its action, so the menu closes once the
            // language screen is started or logout is called.
            dismiss()
        }
        binder.logoutButton.setOnClickListener {
            (activity as BaseActivity?)?.logout()
            dismiss()
        }
        dialog?.window?.setWindowAnimations(R.style.MoreMenuDialogAnimation)
    }
}
