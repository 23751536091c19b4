/*
 * Builds the dashboard screen, which hosts three child panels (pathways, word of the day and word
 * bank) and shows banners for offline state, email verification, account hold, upgrade and
 * unreviewed assessments. The panels are created and attached in onStart, and their containers are
 * emptied in onStop. The banners are re-evaluated on every onResume from preferences, the account
 * and injected services. onViewCreated starts one-off work: a background re-login, an optional
 * WOTD subscription request, a Premium Plus count stream, a campaign dialog check and a delayed
 * what's-new page.
 */
package com.telnezo.jp.presentation.screens.dashboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Subscription
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.domain.exceptions.LoginOrPasswordIsIncorrectException
import com.telnezo.jp.domain.purchases.CampaignDialogsManager
import com.telnezo.jp.domain.services.EmailVerificator
import com.telnezo.jp.domain.services.account.AuthService
import com.telnezo.jp.presentation.screens.dashboard.pathways.show.PathwaysFragment
import com.telnezo.jp.presentation.screens.dashboard.wordbank.WBPanelFragment
import com.telnezo.jp.presentation.screens.dashboard.wotd.WordOfTheDayPanelFragment
import com.telnezo.jp.presentation.screens.login.SignInActivity
import com.telnezo.jp.services.my_assignment.MyAssignmentEventsObserver
import com.telnezo.jp.utils.BuildSettings
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.SessionKeysLogger
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.navigateTo
import com.telnezo.jp.utils.expansions.ui
import com.telnezo.jp.utils.extensions.setFragment
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentDashboardBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DashboardFragment: BaseFragment(R.layout.fragment_dashboard) {
    private val binder: FragmentDashboardBinding by viewBinding(FragmentDashboardBinding::bind)

    private fun initAccountHoldBar() {
        // Visible only when the stored status equals 5, but init runs either way, so the bar is
        // configured even while hidden.
        binder.accountHoldBar.isVisible = preferences.googleSubscriptionStatus == 5
        binder.accountHoldBar.init(language.name, dialogs)
    }

    private fun initAssignmentsNotification() {
        val lastUnreviewedCount = myAssignmentEventsObserver.lastUnreviewed
        // Shown only when the latest count exceeds the count stored when the user closed it, e.g.
        // 4 unreviewed against 3 closed shows it, while 3 against 3 hides it. The quantity is set
        // in both cases.
        binder.assessmentNotification.isVisible =
            lastUnreviewedCount > preferences.dashboardAssessmentNotificationClosedCount

        binder.assessmentNotification.setQuantity(lastUnreviewedCount)
    }

    private fun initUpgradeBar() {
        binder.upgradeBar.setup(subscription)
    }

    /**
     * Holds the view-bound Rx subscriptions made in onViewCreated. It is cleared in onDestroyView.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Refers to the MyAssignmentEventsObserver object itself, so its last unreviewed count
     * outlives this fragment.
     */
    private val myAssignmentEventsObserver = MyAssignmentEventsObserver

    private fun initVerifyEmailBar() {
        // Evaluated only on resume, so unlike the offline banner it does not follow later
        // connectivity changes.
        binder.verifyEmailBar.isVisible = !account.isEmailVerified && internetConnectionService.isInternetAvailable()
        binder.verifyEmailBar.init(emailVerificator, dialogs)
    }

    val innovativeApplication: InnovativeApplication
        get() = requireContext().applicationContext as InnovativeApplication

    /**
     * SupervisorJob keeps one failed child from cancelling the others. The scope is cancelled in
     * onDestroy, which also stops a pending login.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Inject
    lateinit var internetConnectionService: InternetConnectionService

    @Inject
    lateinit var subscription: Subscription

    @Inject
    lateinit var buildSettings: BuildSettings

    @Inject
    lateinit var sessionKeysLogger: SessionKeysLogger

    @Inject
    lateinit var emailVerificator: EmailVerificator
    
    @Inject
    lateinit var authService: AuthService

    @Inject
    lateinit var campaignsManager: CampaignDialogsManager

    /**
     * Set in onResume and disposed in onPause and onDestroy, so connectivity updates arrive only
     * while the fragment is resumed.
     */
    private var connectionDisposable: Disposable? = null

    /**
     * Replaced with new instances on every onStart.
     */
    private var wordOfTheDayFragment: WordOfTheDayPanelFragment? = null
    private var wordBankFragment: WBPanelFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InnovativeApplication.instance.component.inject(this)

        // The instance survives configuration changes, so fields such as compositeDisposable and
        // coroutineScope outlive each view. This is why onDestroyView clears the disposables
        // rather than disposing the container.
        retainInstance = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The panels get onDestroy forwarded directly, and then their references are dropped.
        wordOfTheDayFragment?.onDestroy()
        wordBankFragment?.onDestroy()
        wordOfTheDayFragment = null
        wordBankFragment = null

        if(connectionDisposable != null && !connectionDisposable!!.isDisposed) connectionDisposable!!.dispose()
        // A cancelled scope cannot launch again, which is acceptable here because onDestroy ends
        // this instance.
        coroutineScope.cancel()
    }

    override fun onPause() {
        super.onPause()
        connectionDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()

        initUpgradeBar()
        initVerifyEmailBar()
        initAccountHoldBar()
        initAssignmentsNotification()

        // onStart runs before onResume and assigns this panel, so it is normally non-null here.
        wordOfTheDayFragment?.initState()

        // Sets the banner synchronously from the current state first. The subscription then
        // delivers only later changes, with the banner shown when availability is false.
        showOfflineBanner(!internetConnectionService.isInternetAvailable())
        connectionDisposable = internetConnectionService.internetAvailabilityChanges()
            .subscribe { value ->
                CoroutineScope(Dispatchers.Main).launch {
                    // Updates are dispatched to Main because the emitting thread is not fixed by
                    // this chain.
                    ui { showOfflineBanner(!value) }
                }
            }

        // Runs on every resume, not once per session.
        sessionKeysLogger.sendSessionKeys()
    }

    override fun onStart() {
        super.onStart()

        val pathwaysFragment = PathwaysFragment.newInstance()
        wordOfTheDayFragment = WordOfTheDayPanelFragment()
        wordBankFragment = WBPanelFragment()

        // A pathways refresh also asks for a new unreviewed count and refreshes the word bank. On
        // Premium Plus accounts, the stream subscribed in onViewCreated then updates the
        // notification.
        pathwaysFragment.onRefreshListener = {
            logger.info("Refreshing pathways fragment")
            myAssignmentEventsObserver.callLastUnreviewedUpdate()
            wordBankFragment?.refresh()
        }

        setFragment(R.id.pathwaysFrame, pathwaysFragment)
        // Assigned just above, so non-null here.
        setFragment(R.id.wordOfTheDayFrame, wordOfTheDayFragment!!)
        setFragment(R.id.wordBankFrame, wordBankFragment!!)
    }

    override fun onStop() {
        super.onStop()
        // Clears the views left in the containers. onStart then attaches freshly created panels.
        binder.pathwaysContainer.removeAllViews()
        binder.wordOfTheDayContainer.removeAllViews()
        binder.wordBankContainer.removeAllViews()
    }

    override fun onDestroyView() {
        // clear() keeps the container usable when the retained fragment's view is created again
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onThemeChanged(isDark: Boolean) {
        super.onThemeChanged(isDark)
        // Reapplies colors that onViewCreated set once, because a theme change does not recreate
        // the view.
        binder.topBar.setBackgroundColor(language.topBarColor)
        binder.dashboardContent.setBackgroundColor(requireContext().color(R.color.dashboard_background))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.topBar.setBackgroundColor(language.topBarColor)
        // Hidden until onResume or the count stream decides.
        binder.assessmentNotification.isVisible = false

        logger.info("Sub-Type: ${account.subscriptionType}; Sub-Status: ${account.subscriptionStatus}; Member: ${account.memberId}")
        Log.setUserId(account.login)

        // Re-logs in with the stored key off the main thread. Only
        // LoginOrPasswordIsIncorrectException sends the user to SignInActivity, and every error is
        // logged.
        coroutineScope.launch {
            try {
                authService.login(account.key)
            } catch (e: Throwable) {
                if(e is LoginOrPasswordIsIncorrectException) SignInActivity.start(requireActivity())
                logger.error("Login error on Dashboard fragment : ${e.message}")
            }
        }

        // The flag is cleared only after a response without errors, so the request is retried on
        // each view creation while online.
        if (preferences.isTempWOTDEnabled && internetConnectionService.isInternetAvailable()) {
            compositeDisposable.add(
                InnovativeApplication.instance.component.innovativeAPI.setWOTD(account.login)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.errors == null) {
                            preferences.saveTempWOTDEnabled(false)
                            logger.info("WOTD subscription is successful")
                        } else logger.error("WOTD subscription error: ${it.errors!![0]}")
                    }, {
                        logger.error("WOTD subscription request error on Dashboard fragment : ${it.message}")
                    })
            )
        }

        // The count stream is subscribed only for Premium Plus accounts. onResume still evaluates
        // the notification for every account.
        if (account.subscriptionHasPremiumPlus) {
            binder.assessmentNotification.init(true)
            val observer = myAssignmentEventsObserver.lastUnreviewedObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            compositeDisposable.add(observer.subscribe({
                val closedCount = preferences.dashboardAssessmentNotificationClosedCount
                binder.assessmentNotification.apply {
                    // When the count falls to or below the closed count, the closed count is
                    // lowered to match so that a later rise shows the notification again. For
                    // example, with 5 closed and 2 arriving, the stored value becomes 2, and a
                    // following 3 shows it.
                    if (it > closedCount) {
                        binder.assessmentNotification.setQuantity(it)
                        isVisible = true
                    } else {
                        preferences.dashboardAssessmentNotificationClosedCount = it
                        isVisible = false
                    }
                }
            }, { it.printStackTrace() }))
        }

        // Runs in GlobalScope, so it is not cancelled with this fragment. Exceptions are only
        // logged.
        GlobalScope.launch {
            try {
                campaignsManager.showDialogIfNeed(childFragmentManager)
            } catch (ex: Exception) {
                logger.logException(ex)
            }
        }
        
        binder.moreButton.setOnClickListener {
            openMoreMenu(it)
        }

        whatsNew()
    }

    private fun openMoreMenu(view: View) {
        MoreMenuDialog.show(childFragmentManager)
    }

    internal fun showOfflineBanner(show: Boolean = false) {
        // Calls arriving while the fragment is not resumed are ignored.
        if(!isResumed)	return
        binder.offlineBanner.isVisible = show
    }

    private fun whatsNew() {
        // Proceeds only if the asset folder named by R.string.html lists the what's-new file. A
        // null listing does nothing.
        requireContext().assets.list(getString(R.string.html))?.let {
            if (!it.contains(getString(R.string.whats_new_html))) return
            val info = requireContext().packageManager
                .getPackageInfo(requireContext().packageName, 0)
            // Shown once per versionCode. After a 1000 ms delay it navigates and then stores the
            // version, so a thrown exception skips the store and the page is tried again next
            // time.
            if (preferences.getWhatsNewShownForVersion() != info.versionCode) {
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        val title = getString(R.string.moreMenu_whatsNew)
                        val navDirection =
                            DashboardFragmentDirections.actionDashboardFragmentToWebViewFragment(
                                title,
                                "${getString(R.string.file_html)}${getString(R.string.html)}/${getString(
                                    R.string.whats_new_html
                                )}", true
                            )
                        navigateTo(navDirection)
                        preferences.setWhatsNewShownForVersion(info.versionCode)
                    } catch (ex: Exception) {
                    }
                }, 1000)
            }
        }
    }
}
