/*
 * Builds and runs the settings screen: onViewCreated wires each row's listeners once per view,
 * onStart refreshes the subscription text, and onResume re-syncs the parts that can change while
 * the screen is away (mini player, top bar colour, language flag, SD-card switch, notification
 * switches). Moving lessons goes from the switch to a confirm dialog, then a wait dialog on the
 * main thread, then ValidateAndMoveLessons on the IO dispatcher with this fragment passed in.
 * moveLessons and handleMoveLessonsError are internal members that finish that move or report its
 * failure. The password change chains two dialogs and an RxJava call whose result comes back to
 * handleChangePasswordResponse. activityIsClosed, set in onPause and cleared in onResume, stops
 * dialogs from appearing after asynchronous work ends while the screen is paused.
 */
package com.telnezo.jp.presentation.screens

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.core.domain.account.Subscription
import com.telnezo.jp.core.domain.models.LanguageManager
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.domain.data.files.lessonsMoving.LessonsMover
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsStorage
import com.telnezo.jp.domain.data.network.responses.ChangePasswordResponse
import com.telnezo.jp.domain.exceptions.NoFreeSpaceException
import com.telnezo.jp.domain.purchases.utils.SubscriptionIdUtils
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.domain.services.settings.NotificationSettings
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import com.telnezo.jp.presentation.views.AutoResizeEditText
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection
import com.telnezo.jp.utils.BuildSettings
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.bytesToMB
import com.telnezo.jp.utils.expansions.doubleToOneDecimalPlaceNumber
import com.telnezo.jp.utils.expansions.getColorById
import com.telnezo.jp.utils.expansions.italic
import com.telnezo.jp.utils.expansions.navigateTo
import com.telnezo.jp.utils.extensions.baseActivity
import com.telnezo.jp.utils.getAppVersion
import com.telnezo.jp.utils.validation.PasswordValidator
import com.obvefen.obvefen101.databinding.ChangePasswordNewPasswordDialogBinding
import com.obvefen.obvefen101.databinding.ChangePasswordOldPasswordDialogBinding
import com.obvefen.obvefen101.databinding.FragmentSettingsBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.concurrent.TimeoutException

/**
 * The suppression covers the inline numeric literals in this class, such as the grey colour
 * 0xFF777777 and the request and result codes checked in onActivityResult.
 */
@Suppress("MagicNumber")
class SettingsFragment : BaseFragment(R.layout.fragment_settings) {

    /**
     * Bound to the fragment's current view, so it is only usable between view creation and
     * destruction. That includes the listeners and the runnables posted to its root.
     */
    private val binder by viewBinding(FragmentSettingsBinding::bind)
    /**
     * True from onPause until the next onResume. handleChangePasswordResponse, the new-password
     * dialog and sign-out check it before showing anything.
     */
    private var activityIsClosed = false
    private var restorePurchaseFlag = false
    /**
     * This and the following lazy services are fetched from the application component on first
     * access, not when the fragment is constructed.
     */
    private val notificationSettings: NotificationSettings by lazy {
        InnovativeApplication.instance.component.notificationSettings
    }
    internal val downloadLessonService: DownloadLessonService by lazy {
        InnovativeApplication.instance.component.lessonDownloader
    }
    internal val lessonsMover: LessonsMover by lazy {
        InnovativeApplication.instance.component.lessonMover
    }
    private val sdLessonsStorage: LessonsStorage by lazy {
        InnovativeApplication.instance.component.mainStorage.sDLessonsStorage
    }
    private val languageManager: LanguageManager by lazy {
        InnovativeApplication.instance.component.languageManager
    }
    val buildSettings: BuildSettings by lazy {
        InnovativeApplication.instance.component.buildSettings
    }
    /**
     * One shared instance serves both text watchers of the new-password dialog.
     */
    private val passwordValidator = PasswordValidator()
    /**
     * Unlike the lazy services above, this is resolved as soon as the fragment is constructed.
     * stopPlayback uses its transport controls before lessons are moved.
     */
    val connection: MediaServiceConnection =
        InnovativeApplication.instance.component.provideMediaServiceConnection()

    /**
     * Sets both the enabled state and the text colour, so a disabled row also looks inactive. In
     * this class it is only called with false, from setupRestorePurchase.
     */
    private fun enableRestoreButton(enable: Boolean) {
        binder.settingBinding.restorePurchase.isEnabled = enable
        val view = binder.settingBinding.restorePurchase
        if (enable) {
            view.setTextColor(
                requireContext().getColorById(R.color.primary_text_color)
            )
        } else {
            view.setTextColor(
                requireContext().getColorById(android.R.color.darker_gray)
            )
        }
    }

    /**
     * Holds the last new password that passed the validator and matched the repeat field. The
     * second dialog's OK handler reads it. The watchers never reset it when the fields stop
     * matching; they only restyle the button.
     */
    private var newPass: String = ""

