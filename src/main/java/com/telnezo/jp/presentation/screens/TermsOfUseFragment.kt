/*
 * Shows the terms of use in a WebView. The page address is the current language's base URL
 * followed by a string resource, and it is loaded through loadAndCache with a cache file name and
 * the app's internet connection service. A left-icon toolbar is also set up whose icon triggers
 * the activity's back handling. Back presses first step back through the WebView's own history and
 * go to the base fragment only when there is none. When the view is torn down, the WebView is
 * detached from its container and destroyed.
 */
package com.telnezo.jp.presentation.screens

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.setMailPhoneWebClient
import com.telnezo.jp.utils.extensions.loadAndCache
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentTermsOfUseBinding

@StabilityInferred(parameters = 0)
class TermsOfUseFragment : BaseFragment(R.layout.fragment_terms_of_use) {

    /**
     * Binds the fragment's layout through FragmentTermsOfUseBinding, giving typed access to the
     * webView and toolbar views.
     */
    private val binder by viewBinding(FragmentTermsOfUseBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val app = InnovativeApplication.instance
        val connectivityService = app.component.internetConnectionService
        // The resource string is added directly after baseUrl with no separator, so any slash
        // between them must be in one of the two strings.
        val url = language.baseUrl + getString(R.string.terms_of_use_url)
        val cacheFileName = getString(R.string.terms_of_use_cache_file_name)

        with(binder.webView) {
            // Allows the WebView to load file URLs, which WebView settings can otherwise block.
            settings.allowFileAccess = true
            loadAndCache(url, cacheFileName, connectivityService)
            setMailPhoneWebClient()
        }

        // Setup top bar
        app.toolbarConstructor.initLeftIconToolbar(
            title = getString(R.string.terms_of_use),
            viewToolbar = binder.toolbar.root,
            onClickLeftIcon = { activity?.onBackPressed() }
        )
        // Runs after the toolbar is set up, so the language colour replaces whatever background
        // the toolbar setup applied.
        binder.toolbar.topBar.setBackgroundColor(language.topBarColor)
    }

    /**
     * Returning true tells the caller the back press was used for WebView history; false or the
     * base result lets normal navigation go ahead.
     */
    override fun onBackPressed(): Boolean {
        return if (binder.webView.canGoBack()) {
            binder.webView.goBack()
            true
        } else super.onBackPressed()
    }

    override fun onDestroyView() {
        // The view's lifecycle has ended here, so binder no longer gives the views: the view's
        // own binding does.
        with(DataBindingUtil.getBinding<FragmentTermsOfUseBinding>(requireView())!!) {
            // The WebView is removed from the view hierarchy before destroy() is called.
            container.removeAllViews()
            webView.destroy()
        }

        // The super call comes last, so the cleanup above runs while requireView() can still
        // return the view.
        super.onDestroyView()
    }
}
