package com.telnezo.jp.presentation.screens.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.LessonOpener
import com.telnezo.jp.PathwayOpener
import com.telnezo.jp.assignments.AssignmentStarter
import com.telnezo.jp.common_views.BottomMenuController
import com.telnezo.jp.di.firebaseNotificationsService.FirebaseNotificationsComponent
import com.telnezo.jp.presentation.BaseNavigationActivity
import com.telnezo.jp.presentation.screens.SettingsFragment
import com.telnezo.jp.presentation.screens.WebViewFragment
import com.telnezo.jp.presentation.screens.browse.LibraryFragment
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragment
import com.telnezo.jp.presentation.screens.download.DownloadDialogFragment
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragment
import com.telnezo.jp.presentation.screens.lockout.LockoutScreenFragment
import com.telnezo.jp.presentation.screens.mediaplayer.MiniPlayerFragment
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentsFragment
import com.telnezo.jp.presentation.screens.newest.NewestFragment
import com.telnezo.jp.presentation.screens.offlineLessons.OfflineLessonsFragment
import com.telnezo.jp.presentation.screens.pathway.PathwayFragment
import com.telnezo.jp.presentation.screens.wordbank.labels.WordBankLabelsFragment
import com.telnezo.jp.presentation.views.bottomBar.TabsClickHandler
import com.telnezo.jp.presentation.views.bottomBar.TabsProvider
import com.telnezo.jp.presentation.views.bottomBar.TabsProviderImpl
import com.telnezo.jp.services.my_assignment.MyAssignmentEventsObserver
import com.telnezo.jp.services.notifications.assignments.AssignmentNotificationViewer
import com.telnezo.jp.utils.expansions.animateReducingAndGone
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.NavigationDrawerBinding

class MainActivity : BaseNavigationActivity() {