    /**
     * Runs on the main thread because the Rx chain observes on AndroidSchedulers.mainThread(). The
     * wait dialog is hidden first, so it closes whether or not a result dialog follows.
     */
    internal fun handleChangePasswordResponse(response: ChangePasswordResponse) {
        dialogs.hideWaitDialog()
        if (response.isSuccess()) {
            val msg = "Success!"
            logger.info("SettingsFragment: changePassword MSG: $msg")
            // The dialog is posted to the root view's queue, and activityIsClosed is checked when
            // the runnable runs. If the screen paused in between, no dialog appears.
            binder.root.post {
                if (!activityIsClosed) {
                    AlertDialog.Builder(requireContext())
                        .setTitle("Success!")
                        .setMessage("Your password was successfully changed")
                        .setCancelable(true)
                        .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
        } else {
            // Whatever text the server response carries is shown unchanged as the failure message.
            val msg = response.message()
            logger.info("SettingsFragment: changePassword MSG: $msg")
            binder.root.post {
                if (!activityIsClosed) {
                    AlertDialog.Builder(requireContext())
                        .setTitle("Oops!")
                        .setMessage(msg)
                        .setCancelable(true)
                        .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
        }
    }

    /**
     * Called from onResume and from the move dialog's cancel path. If SD storage is not available,
     * the row and its separator are hidden and the switch keeps no listener.
     */
    private fun initMoveLessonsOption() {
        if (!sdLessonsStorage.isStorageAvailable()) {
            binder.settingBinding.storeLessonsInSdLayout.visibility = View.GONE
            binder.settingBinding.storeLessonsInSdSeparator.visibility = View.GONE
            return
        }

        // The listener is removed before isChecked is set from preferences, so this programmatic
        // change does not open the move dialog. It is added back afterwards for user toggles.
        binder.settingBinding.storeLessonsInSdSwitch.setOnCheckedChangeListener(null)
        binder.settingBinding.storeLessonsInSdSwitch.isChecked = preferences.isStoreLessonsInSD()
        binder.settingBinding.storeLessonsInSdSwitch.setOnCheckedChangeListener { _, isChecked ->
            showMoveLessonsDialog(isChecked)
        }
    }

    /**
     * isChecked is the switch's new state: true means move lessons to the SD card, false means
     * move them to device storage. The warning text names the destination.
     */
    private fun showMoveLessonsDialog(isChecked: Boolean) {
        val moveText = getString(R.string.hint_move)
        val cancelText = getString(R.string.cancel)
        val warningText = if (isChecked) {
            getString(R.string.warning_text_new_default_location_on_sdcard)
        } else {
            getString(R.string.warning_text_new_default_location_on_device)
        }
        android.app.AlertDialog.Builder(requireContext())
            .setTitle("Warning")
            .setMessage(warningText)
            .setCancelable(true)
            .setNegativeButton(cancelText) { dialog, _ -> dialog.cancel() }
            .setOnCancelListener {
                // Restore the switch to the stored setting
                binder.settingBinding.storeLessonsInSdSwitch.setOnCheckedChangeListener(null)
                // Cancelling does not change the stored preference, so re-running the initializer
                // puts the switch back to its value before the toggle.
                initMoveLessonsOption()
            }
            .setPositiveButton(moveText) { dialog, _ ->
                GlobalScope.launch {
                    // The wait dialog is shown on the main thread before validateAndMoveLessons
                    // starts. It is therefore already visible while the IO work runs.
                    withContext(Dispatchers.Main) {
                        dialog.dismiss()
                        showMoveLessonsWaitDialog(isChecked)
                    }
                    validateAndMoveLessons(isChecked)
                }
            }
            .create()
            .show()
    }

    /**
     * The direction follows isChecked: false moves from the SD card to the device, true moves from
     * the device to the SD card. stopAudio is passed so the mover can stop playback itself. If the
     * mover throws, the wait dialog is not hidden here and the exception reaches the caller, as in
     * the catch block inside handleMoveLessonsError.
     */
    internal suspend fun moveLessons(isChecked: Boolean) {
        val stopAudio = { stopPlayback() }
        withContext(Dispatchers.IO) {
            if (!isChecked) lessonsMover.moveLessonsFromSDToDevice(stopAudio)
            else lessonsMover.moveLessonsFromDeviceToSD(stopAudio)
        }
        withContext(Dispatchers.Main) {
            dialogs.hideWaitDialog()
        }
    }

    /**
     * Stops the media service through its transport controls. moveLessons passes this to the mover
     * as a lambda.
     */
    private fun stopPlayback() {
        connection.transportControls.stop()
    }

    /**
     * Hands the fragment itself to ValidateAndMoveLessons and runs it on the IO dispatcher. The
     * caller's coroutine is suspended until it returns.
     */
    private suspend fun validateAndMoveLessons(isChecked: Boolean) {
        withContext(Dispatchers.IO) {
            ValidateAndMoveLessons(isChecked, this@SettingsFragment).validateAndMoveLessons()
        }
    }

    /**
     * Touches dialogs, so it must run on the main thread; the retry path below switches to
     * Dispatchers.Main before calling it. The wait dialog is always hidden first. Any error type
     * not matched below shows no message.
     */
    internal fun handleMoveLessonsError(error: Throwable, isChecked: Boolean) {
        dialogs.hideWaitDialog()
        val title = getString(R.string.moving_lessons_error)
        when (error) {
            is NoFreeSpaceException -> {
                // Both byte counts are converted to megabytes and formatted to one decimal place,
                // then inserted into the message as required and free space for the target storage
                // chosen by isChecked.
                val required = error.memoryRequired!!.bytesToMB().doubleToOneDecimalPlaceNumber()
                val free = error.freeMemory!!.bytesToMB().doubleToOneDecimalPlaceNumber()
                val message = if (isChecked) {
                    getString(R.string.no_free_space_on_sdcard, required, free)
                } else {
                    getString(R.string.no_free_space_on_device, required, free)
                }
                dialogs.showError(title, message)
            }
            is LessonsMover.SourceStorageIsNotAvailableException -> {
                // When moving to the SD card (isChecked true), the source is device storage, so
                // that storage is reported unavailable. In the other direction the SD card is
                // reported.
                val message = if (isChecked) {
                    getString(R.string.device_storage_not_available)
                } else {
                    getString(R.string.sd_card_not_available)
                }
                dialogs.showError(title, message)
            }
            is LessonsMover.DestinationStorageIsNotAvailableException -> {
                // The destination is the reverse of the source case: the SD card when isChecked is
                // true, device storage otherwise.
                val message = if (isChecked) {
                    getString(R.string.sd_card_not_available)
                } else {
                    getString(R.string.device_storage_not_available)
                }
                dialogs.showError(title, message)
            }
            is LessonsMover.DataMovingWhileDownloadingLessonsException -> {
                // Offers to stop downloading. Confirming shows the wait dialog, clears the
                // download queue and runs moveLessons again in a new coroutine. A failure there
                // comes back to this method, so the same conflict can raise this dialog again.
                dialogs.showDialog(
                    getString(R.string.moving_lessons_error),
                    getString(R.string.lessons_downloading_in_progress),
                    "Stop Downloading and move",
                    {
                        showMoveLessonsWaitDialog(isChecked)
                        GlobalScope.launch {
                            try {
                                downloadLessonService.queue.clearItems()
                                moveLessons(isChecked)
                            } catch (e: Exception) {
                                withContext(Dispatchers.Main) {
                                    handleMoveLessonsError(e, isChecked)
                                }
                            }
                        }
                    },
                    "Cancel",
                    {}
                )
            }
        }
    }

    /**
     * The text is chosen by direction: true shows the moving-to-SD-card text, false the
     * moving-to-device text.
     */
    internal fun showMoveLessonsWaitDialog(isChecked: Boolean) {
        val workingInfoText: String = if (isChecked) {
            getString(R.string.working_moving_lessons)
        } else {
            getString(R.string.working_moving_lessons_to_device)
        }

        dialogs.showWaitDialog(
            workingInfoText,
            false
        )
    }

    /**
     * The switches use click listeners, not checked-change listeners, so setting isChecked here
     * does not write preferences or send settings back.
     */
    private fun loadNotificationsSettings() {
        binder.settingBinding.assessmentsNotificationsSwitch.isChecked = preferences.getNotificationIsAssessmentGraded()
        binder.settingBinding.salesNotificationsSwitch.isChecked = preferences.getNotificationIsCampaign()
        binder.settingBinding.myTeacherNotificationsSwitch.isChecked = preferences.getNotificationIsMyTeacher()
    }

    /**
     * Delegates to the base activity. It is reached from the sign-out confirmation and from
     * onActivityResult.
     */
    private fun logout() {
        baseActivity.logout()
    }

    /**
     * Runs from onStart, so the text refreshes every time the screen becomes visible. The type
     * field is filled first because setSubscriptionOriginField decides by comparing that field's
     * text with the none string.
     */
    @SuppressLint("SetTextI18n")
    private fun setCurrentSubscription() {
        val subscriptionStatus = account.subscriptionStatus
        val subscriptionTitle = account.subscriptionType
        setSubscriptionTypeField(subscriptionStatus, subscriptionTitle)
        setSubscriptionOriginField()
        // The click listener is replaced on each onStart. When the account's origin equals the
        // GOOGLE origin title, the Play Store subscriptions page opens for the subscription id
        // built from the stored type, period and language name. Any other origin opens the buy
        // page under the language's base URL.
        binder.settingBinding.subscription.setOnClickListener {
            val packageName = requireContext().packageName
            val googleSubscriptionId = SubscriptionIdUtils.getCurrentSubscriptionId(
                preferences.getGoogleSubscriptionType(),
                preferences.getGoogleSubscriptionPeriod(),
                language.name
            )
            if (account.subscriptionOrigin == Subscription.Origin.GOOGLE.title) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/account/subscriptions?sku=" +
                                    googleSubscriptionId
                                + "&package=" + packageName
                        )
                    )
                )
            } else {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            language.baseUrl +
                                    resources.getString(R.string.buy_page_path)
                        )
                    )
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setSubscriptionOriginField() {
        // A subscription shown as none hides the origin line.
        if (binder.settingBinding.subscriptionType.text == getString(R.string.subscription_none)) {
            binder.settingBinding.subscriptionOrigin.visibility = View.GONE
        } else {
            // Any origin other than the GOOGLE title is shown as the language's podName followed
            // by ".com".
            val subscriptionOrigin = if (account.subscriptionOrigin == Subscription.Origin.GOOGLE.title) {
                Subscription.Origin.GOOGLE.title
            } else {
                "${language.podName}.com"
            }
            binder.settingBinding.subscriptionOrigin.text =
                "Purchased on $subscriptionOrigin"
        }
    }

    /**
     * Only the status string "active" produces a title. For example, status "active" with the
     * PREMIUM title shows "Active Premium". An active status with an unlisted type, or any other
     * status, shows the none string.
     */
    private fun setSubscriptionTypeField(subscriptionStatus: String, subscriptionTitle: String) {
        if (subscriptionStatus == "active") {
            val title: String = when (subscriptionTitle) {
                Subscription.Type.PREMIUM_PLUS.title -> "Active Premium PLUS"
                Subscription.Type.PREMIUM.title -> "Active Premium"
                Subscription.Type.BASIC.title -> "Active Basic"
                Subscription.Type.MOBILE.title -> "Active Mobile Only"
                Subscription.Type.MOBILELIFETIME.title -> "Active Lifetime Mobile Premium"
                Subscription.Type.LIFETIME.title -> "Active Lifetime Premium"
                Subscription.Type.BASICLIFETIME.title -> "Active Lifetime Basic"
                else -> getString(R.string.subscription_none)
            }
            // Only PREMIUM_PLUS gets styled text, with "PLUS" set in italics by the italic
            // extension. Every other title is plain.
            if (subscriptionTitle == Subscription.Type.PREMIUM_PLUS.title) {
                binder.settingBinding.subscriptionType.text = title.italic("PLUS")
            } else {
                binder.settingBinding.subscriptionType.text = title
            }
        } else {
            binder.settingBinding.subscriptionType.text = getString(R.string.subscription_none)
        }
    }

    /**
     * Any exception from the navigation call is logged and otherwise ignored, so a failed click
     * leaves the user on this screen.
     */
    private fun setupAutoplay() {
        binder.settingBinding.autoplay.setOnClickListener {
            try {
                navigateTo(R.id.autoplaySettingsFragment)
            } catch (ex: Exception) {
                logger.logException(ex)
            }
        }
    }

    /**
     * The first dialog asks for the current password. Its OK handler builds a second dialog with
     * new-password and repeat fields. That dialog's OK button looks inactive until both fields
     * match a valid password, and pressing it calls authService.changePassword with the account
     * key, the old password and newPass.
     */
    private fun setupChangePassword() {
        binder.settingBinding.changePassword.setOnClickListener {
            val inflater = layoutInflater
            // The binding is inflated without a parent, and its root is cast to LinearLayout to
            // serve as the dialog's content view.
            val dialogView = ChangePasswordOldPasswordDialogBinding.inflate(inflater).root
            val input = dialogView as LinearLayout
            val msg = "enter current password"
            logger.info("SettingsFragment: changePasswordElement MSG: $msg")
            val passwordCheckBuilder =
                AlertDialog.Builder(requireContext())
                    .setTitle("Please enter your current password")
                    .setView(input)
                    .setCancelable(true)
                    .setPositiveButton("OK") { di, _ ->
                        di.dismiss()
                        val dialogView2 =
                            ChangePasswordNewPasswordDialogBinding.inflate(inflater).root
                        val alertDialog = dialogView2 as LinearLayout
                        // The old password is read only when OK is pressed, from the first
                        // dialog's view, which stays reachable after that dialog is dismissed.
                        val editText1 = input.findViewById<AutoResizeEditText>(R.id.old_password)!!
                        val oldPass = editText1.text.toString()
                        Log.info("SettingsFragment: changePasswordElement MSG: enter new password")
                        val builder1 = AlertDialog.Builder(requireContext())
                            .setTitle("Please enter new password")
                            .setView(alertDialog)
                            .setCancelable(true)
                            .setPositiveButton("OK") { _, _ ->
                                dialogs.showWaitDialog(
                                    resources.getString(R.string.changing_password)
                                )
                                // Network work runs on the io scheduler, and results are delivered
                                // on the main thread so dialogs can be touched directly.
                                val observer = AndroidSchedulers.mainThread()
                                InnovativeApplication.instance.component.authService
                                    .changePassword(account.key, oldPass, newPass)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(observer)
                                    .subscribe({ response: ChangePasswordResponse ->
                                        handleChangePasswordResponse(
                                            response
                                        )
                                    }, { error: Throwable ->
                                        dialogs.hideWaitDialog()
                                        logger.info("SettingsFragment: changePassword error: $error")
                                        // Without a connection the wait just closes; a reply that
                                        // can't be read gets a message.
                                        if (error !is TimeoutException) dialogs.showParcerError(null)
                                    })
                            }
                            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                                dialog.dismiss()
                            }
                        // The buttons and input fields are looked up only after show(), because
                        // AlertDialog creates its content views when it is shown.
                        val alert1 = builder1.create()

                        if (!activityIsClosed) {
                            alert1.show()
                        }

                        // BUTTON1 and BUTTON2 are the older aliases of the positive and negative
                        // button constants.
                        val button1 = alert1.getButton(DialogInterface.BUTTON1)
                        val button2 = alert1.getButton(DialogInterface.BUTTON2)

                        // The grey text and isClickable false mark OK as inactive. The watchers
                        // below switch it to blue and clickable once the fields are acceptable.
                        button1.isClickable = false
                        button1.setTextColor(0xFF777777.toInt())
                        button2.setTextColor(Color.BLUE)

                        val editText2 = alert1.findViewById<AutoResizeEditText>(R.id.new_password_input)!!
                        val editText3 = alert1.findViewById<AutoResizeEditText>(R.id.repeat_password_input)!!
                        // Both fields get the same check, so typing in either one re-evaluates it.
                        // For example, new "abcd1234" and repeat "abcd123" keep OK grey; typing
                        // "4" into the repeat field makes them equal and, if the validator
                        // accepts, turns OK blue and stores newPass.
                        editText2.addTextChangedListener(
                            object : TextWatcher {
                                // Only afterTextChanged does any work; this and onTextChanged are
                                // empty but required by TextWatcher.
                                override fun beforeTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                }

                                override fun afterTextChanged(s: Editable) {
                                    val password1 = editText2.editableText.toString()
                                    val password2 = editText3.editableText.toString()
                                    val validate = passwordValidator.validate(password1)
                                    if (validate && password1 == password2) {
                                        newPass = password1
                                        button1.isClickable = true
                                        button1.setTextColor(Color.BLUE)
                                    } else {
                                        button1.isClickable = false
                                        button1.setTextColor(0xFF777777.toInt())
                                    }
                                }
                            })

                        // Same rule as the watcher on the new-password field, applied when the
                        // repeat field changes.
                        editText3.addTextChangedListener(
                            object : TextWatcher {
                                override fun beforeTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                }

                                override fun afterTextChanged(s: Editable) {
                                    val password1 = editText2.editableText.toString()
                                    val password2 = editText3.editableText.toString()
                                    val validate = passwordValidator.validate(password1)
                                    if (validate && password1 == password2) {
                                        button1.isClickable = true
                                        button1.setTextColor(Color.BLUE)
                                        newPass = password1
                                    } else {
                                        button1.isClickable = false
                                        button1.setTextColor(0xFF777777.toInt())
                                    }
                                }
                            })
                    }
                    .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
            // The first dialog is shown before its buttons are fetched, then both are coloured
            // blue.
            val alert = passwordCheckBuilder.create()
            alert.show()
            val button1Second = alert.getButton(DialogInterface.BUTTON1)
            button1Second.isClickable = true
            button1Second.setTextColor(Color.BLUE)
            val button2Second = alert.getButton(DialogInterface.BUTTON2)
            button2Second.setTextColor(Color.BLUE)
            alert.findViewById<AutoResizeEditText>(R.id.old_password)
        }
    }

    /**
     * Each click advances the stored mode one step: follow-system, then always on, then always
     * off, then back to follow-system. An unrecognised stored value also goes to follow-system.
     */
    private fun setupDarkModeOption() {
        binder.settingBinding.darkMode.text = getTextForMode(preferences.darkModeSettings)
        binder.settingBinding.darkMode.setOnClickListener {
            val currentSettings = preferences.darkModeSettings
            val nextMode = when (currentSettings) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> AppCompatDelegate.MODE_NIGHT_YES
                AppCompatDelegate.MODE_NIGHT_YES -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }

            preferences.setDarkMode(nextMode)
            // The mode is saved to preferences first and then applied app-wide through
            // AppCompatDelegate, which can recreate running activities.
            AppCompatDelegate.setDefaultNightMode(nextMode)

            binder.settingBinding.darkMode.text = getTextForMode(nextMode)
            // The toolbar background is set back to the language colour after the mode change.
            binder.topBarBinding.toolbar.setBackgroundColor(language.topBarColor)
        }
    }

    /**
     * Any mode other than MODE_NIGHT_YES or MODE_NIGHT_NO, including follow-system, is labelled
     * "Use System Settings".
     */
    private fun getTextForMode(mode: Int): String {
        return when (mode) {
            AppCompatDelegate.MODE_NIGHT_YES -> "Always On"
            AppCompatDelegate.MODE_NIGHT_NO -> "Always Off"
            else -> "Use System Settings"
        }
    }

    private fun setupEmailSupport() {
        binder.settingBinding.emailSupport.setOnClickListener { // Logs.
            val extraInfo = "how can we help you?"
            logger.info("SettingsFragment: emailSupportElement MSG: $extraInfo")
            // Prompt message
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.email_dialog_TITLE)
            // The chosen index picks from the choose_email_headings, contact_emails and subjects
            // arrays alike, so these must stay in the same order. subjects has three entries, so
            // only indexes 0 to 2 are valid.
            builder.setItems(
                resources.getTextArray(R.array.choose_email_headings)
            ) { di, item ->
                // Setup the recipients
                val emailAddresses = resources.getStringArray(R.array.contact_emails)
                // Setup the subject lines
                var versionCode = "?"
                // versionCode stays "?" and versionName becomes "?" if the package lookup fails. A
                // null versionName becomes an empty string.
                var versionName: String
                try {
                    val pInfo = baseActivity.packageManager.getPackageInfo(
                        baseActivity.packageName,
                        0
                    )
                    versionName = pInfo.versionName ?: ""
                    versionCode = pInfo.versionCode.toString()
                } catch (ex: PackageManager.NameNotFoundException) {
                    versionName = "?"
                }

                val subjects = arrayOf(
                    resources.getString(R.string.hint_support_short_format, language.name, versionName, versionCode),
                    resources.getString(R.string.hint_bug_short_format, language.name, versionName, versionCode),
                    resources.getString(R.string.hint_help_short_format, language.name, versionName, versionCode)
                )
                // Build the intent
                val Email = Intent(Intent.ACTION_SENDTO)
                // The subject goes both into the mailto URI and into EXTRA_SUBJECT. For item 1 the
                // bug subject is sent to the second contact address.
                Email.setDataAndType(
                    Uri.parse("mailto:" + emailAddresses[item] + "?subject=" + subjects[item]),
                    "message/rfc822"
                )
                Email.putExtra(Intent.EXTRA_SUBJECT, subjects[item])
                val appsList =
                    baseActivity.packageManager.queryIntentActivities(Email, 0)
                // The email intent starts only if at least one activity resolves it. Otherwise a
                // message names the chosen heading and address so the user can write manually.
                if (appsList.isNotEmpty()) {
                    startActivity(Email) // Launch.
                    di.cancel()
                } else {
                    di.cancel()
                    // Extra information.
                    val extraInfo = resources.getString(
                        R.string.email_no_app_found,
                        resources.getStringArray(R.array.choose_email_headings)[item],
                        emailAddresses[item]
                    )

                    // Logs.
                    logger.info("SettingsFragment: emailSupportElement MSG: $extraInfo")

                    // Prompt.
                    AlertDialog.Builder(requireContext())
                        .setMessage(extraInfo)
                        .setCancelable(true)
                        .setPositiveButton("OK") { _, _ -> di.dismiss() }
                        .show()
                }
            }
            builder.setCancelable(true)
            builder.create().show()
        }
    }

    private fun setupHelpCenter() {
        // The lowercased language name is added as the language query parameter. Any exception
        // from starting the activity, such as having no app to view it, shows a dialog that must
        // be closed with OK.
        binder.settingBinding.helpCenter.setOnClickListener { // Launch a browser instance.
            try {
                val s = language.name.lowercase()
                var uri = "https://support.obvefen.com/hc"
                uri = "$uri?language=$s"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                startActivity(intent)
            } catch (e: Exception) {
                AlertDialog.Builder(requireContext())
                    .setMessage(resources.getString(R.string.fragment_settings_cant_launch_help_center))
                    .setCancelable(false)
                    .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
    }

    private fun setupKeepScreenOn() {
        // The initial state is set before the listener is attached, so it does not write the
        // preference back.
        binder.settingBinding.keepScreenOnSwitch.isChecked =
            preferences.shouldKeepScreenOn()
        binder.settingBinding.keepScreenOnSwitch.setOnCheckedChangeListener { _, isChecked ->
            preferences.saveKeepScreenOn(
                isChecked
            )
            // The preference is saved even when the fragment has no activity; the window flag is
            // changed only if a window is available.
            val window: Window = activity?.window ?: return@setOnCheckedChangeListener
            if (isChecked) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    private fun setupNotifications() {
        loadNotificationsSettings()

        // Each switch's OnClickListener reads isChecked after the toggle, so it passes the new
        // state to switchNotificationSettings.
        binder.settingBinding.assessmentsNotificationsSwitch.setOnClickListener {
            val isChecked = binder.settingBinding.assessmentsNotificationsSwitch.isChecked
            switchNotificationSettings(NotificationGroup.ASSESSMENTS, isChecked)
        }

        binder.settingBinding.salesNotificationsSwitch.setOnClickListener {
            val isChecked = binder.settingBinding.salesNotificationsSwitch.isChecked
            switchNotificationSettings(NotificationGroup.SALES, isChecked)
        }

        binder.settingBinding.myTeacherNotificationsSwitch.setOnClickListener {
            val isChecked = binder.settingBinding.myTeacherNotificationsSwitch.isChecked
            switchNotificationSettings(NotificationGroup.MY_TEACHER, isChecked)
        }
    }

    /**
     * Selects which pair of preference values, on/off and updated-at time,
     * switchNotificationSettings writes.
     */
    enum class NotificationGroup {
        ASSESSMENTS,
        SALES,
        MY_TEACHER
    }

    private fun setupRequestAccountDeletion() {
        // Shows a yes/no confirmation. Yes goes to confirmAccountDeletion; no only dismisses.
        binder.settingBinding.requestAccountDeletion.setOnClickListener {
            val msg = "confirm account deletion"
            logger.info("SettingsFragment: requestAccountDeletionElement MSG: $msg")

            val builder = AlertDialog.Builder(requireContext())
                .setTitle(R.string.request_account_deletion)
                .setMessage(R.string.request_account_deletion_msg)

                .setNegativeButton(R.string.no) { di, _ -> di.dismiss() }
                .setPositiveButton(R.string.yes) { di, _ ->
                    confirmAccountDeletion(di)
                }

            builder.setCancelable(true)
            val alert = builder.create()
            alert.show()

            val yesButton = alert.getButton(DialogInterface.BUTTON1)
            val noButton = alert.getButton(DialogInterface.BUTTON2)

            // Change buttons order
            val viewGroup = yesButton.parent as ViewGroup
            val yesButtonId = viewGroup.indexOfChild(yesButton)
            // Both buttons are removed and re-added only when no comes before yes. They end up as
            // the last two children of their parent, yes first, whatever else it holds.
            if (viewGroup.indexOfChild(noButton) < yesButtonId) {
                viewGroup.removeView(noButton)
                viewGroup.removeView(yesButton)
                viewGroup.addView(yesButton)
                viewGroup.addView(noButton)
            }

            // Highlight the yes button
            val red = resources.getColor(R.color.red)
            yesButton.setTextColor(red)
        }
    }

    /**
     * Builds a mailto request whose body names the account login. The subject and body go into the
     * URI and are also added as extras. The yes/no dialog is cancelled in both outcomes.
     */
    private fun confirmAccountDeletion(di: DialogInterface) {
        val accountDeletionEmail = resources.getString(R.string.account_deletion_email)
        val podName = "${language.podName}.com"
        val subject = resources.getString(R.string.confirm_account_deletion, podName)

        val requestMessage = resources.getString(R.string.request_account_deletion_email_msg, account.login)

        // Build the intent
        val email = Intent(Intent.ACTION_SENDTO)
        email.setDataAndType(
            Uri.parse("mailto:$accountDeletionEmail?subject=$subject&body=$requestMessage"),
            "message/rfc822"
        )
        email.putExtra(Intent.EXTRA_SUBJECT, subject)
        email.putExtra(Intent.EXTRA_TEXT, requestMessage)

        val appsList =
            baseActivity.packageManager.queryIntentActivities(email, 0)

        // If no activity resolves the email intent, a message shows the subject and the address to
        // write to.
        if (appsList.isNotEmpty()) {
            startActivity(email) // Launch.
            di.cancel()
        } else {
            di.cancel()
            val msg = resources.getString(R.string.account_deletion_not_deth, subject, accountDeletionEmail)
            logger.info("SettingsFragment: requestAccountDeletionElement MSG: $msg")

            AlertDialog.Builder(requireContext())
                .setMessage(msg)
                .setCancelable(true)
                .setPositiveButton("OK") { _, _ -> di.dismiss() }
                .show()
        }
    }

    /**
     * The restore row gets an empty click listener and is shown disabled with grey text.
     * restorePurchaseFlag is reset here.
     */
    private fun setupRestorePurchase() {
        binder.settingBinding.restorePurchase.setOnClickListener {
        }
        enableRestoreButton(false)
        restorePurchaseFlag = false
    }

    private fun setupTermsAndPolicy() {
        // Both rows open the same web view destination and differ only in title and URL. The
        // What's New entries pass true as the last argument instead of false.
        binder.settingBinding.termsOfUse.setOnClickListener {
            val url = getString(R.string.tos_url)
            val title = getString(R.string.title_fragment_settings_subscribe_terms_of_use)
            navigateTo(SettingsFragmentDirections.actionSettingsFragmentToWebViewFragment(title, url, false))
        }
        binder.settingBinding.privacyPolicy.setOnClickListener {
            val url = getString(R.string.privacy_policy_url)
            val title = getString(R.string.title_fragment_settings_subscribe_privacy_policy)
            navigateTo(SettingsFragmentDirections.actionSettingsFragmentToWebViewFragment(title, url, false))
        }
    }

    private fun setupTextSize() {
        binder.settingBinding.textSize.setOnClickListener { navigateTo(R.id.fontSizeFragment) }
    }

    /**
     * updateProductList is called on every view creation. When buildSettings.isBuildForAmazon() is
     * set, upgrade, restore and their separator are hidden.
     */
    private fun setupUpgradeOptions() {
        // Assumes the host activity is MainActivity, as onPause and onResume do; the cast throws
        // otherwise.
        binder.settingBinding.upgrade.setOnClickListener {
            UpgradeAccountActivity.startActivity(
                requireActivity() as MainActivity
            )
        }
        InnovativeApplication.instance.updateProductList(language)
        // Before the rows are hidden, the upgrade row is also disabled and its title greyed.
        if (buildSettings.isBuildForAmazon()) {
            binder.settingBinding.upgrade.isEnabled = false
            binder.settingBinding.upgradeTitle.setTextColor(
                requireContext().getColorById(android.R.color.darker_gray)
            )
            logger.info("It is Amazon device.")
            binder.settingBinding.upgrade.visibility = View.GONE
            binder.settingBinding.restorePurchase.visibility = View.GONE
            binder.settingBinding.purchasesSeparator.visibility = View.GONE
        } else {
            binder.settingBinding.upgrade.isEnabled = true
            binder.settingBinding.upgradeTitle.setTextColor(requireContext().getColorById(R.color.primary_text_color))
            logger.info("It's not Amazon device.")
        }
    }

    private fun setupVocabularyFields() {
        // Sign-out is offered only while the screen is not paused, and logout runs only after the
        // confirmation dialog.
        binder.settingBinding.chooseLanguage.setOnClickListener { ChooseLanguageActivity.start(baseActivity) }
        binder.settingBinding.userLogin.text = account.login
        binder.settingBinding.signOut.setOnClickListener { if (!activityIsClosed) dialogs.showSignoutDialog { logout() } }
    }

    private fun setupWhatsNew() {
        // assets.list may return null; in that case, or if the web subdirectory is not listed, the
        // What's New row and its separator are hidden.
        val subdirs: Array<String>? = requireContext().assets.list(getString(R.string.whats_new_gdrive_subdir))
        if (subdirs != null && getString(R.string.for_web_gdrive_subdir) in subdirs) {
            binder.settingBinding.whatsNew.setOnClickListener {
                try {
                    val title = getString(R.string.whats_new_title)
                    // The URL is built as the asset scheme, then the what's-new subdirectory, "/"
                    // and the web subdirectory. Any exception from building or navigating is
                    // ignored.
                    val url = getString(R.string.assets_scheme) +
                            getString(R.string.whats_new_gdrive_subdir) + "/" +
                            getString(R.string.for_web_gdrive_subdir)
                    val directions = SettingsFragmentDirections.actionSettingsFragmentToWebViewFragment(title, url, true)
                    navigateTo(directions)
                } catch (ignored: Exception) {
                }
            }
        } else {
            binder.settingBinding.whatsNew.visibility = View.GONE
            binder.settingBinding.whatsNewSeparator.visibility = View.GONE
        }
        // The changelog row is wired without the asset check used for What's New, and it also
        // ignores failures.
        binder.settingBinding.changelog.setOnClickListener {
            try {
                val title = getString(R.string.changelog_title)
                val url = getString(R.string.assets_scheme) +
                        getString(R.string.whats_new_gdrive_subdir) + "/" +
                        getString(R.string.changelog_for_web_gdrive_subdir)
                val directions = SettingsFragmentDirections.actionSettingsFragmentToWebViewFragment(title, url, true)
                navigateTo(directions)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The time is taken in milliseconds before anything else, so the value and its updated-at
     * stamp belong to the same change.
     */
    private fun switchNotificationSettings(group: NotificationGroup, value: Boolean) {
        val time = Date().time

        val notificationManager = NotificationManagerCompat.from(requireContext())
        val isEnabledNotifications = notificationManager.areNotificationsEnabled()
        // Turning a group on while notifications are disabled for the app only shows an
        // information dialog. The preference is still saved and sent below.
        if (value && !isEnabledNotifications) {
            val builder = AlertDialog.Builder(requireContext())
                .setTitle(R.string.notifications_disabled)
                .setMessage(R.string.notifications_disabled_msg)

                .setPositiveButton("OK") { di, _ ->
                    di.dismiss()
                }

            val dialog = builder.create()
            dialog.show()
        }

        // For example, enabling SALES stores campaign=true with the current time as its updated-at
        // value. The full current settings are then sent through notificationSettings.
        when (group) {
            NotificationGroup.ASSESSMENTS -> {
                preferences.setNotificationIsAssessmentGraded(value)
                preferences.setNotificationIsAssessmentGradedUpdatedAt(time)
            }
            NotificationGroup.SALES -> {
                preferences.setNotificationIsCampaign(value)
                preferences.setNotificationIsCampaignUpdatedAt(time)
            }
            NotificationGroup.MY_TEACHER -> {
                preferences.setNotificationIsMyTeacher(value)
                preferences.setNotificationIsMyTeacherUpdatedAt(time)
            }
        }

        notificationSettings.sendCurrentSettings()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Logs out only for this exact request and result code pair. The result is still passed to
        // super in every case.
        if (requestCode == 233 && resultCode == 232
        ) {
            logout()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The closed flag is set before super.onPause. Callbacks that arrive after this point skip
     * their dialogs.
     */
    override fun onPause() {
        (activity as MainActivity).showMiniPlayer()
        activityIsClosed = true
        super.onPause()
    }

    /**
     * Clears the closed flag and restores the language top bar colour. The flag image is set only
     * when the language name differs from the none_language string and the fragment is attached.
     * The SD-card switch and notification switches are re-read from preferences on every resume.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).hideMiniPlayer()
        activityIsClosed = false
        binder.topBarBinding.root.setBackgroundColor(language.topBarColor)
        if (language.name != resources.getString(com.telnezo.jp.assignments.R.string.none_language) && activity != null
        ) {
            binder.settingBinding.languageFlag.setImageResource(language.flag)
        }
        initMoveLessonsOption()
        loadNotificationsSettings()
    }

    override fun onStart() {
        super.onStart()
        // Refreshing here means a subscription change made in another activity shows when this
        // screen returns.
        setCurrentSubscription()
    }

    /**
     * The toolbar is initialised and the version text set before the rows. Each setup method runs
     * once per view creation, while onStart and onResume re-sync the parts that depend on changing
     * state.
     */
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.info("SettingsFragment.onCreate")
        val topBar = InnovativeApplication.instance.toolbarConstructor
        topBar.initToolbarWithoutIcons(
            getString(R.string.fragment_settings_title),
            fontsManager.museoSansRounded700,
            binder.topBarBinding.root as ViewGroup,
            language.topBarColor
        )
        binder.settingBinding.appVersion.text = requireContext().getAppVersion()
        // Setup the darkMode button.
        setupDarkModeOption()
        // Setup the vocabulary fields.
        setupVocabularyFields()
        // Setup the text sizes button.
        setupTextSize()
        setupChangePassword()
        setupHelpCenter()
        setupEmailSupport()
        setupRequestAccountDeletion()
        setupKeepScreenOn()
        setupUpgradeOptions()
        setupTermsAndPolicy()
        setupRestorePurchase()
        setupAutoplay()
        setupNotifications()
        setupWhatsNew()
    }

    /**
     * The factory returns a new fragment with no arguments.
     */
    companion object {
        fun instance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
