/*
 * Helpers that add, replace, find and show fragments through an activity's supportFragmentManager
 * or a fragment's childFragmentManager. Each public activity and fragment pair hands its manager
 * to one private internal_ function, so both share a single implementation. setFragment falls back
 * to the add path when the container is empty, and otherwise replaces its content with an optional
 * slide animation. Lookups match by type over the manager's current fragment list.
 */
package com.telnezo.jp.utils.extensions

import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.telnezo.jp.assignments.R
import com.telnezo.jp.core.presentation.BaseDialog

fun AppCompatActivity.addFragment(
    idContainer: Int, fragment: Fragment,
    isAddToBackStack: Boolean = false
) {
    internal_addFragment(supportFragmentManager, idContainer, fragment, isAddToBackStack)
}

fun Fragment.addFragment(
    idContainer: Int, fragment: Fragment,
    isAddToBackStack: Boolean = false
) {
    internal_addFragment(childFragmentManager, idContainer, fragment, isAddToBackStack)
}

private fun internal_addFragment(
    fragmentManager: FragmentManager, idContainer: Int, fragment: Fragment,
    isAddToBackStack: Boolean = false
) {
    // Adds only when the container is empty; if a fragment is already there the call does nothing,
    // so repeated calls never stack fragments.
    if (fragmentManager.findFragmentById(idContainer) == null) {
        if (isAddToBackStack) {
            fragmentManager.beginTransaction()
                .add(idContainer, fragment)
                .addToBackStack(null)
                .commit()
        } else {
            fragmentManager.beginTransaction().add(idContainer, fragment).commit()
        }
    }
}

fun <T> AppCompatActivity.isFragmentShown(clazz: Class<T>): Boolean {
    return internal_isFragmentShown(supportFragmentManager, clazz)
}

fun <T> Fragment.isFragmentShown(clazz: Class<T>): Boolean {
    return internal_isFragmentShown(childFragmentManager, clazz)
}

private fun <T> internal_isFragmentShown(fragmentManager: FragmentManager, clazz: Class<T>): Boolean {
    // isInstance also matches subclasses, and only fragments held directly by this manager count,
    // not those of nested child managers.
    return fragmentManager.fragments.find { clazz.isInstance(it) } != null
}

fun AppCompatActivity.setFragment(
    idContainer: Int,
    fragment: Fragment,
    isAddToBackStack: Boolean = false,
    animation: Int = 0
) {
    internal_setFragment(supportFragmentManager, idContainer, fragment, isAddToBackStack, animation)
}

fun Fragment.setFragment(
    idContainer: Int,
    fragment: Fragment,
    isAddToBackStack: Boolean = false
) {
    // The fragment version passes no animation, so it always uses code 0, meaning no transition.
    internal_setFragment(childFragmentManager, idContainer, fragment, isAddToBackStack)
}

private fun internal_setFragment(
    fragmentManager: FragmentManager, idContainer: Int, fragment: Fragment,
    isAddToBackStack: Boolean = false, animation: Int = 0
) {
    if (fragmentManager.findFragmentById(idContainer) == null) {
        internal_addFragment(fragmentManager, idContainer, fragment, isAddToBackStack)
    } else {
        val transaction = fragmentManager.beginTransaction()
        @AnimRes val enter: Int
        // Code 1 slides the new fragment in from the right and the old one out to the left, and 2
        // does the reverse; any other value sets no animation.
        when (animation) {
            0 -> {
                transaction.setTransition(FragmentTransaction.TRANSIT_NONE)
            }
            1 -> {
                enter = R.anim.anim_slide_in_right
                val exit = R.anim.anim_slide_out_left
                // Pop animations are 0, so nothing animates when this entry is later popped from
                // the back stack.
                transaction.setCustomAnimations(enter, exit, 0, 0)
            }
            2 -> {
                enter = R.anim.anim_slide_in_left
                val exit = R.anim.anim_slide_out_right
                transaction.setCustomAnimations(enter, exit, 0, 0)
            }
        }
        // Replace removes every fragment added to this container and adds the new one with no tag.
        transaction.replace(idContainer, fragment, null)
        if (isAddToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }
}

inline fun <reified T : Fragment> AppCompatActivity.isActivityContainsFragment(): Boolean {
    return supportFragmentManager.fragments.find { it is T } != null
}

inline fun <reified T : Fragment> AppCompatActivity.getFragment(): T? {
    // find returns the first match or null, so the cast to T? yields null when no fragment of type
    // T exists.
    return supportFragmentManager.fragments.find { it is T } as T?
}

inline fun <reified T : Fragment> Fragment.getFragment(): T? {
    return childFragmentManager.fragments.find { it is T } as T?
}

fun AppCompatActivity.showDialogFragment(fragment: BaseDialog) {
    // The dialog's class name is used as its tag, so findFragmentByTag with that name finds it
    // again.
    fragment.show(supportFragmentManager, fragment.javaClass.name)
}
