/*
 * Checks under Robolectric that DataBindingUtil inflates both an app layout and a layout of the
 * assignments module into their generated binding classes. inflate builds each binding with no
 * parent and without attaching it, and the single test checks only the runtime type of each
 * binding.
 */
package com.obvefen.obvefen101

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obvefen.obvefen101.databinding.FragmentMyTeacherLockedBindingImpl
import com.telnezo.jp.assignments.databinding.FragmentNoConnectionBindingImpl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** DataBindingUtil finds the app's bindings and, through its dependencies, a module's. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    private fun inflate(layout: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), layout, null, false)

    @Test
    fun bindsAppAndModuleLayouts() {
        assertTrue(inflate(R.layout.fragment_my_teacher_locked) is FragmentMyTeacherLockedBindingImpl)
        // The module's R is named in full because this file's package has its own R.
        assertTrue(inflate(com.telnezo.jp.assignments.R.layout.fragment_no_connection) is FragmentNoConnectionBindingImpl)
    }
}
