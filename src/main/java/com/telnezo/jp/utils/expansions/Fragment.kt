package com.telnezo.jp.utils.expansions

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.telnezo.jp.utils.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Options are applied only when given, using the direction's action id and arguments. Any
 * navigation failure is logged and swallowed, so callers get no signal.
 */
fun Fragment.navigateTo(direction: NavDirections, navOptions: NavOptions? = null) {
    try {
        if (navOptions != null) findNavController().navigate(direction.actionId, direction.arguments, navOptions)
        else findNavController().navigate(direction)
    } catch (e: Exception) {
        Log.logException("Fragment.navigateTo: unable to navigate to $direction, navOptions are $navOptions", e)
        e.printStackTrace()
    }
}

/**
 * Pops by one back by navController
 */
fun Fragment.popBack() {
    try {
        findNavController().popBackStack()
    } catch (e: Exception) {
        Log.logException("Fragment.popBack: unable to pop back", e)
        e.printStackTrace()
    }
}

/**
 * Executes given action after [delay] within the fragment's lifecycle scope.
 * If an [Exception] occurs in the action, it is printed.
 */
fun Fragment.runDelayed(delay: Long, action: () -> Unit) {
    // The job is tied to the fragment's lifecycle, so the action is skipped if the fragment is
    // destroyed before the delay ends.
    lifecycleScope.launch {
        delay(delay)
        try {
            action()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Navigates with no arguments and no options; failures are logged and swallowed.
 */
fun Fragment.navigateTo(direction: Int) {
    try {
        findNavController().navigate(direction, null, null)
    } catch (e: Exception) {
        Log.logException("Fragment.navigateTo: unable to navigate by direction code $direction", e)
        e.printStackTrace()
    }
}

/** Puts the fragment into the container of this fragment's view. */
fun Fragment.replaceFragment(containerId: Int, fragment: Fragment) {
    childFragmentManager.beginTransaction().replace(containerId, fragment).commit()
}
