/*
 * Shows the privacy policy page in a WebView. The URL is built from the language's base URL plus a
 * string-resource path, and the page is loaded with a cache file name and the internet connection
 * service. The toolbar's back icon routes to the activity's back handling, and onBackPressed first
 * steps back through the WebView's own history before deferring to the base fragment. On each
 * resume the bottom menu is hidden when the navigation argument asks for it. When the view goes
 * away, the WebView is destroyed.
 */
package com.telnezo.jp.presentation.screens

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.setMailPhoneWebClient
import com.telnezo.jp.utils.extensions.loadAndCache
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentPrivacyPolicyBinding

class PrivacyPolicyFragment : BaseFragment(R.layout.fragment_privacy_policy) {

    private val binder by viewBinding(FragmentPrivacyPolicyBinding::bind)
    private val args: PrivacyPolicyFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val app = InnovativeApplication.instance
        val internetConnectionService = app.component.internetConnectionService

        val url = "${language.baseUrl}${getString(R.string.privacy_policy_url)}"
        val cacheFileName = getString(R.string.privacy_policy_cache_file_name)

        binder.webView.apply {
            // With a client set, link navigation is loaded by the WebView itself instead of being
            // handed to another app.
            webViewClient = object : WebViewClient() {}
            settings.allowFileAccess = true
        }
        binder.webView.loadAndCache(url, cacheFileName, internetConnectionService)
        binder.webView.setMailPhoneWebClient()

        val headerLayoutBinding = binder.toolbar
        val toolbarConstructor = app.toolbarConstructor
        toolbarConstructor.initLeftIconToolbar(
                title = getString(R.string.privacy_policy),
                viewToolbar = headerLayoutBinding.root,
                onClickLeftIcon = { onBackButtonClicked(it) }
        )
        headerLayoutBinding.topBar.setBackgroundColor(language.topBarColor)
    }

    override fun onBackPressed(): Boolean {
        // Returning true tells the caller that the press was used up by the WebView's history, so
        // the screen stays open.
        return if (binder.webView.canGoBack()) {
            binder.webView.goBack()
            true
        } else {
            super.onBackPressed()
        }
    }

    private fun onBackButtonClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * This runs before super.onDestroyView, while requireView still returns the fragment's view.
     * Destroying the WebView here frees its resources together with the view.
     */
    override fun onDestroyView() {
        // The view's lifecycle has ended here, so binder no longer gives the views: the view's
        // own binding does.
        with(DataBindingUtil.getBinding<FragmentPrivacyPolicyBinding>(requireView())!!) {
            scrollView.removeAllViews()
            webView.destroy()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        if (!args.isShowBottomMenu)
            hideBottomMenu()
    }
}