    companion object {
        private const val FRAGMENT_FOR_SHOW = "com.telnezo.jp.FRAGMENT_FOR_SHOW"
        private const val IS_BACK = "com.telnezo.jp.IS_BACK"
        const val IS_OFFLINE = "isOffline"

        fun <T : Fragment> intent(
            context: Context,
            fragmentClass: Class<T>,
            args: Bundle = Bundle(),
            isOffline: Boolean = false,
            isBack: Boolean = true
        ) = Intent(context, MainActivity::class.java).apply {
            // The caller's args go in first, so the offline, fragment and back flags below replace
            // any keys of the same name in them.
            putExtras(args)
            putExtra(IS_OFFLINE, isOffline)
            putExtra(FRAGMENT_FOR_SHOW, fragmentClass)
            putExtra(IS_BACK, isBack)
        }

        fun <T : Fragment> start(
            context: Context,
            fragmentClass: Class<T>,
            args: Bundle = Bundle(),
            isOffline: Boolean = false,
            isBack: Boolean = true
        ) = context.startActivity(intent(context, fragmentClass, args, isOffline, isBack))

        fun start(context: Context, justRegistered: Boolean = false) {
            try {
                // A failed notification subscription is only logged and does not stop the screen
                // from opening.
                FirebaseNotificationsComponent.get().getFirebaseNotificationsSubscriber().subscribe()
            } catch (e: Exception) {
                Log.e("FirebaseNotifications", e.toString())
            }
            // REORDER_TO_FRONT brings an existing MainActivity to the top instead of stacking a
            // second one.
            val intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            if (justRegistered) {
                intent.putExtra("com.telnezo.jp.IS_JUST_REGISTERED", true)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val navigationDrawer: NavigationDrawerBinding by lazy {
        NavigationDrawerBinding.bind(findViewById<View>(R.id.navigation_drawer)!!)
    }

    private val drawerLayout by lazy {
        findViewById<DrawerLayout>(R.id.drawer_layout)!!
    }

    private val bottomMenu by lazy {
        findViewById<RelativeLayout>(R.id.bottom_menu)!!
    }

    private val navController: NavController by lazy {
        // Read from the host fragment: onCreate navigates before the host's view (where
        // findNavController looks) exists.
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    private val tabsClickHandler: MainTabsClickHandler by lazy {
        MainTabsClickHandler(
            navController, this, supportFragmentManager, drawerLayout, navigationDrawer.navView, permissions
        )
    }

    private val bottomMenuController: BottomMenuController by lazy {
        InnovativeApplication.instance.component.bottomMenuController
    }

    private val playerFragment: MiniPlayerFragment by lazy {
        // This throws if the layout has no player_card_view fragment or if that fragment is of
        // another type.
        supportFragmentManager.findFragmentById(R.id.player_card_view) as MiniPlayerFragment
    }

    private val assignmentNotificationViewer: AssignmentNotificationViewer by lazy {
        FirebaseNotificationsComponent.get().getAssignmentNotificationViewer()
    }

    /**
     * Lesson, pathway and download screens are shared by the library and offline flows, so their
     * tab depends on the offline flag passed in their arguments.
     */
    private fun getTabForFragment(destination: Int, isOffline: Boolean): TabsProvider.MenuTab = when (destination) {
        R.id.dashboardFragment -> TabsProvider.MenuTab.HOME
        R.id.pathwayFragment,
        R.id.lessonSliderFragment,
        R.id.mainMiniLibraryLessonsFragment,
        R.id.downloadsFragment,
        R.id.lockedLibraryLessonsFragment -> if (isOffline) {
            TabsProvider.MenuTab.OFFLINE
        } else {
            TabsProvider.MenuTab.LIBRARY
        }

        R.id.libraryFragment -> TabsProvider.MenuTab.LIBRARY
        R.id.myAssignmentsFragment -> TabsProvider.MenuTab.MY_ASSIGNMENTS
        R.id.newestFragment -> TabsProvider.MenuTab.NONE
        R.id.settingsFragment -> TabsProvider.MenuTab.SETTINGS
        R.id.webViewFragment -> TabsProvider.MenuTab.SETTINGS
        R.id.downloadDialog -> {
            // The dialog takes the tab of the nearest non-graph entry below it
            navController.currentBackStack.value.asReversed().iterator().run {
                if (hasNext()) next()
                this
            }.asSequence().firstOrNull {
                it.destination !is NavGraph
            }?.destination?.let {
                getTabForFragment(it.id, isOffline)
            } ?: TabsProvider.MenuTab.HOME
        }
        R.id.offlineLessonsFragment -> TabsProvider.MenuTab.OFFLINE
        R.id.wordBankFragment,
        R.id.labelsFragment -> TabsProvider.MenuTab.WORD_BANK

        R.id.lockoutFragment -> TabsProvider.MenuTab.NONE
        else -> TabsProvider.MenuTab.HOME
    }

    private fun showFragment(args: Intent?) {
        if (args == null) return
        @Suppress("UNCHECKED_CAST")
        val fragmentClass = args.getSerializableExtra(FRAGMENT_FOR_SHOW) as Class<Fragment>
        val startDestinationId = when (fragmentClass) {
            DashboardFragment::class.java -> R.id.dashboardFragment
            PathwayFragment::class.java -> R.id.pathwayFragment
            LibraryFragment::class.java -> R.id.libraryFragment
            NewestFragment::class.java -> R.id.newestFragment
            LessonSliderFragment::class.java -> R.id.lessonSliderFragment
            OfflineLessonsFragment::class.java -> R.id.offlineLessonsFragment
            WordBankLabelsFragment::class.java -> R.id.labelsFragment
            SettingsFragment::class.java -> R.id.settingsFragment
            MyAssignmentsFragment::class.java -> R.id.myAssignmentsFragment
            LockoutScreenFragment::class.java -> R.id.lockoutFragment
            DownloadDialogFragment::class.java -> R.id.downloadDialogFragment
            WebViewFragment::class.java -> R.id.webViewFragment
            else -> throw Exception("No supported start destination. Fragment class $fragmentClass")
        }
        navController.popBackStack()
        // The intent's extras become the destination's arguments. This is how IS_OFFLINE reaches
        // updateBottomMenu through the destination-changed listener.
        navController.navigate(startDestinationId, args.extras)
        // The start destination is reassigned only after navigating, and it is set to the screen
        // that was just opened.
        navController.graph.setStartDestination(startDestinationId)
    }

    private fun updateBottomMenu(arguments: Bundle? = null) {
        // With no current destination yet, the bottom menu is left as it is.
        val destination = navController.currentDestination ?: return
        // A missing key reads as false, and any failure to read the flag also falls back to
        // online.
        val isOffline = try {
            arguments?.getBoolean(IS_OFFLINE) ?: false
        } catch (e: Exception) {
            false
        }
        createTabController(
            bottomMenu as ViewGroup,
            getTabForFragment(destination.id, isOffline),
            TabsProviderImpl(tabsClickHandler)
        )
    }

    fun closeNavigationDrawer() {
        drawerLayout.closeDrawer(navigationDrawer.navView)
    }

    private var lastBottomMenuHeight = 0

    fun hideBottomMenuWithAnim() {
        // The height is recorded before the menu shrinks to 0 over 250 ms and is hidden.
        lastBottomMenuHeight = bottomMenu.getHeight()
        bottomMenu.animateReducingAndGone(
            bottomMenu.height,
            0,
            250L,
            true
        )
    }

    fun hideMiniPlayer() {
        supportFragmentManager.beginTransaction().apply {
            hide(playerFragment)
        }.commit()
    }

    fun logFirebaseAnalyticsEvent(event: String) {
        firebaseAnalytics.logEvent(event, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before logFirebaseAnalyticsEvent is called, because the lateinit field
        // throws if it is read before assignment.
        firebaseAnalytics = Firebase.analytics

        setContentView(R.layout.activity_main)

        isJustRegistered = intent.getBooleanExtra("com.telnezo.jp.IS_JUST_REGISTERED", false)

        // Assignments open only for premium subscriptions. A missing or non-int id reads as 0.
        if (account.subscriptionHasPremium && intent.hasExtra("com.telnezo.jp.assignments.ASSIGNMENT_ID")) {
            assignmentNotificationViewer.closeNotifications()
            AssignmentStarter.start(
                intent.getIntExtra("com.telnezo.jp.assignments.ASSIGNMENT_ID", 0),
                this,
                object : AssignmentStarter.Callback {

                    override fun onProgress() {}

                    override fun onSuccess() {
                        // Only a successful start lowers the unreviewed-assignment count. Progress
                        // and errors are ignored.
                        MyAssignmentEventsObserver.decreaseUnreviewedCount()
                    }

                    override fun onError(e: Exception) {}
                },
                LessonOpener(""),
                PathwayOpener()
            )
        }

        if (intent.hasExtra(FRAGMENT_FOR_SHOW)) {
            showFragment(intent)
        }

        // The listener is added after the initial navigation. NavController reports the current
        // destination to a newly added listener, so the menu still matches it.
        navController.addOnDestinationChangedListener(object :
            NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                drawerLayout.closeDrawer(navigationDrawer.navView)
                // The arguments are kept so onResume can rebuild the bottom menu with the same
                // offline flag.
                lastArguments = arguments
                updateBottomMenu(arguments)
            }
        })

        navigationDrawer.drawerList.setAdapter(drawerListAdapter)
        initDrawer()

        bottomMenuController.isNeedToShowBottomMenu.observe(this, {
            // The shared controller decides visibility, and this observer follows it while the
            // activity is active.
            bottomMenu.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    private var lastArguments: Bundle? = null

    override fun onResume() {
        super.onResume()
        updateBottomMenu(lastArguments)
        drawerLayout.closeDrawer(navigationDrawer.navView)
    }

    override fun provideTabsClickHandler(): TabsClickHandler = tabsClickHandler

    fun showMiniPlayer() {
        supportFragmentManager.beginTransaction().apply {
            show(playerFragment)
        }.commit()
    }
}
