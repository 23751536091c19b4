/*
 * Wraps FragmentMyTeacherChatBinding.bind as a function object that turns an already inflated chat
 * view into its binding.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import android.view.View
import com.obvefen.obvefen101.databinding.FragmentMyTeacherChatBinding

@Suppress("FunctionName")
internal object BindChatLayout : (View) -> FragmentMyTeacherChatBinding {
    override fun invoke(view: View) = FragmentMyTeacherChatBinding.bind(view)
}
