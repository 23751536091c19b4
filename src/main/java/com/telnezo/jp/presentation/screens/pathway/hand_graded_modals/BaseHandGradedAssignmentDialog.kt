/*
 * Sizes a dialog themed as Dialog_FullScreen by calling setSize once per creation, choosing the
 * first argument from device type and orientation; the second argument is always -1f.
 */
package com.telnezo.jp.presentation.screens.pathway.hand_graded_modals

import android.content.res.Configuration
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.google.android.gms.common.util.DeviceProperties
import com.telnezo.jp.core.presentation.BaseDialog
import com.obvefen.obvefen101.R

abstract class BaseHandGradedAssignmentDialog(@LayoutRes layoutId: Int): BaseDialog(layoutId) {

    override fun getTheme(): Int = R.style.Dialog_FullScreen

    // Tablets get a narrower width, depending on orientation
    private fun applyDefaultSize() {
        if (!DeviceProperties.isTablet(resources)) setSize(0.95f,-1f)
        else {
            when (resources.configuration.orientation) {
                // Only portrait tablets take 0.45f; landscape and any other orientation value fall
                // through to 0.3f.
                Configuration.ORIENTATION_PORTRAIT -> {
                    setSize(0.45f,-1f)
                }
                else -> {
                    setSize(0.3f,-1f)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, including when the dialog is recreated from saved state.
        applyDefaultSize()
    }

}
