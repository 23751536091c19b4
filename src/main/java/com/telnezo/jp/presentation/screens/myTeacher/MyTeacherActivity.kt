/*
 * Runs the tutor chat screen. It logs in to the tutor service, then either closes for a teacher
 * account or installs the chat fragment and loads notifications, assignments, tutor status and
 * rating. Text, voice and picked or captured images and videos are sent through the same service.
 * Each call runs on the io scheduler, delivers on the main thread and is collected in one
 * CompositeDisposable that onDestroy disposes. A 403 from most calls goes through isForbidden and
 * restarts the login chain, while messageForEdit switches the message bar between new-message and
 * edit modes.
 */
package com.telnezo.jp.presentation.screens.myTeacher

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.telnezo.jp.R
import com.telnezo.jp.core.CoreApplication
import com.telnezo.jp.core.presentation.BaseDialog
import com.telnezo.jp.di.myTeacher.MyTeacherComponent
import com.telnezo.jp.presentation.BaseNavigationActivity
import com.telnezo.jp.presentation.screens.myTeacher.about.MtAboutTutorFragment
import com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment
import com.telnezo.jp.presentation.screens.myTeacher.help.MyTeacherHelpListFragment
import com.telnezo.jp.presentation.screens.myTeacher.notifications.MyTeacherNotificationsListFragment
import com.telnezo.jp.presentation.views.bottomBar.TabsClickHandler
import com.telnezo.jp.presentation.views.bottomBar.TabsProvider
import com.telnezo.jp.presentation.views.bottomBar.TabsProviderImpl
import com.telnezo.jp.services.myTeacher.TooVideoLargeException
import com.telnezo.jp.services.myTeacher.models.Assignment
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.services.myTeacher.models.Notification
import com.telnezo.jp.services.myTeacher.models.Tutor
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.expansions.animateReducingAndGone
import com.telnezo.jp.utils.expansions.constraints
import com.telnezo.jp.utils.expansions.pickImage
import com.telnezo.jp.utils.expansions.pickVideo
import com.telnezo.jp.utils.expansions.requestPermissionIfNeed
import com.telnezo.jp.utils.extensions.isFragmentShown
import com.telnezo.jp.utils.extensions.recordVideo
import com.telnezo.jp.utils.extensions.setFragment
import com.telnezo.jp.utils.extensions.showDialogFragment
import com.telnezo.jp.utils.extensions.takePicture
import com.obvefen.obvefen101.databinding.MtActivityBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.File

import retrofit2.HttpException

/**
 * Owns the chat fragment reference, the pending camera files and the merged notification list. All
 * view access goes through binder, which sets the content view on first use.
 */
class MyTeacherActivity : BaseNavigationActivity() {
    companion object {

        private const val LAYOUT_ID = R.layout.mt_activity

        /**
         * Activity-result request codes. onActivityResult matches each against the returned
         * requestCode to choose the handler for a picked image, picked video, camera photo or
         * recorded video.
         */
        const val PICK_IMAGE = 1
        const val PICK_VIDEO = 2
        const val TAKE_PICTURE = 3
        const val RECORD_VIDEO = 4
        /**
         * Permission request codes. onRequestPermissionsResult maps each one back to the click
         * handler that asked for it, so the action resumes once the user grants it.
         */
        const val PERMISSIONS_REQUEST_RECORD_AUDIO = 1111
        const val PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 2222
        const val PERMISSIONS_REQUEST_CAMERA = 3333

        /**
         * Launches the screen with an explicit intent and no extras; everything it shows is loaded
         * after login.
         */
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, MyTeacherActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Holds every server subscription made here, so onDestroy can cancel them all in one call.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set from the login result. It stays null for teacher accounts and while login is pending,
     * and the about-tutor screen cannot open until it is set.
     */
    private var tutor: Tutor? = null
    /**
     * Filled by loadTutorStatus. It is empty until then and is passed unchanged to the about-tutor
     * screen.
     */
    private var tutorStatus: String = ""
    /**
     * The three ratings stay 0 until loadTutorRating succeeds, so opening the about-tutor screen
     * earlier shows zeros.
     */
    var ratingTimeliness = 0
    var ratingFriendliness = 0
    var ratingHelpfules = 0

    /**
     * The first access inflates the layout and sets it as the content view. In onCreate that first
     * access comes after super.onCreate.
     */
    private val binder: MtActivityBinding by lazy { DataBindingUtil.setContentView<MtActivityBinding>(this, LAYOUT_ID) }

    /**
     * Services are resolved lazily on first use; myTeacherService is first needed by login() near
     * the end of onCreate.
     */
    private val myTeacherService by lazy { MyTeacherComponent.get().getMyTeacherService() }
    private val storage by lazy { CoreApplication.instance.coreComponent.tempVideoStorage }
    private val videoHelper by lazy { MyTeacherComponent.get().getVideoHelper() }

    /**
     * Built lazily because it needs the drawer views from binder. The same instance is given to
     * the tab controller and returned by provideTabsClickHandler.
     */
    private val tabsClickHandler by lazy {
        MyTeacherTabsClickHandler(
            this,
            supportFragmentManager,
            binder.drawerLayout,
            binder.navigationDrawer.navView
        )
    }

    /**
     * Counts one event for each successfully sent text, image, video or voice message.
     */
    private val rateEventsObserver by lazy { innovativeApplication.component.rateEventsObserver }

    /**
     * Target files are created before the camera is launched. The camera result carries no file,
     * so these fields are how handleTakenPicture and handleRecordedVideo find the capture. They
     * live only in memory.
     */
    private var pictureFile: File? = null
    private var videoFile: File? = null

    /**
     * Set by showChatFragment once the fragment is placed. Loaders call it through ?., so results
     * that arrive earlier are kept only in the activity.
     */
    private var chatFragment: MyTeacherChatFragment? = null

    /**
     * Non-null while the user edits an existing message. Only setMessageForEdit writes it, and
     * that method keeps the message bar and edit panel in step.
     */
    private var messageForEdit: Message? = null

    /**
     * The merged list used by the notifications screen. loadNotifications replaces it with server
     * notifications, then addAssignmentNotifications appends the converted assignments.
     */
    private val notifications = ArrayList<Notification>()

    /**
     * Setting this updates the toolbar badge. For example, 3 shows "3" and makes both the badge
     * and the bell open the notifications list. A value of 0 or less hides the badge, removes both
     * listeners and dims the bell to alpha 64 of 255.
     */
    var unreadedMessages = 0
        set(value) {
            field = value
            if (value <= 0) {
                binder.toolbar.notificationsCounter.visibility = View.INVISIBLE
                binder.toolbar.notificationsButton.setOnClickListener(null)
                binder.toolbar.notificationsButton.imageAlpha = 64
                binder.toolbar.notificationsCounter.setOnClickListener(null)
            } else {
                binder.toolbar.notificationsCounter.text = value.toString()
                binder.toolbar.notificationsCounter.visibility = View.VISIBLE
                binder.toolbar.notificationsCounter.setOnClickListener(View.OnClickListener { showNotificationsFragment() })
                binder.toolbar.notificationsButton.imageAlpha = 255
                binder.toolbar.notificationsButton.setOnClickListener(View.OnClickListener { showNotificationsFragment() })
            }
        }

    /**
     * Wires the picker, voice recorder, retry button, drawer, tabs, toolbar and message bar before
     * login() starts, so every callback exists when the first server result arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The picker holds either an image or a video, and its isVideo flag selects which upload
        // runs.
        binder.imageVideoPicker.onClickSend = {
            if (binder.imageVideoPicker.isVideo) {
                sendVideo()
            } else {
                sendImage()
            }
        }

        binder.voiceRecorder.onSendVoice = { filepath -> sendVoice(filepath) }

        // The retry button on the login error view repeats the whole login chain.
        val loginButton = binder.loginError.requireViewById<Button>(com.telnezo.jp.R.id.repeat_login_button)
        loginButton.setOnClickListener(View.OnClickListener { login() })

        binder.voiceRecorder.initBaseActivity(this)

        binder.navigationDrawer.drawerList.adapter = drawerListAdapter

        initDrawer()
        createTabController(binder.bottomBar.root as ViewGroup, TabsProvider.MenuTab.MY_TEACHER, TabsProviderImpl(tabsClickHandler))

        binder.toolbar.backButton.setOnClickListener(View.OnClickListener { onBackPressed() })
        binder.toolbar.toolbarLayout.setBackgroundColor(language.topBarColor)

        // Runs before login so the bar has its listeners. With messageForEdit null it also empties
        // the bar, which is why the draft is restored later in a posted block.
        initMessageBar()

        login()
        binder.messageBar.preferences = preferences
        // Restore the saved draft message if the bar is still empty
        binder.messageBar.post {
            val mtMessage = preferences.mtMessage
            // The posted block runs after initMessageBar has emptied the bar. An empty saved
            // draft, or text the user has already typed, leaves the bar unchanged.
            if (mtMessage.isNotEmpty() && binder.messageBar.text.isEmpty()) {
                binder.messageBar.setText(mtMessage)
                binder.messageBar.setBigTextField(false)
            }
        }
    }

    /**
     ******************* Menu item event section
     */

    private val showTutorOnClickListener = View.OnClickListener {
        // Acts as a toggle for the title and avatar. While the about-tutor screen is showing, a
        // tap goes back and closes it; from the chat, a tap opens it; on any other screen the tap
        // does nothing.
        if (isFragmentShown(MtAboutTutorFragment::class.java)) {
            onBackPressed()
        } else if (isFragmentShown(MyTeacherChatFragment::class.java)) {
            showAboutTutorFragment()
        }
    }

    private fun showAboutTutorFragment() {
        // Returns without showing anything until login has set tutor.
        val tutor = this.tutor ?: return
        showDialogFragment(MtAboutTutorFragment.instance(tutor, tutorStatus, ratingHelpfules, ratingFriendliness, ratingTimeliness))
    }

    private fun showHelpFragment() {
        showDialogFragment(MyTeacherHelpListFragment.instance())
    }

    private fun showNotificationsFragment() {
        // Built from the notifications list as loadNotifications and loadAssignments have merged
        // it so far.
        showDialogFragment(MyTeacherNotificationsListFragment.instance(notifications))
    }

    /**
     ******************* Loading data from server
     */

    private fun login() {
        // On subscribe the progress indicator appears. On success, a teacher account gets the
        // closing dialog and nothing else loads, while a learner gets the chat fragment followed
        // by the notification, status and rating loads. Any failure shows the retry view.
        myTeacherService.login()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .subscribe(
                {
                    // Must run before loginError is hidden, so that hideProgress takes the same
                    // branch that showProgress took.
                    hideProgress()
                    binder.loginError.visibility = View.GONE

                    // Checked before tutor is stored, so a teacher account does not reach the
                    // chat.
                    if (myTeacherService.amITeacher()) {
                        showDialogForTeacher()
                        return@subscribe
                    }

                    tutor = it.myTutor
                    myTeacherService.getAWSAccessKey()
                    try {
                        // If this fails, the retry view stays on screen and the follow-up loads
                        // are skipped.
                        showChatFragment()
                    } catch (error: Exception) {
                        Log.logException("My Teacher. Showing chat error - " + error.message, error)
                        binder.loginError.visibility = View.VISIBLE
                        return@subscribe
                    }

                    // Notifications load first and chain into loadAssignments. Status and rating
                    // load on their own, so these results can arrive in any order.
                    loadNotifications()
                    loadTutorStatus()
                    loadTutorRating()
                },
                {
                    hideProgress()
                    binder.loginError.visibility = View.VISIBLE
                    Log.error("My Teacher. Login error - " + it.message)
                }).addTo(compositeDisposable)
    }

    /**
     * While the retry view is visible, the inline spinner is used instead of the wait dialog.
     */
    private fun showProgress() {
        if (binder.loginError.visibility == View.VISIBLE) {
            binder.loginProgress.visibility = View.VISIBLE
        } else {
            dialogs.showWaitDialog(getString(R.string.you_are_in_just_a_moment))
        }
    }

    /**
     * Mirrors showProgress and relies on loginError having the same visibility it had when
     * showProgress ran.
     */
    private fun hideProgress() {
        if (binder.loginError.visibility == View.VISIBLE) {
            binder.loginProgress.visibility = View.INVISIBLE
        } else {
            dialogs.hideWaitDialog()
        }
    }

    /**
     * On failure only a 403 has an effect, which is to restart login. Other errors leave the
     * ratings at their previous values.
     */
    private fun loadTutorRating() {
        myTeacherService.getTutorRating()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    this.ratingHelpfules = it.helpfulness
                    this.ratingFriendliness = it.friendliness
                    this.ratingTimeliness = it.timeliness
                },
                {
                    isForbidden(it)
                }).addTo(compositeDisposable)
    }

    /**
     * Errors are handled as in loadTutorRating. On success tutorStatus is replaced with the server
     * string.
     */
    private fun loadTutorStatus() {
        myTeacherService.getTutorStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    tutorStatus = it
                },
                {
                    isForbidden(it)
                })
            .addTo(compositeDisposable)
    }

    /**
     * Clears and refills the list, so a repeated load starts from the server list rather than
     * adding to the old one, and then loads assignments. The unread badge is recomputed only after
     * assignments arrive, so a failed assignment load leaves the badge as it was.
     */
    private fun loadNotifications() {
        myTeacherService.notifications
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    chatFragment?.setInitialNotifications(it)
                    notifications.clear()
                    notifications.addAll(it)
                    loadAssignments()
                },
                {
                    // A 403 restarts login; any other error is only printed.
                    if (!isForbidden(it)) {
                        it.printStackTrace()
                    }
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Called only after notifications succeed, so assignments are appended to the freshly replaced
     * list.
     */
    private fun loadAssignments() {
        myTeacherService.notificationsAssignment
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    addAssignmentNotifications(it)
                    chatFragment?.setInitialAssignments(it)
                },
                {
                    if (!isForbidden(it)) {
                        it.printStackTrace()
                    }
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Converts each assignment into a Notification with an empty last field so both kinds share
     * one list, then recounts the unread items.
     */
    private fun addAssignmentNotifications(list: List<Assignment>) {
        notifications.addAll(list.map {
            Notification(
                it.id,
                it.body,
                it.name,
                it.type,
                it.notificationDate,
                it.readed,
                ""
            )
        })
        showUnreadedNotifications()
    }

    private fun showUnreadedNotifications() {
        // An item counts as unread only when readed is exactly 0. For example, readed values 0, 1
        // and 0 give 2.
        val unreadedNotifications = notifications.filter { it.readed == 0 }.size
        unreadedMessages = unreadedNotifications
    }

    /**
     ******************* Media files section
     */

    private fun showImageVideoDialog(onImage: () -> Unit, onVideo: () -> Unit, title: String) {
        // Builds a title-less dialog with two choices. Each button runs its callback and then
        // dismisses the dialog, so the dialog closes even when the choice launches another
        // activity.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.mt_pick_image_video_dialog)

        val imageButton = dialog.requireViewById<TextView>(R.id.picture_button)
        imageButton.setOnClickListener {
            onImage()
            dialog.dismiss()
        }

        val videoButton = dialog.requireViewById<TextView>(R.id.video_button)
        videoButton.setOnClickListener {
            onVideo()
            dialog.dismiss()
        }

        val titleText = dialog.requireViewById<TextView>(R.id.title)
        titleText.text = title

        dialog.show()
    }

    /**
     * If a permission request had to be made, this returns here; onRequestPermissionsResult calls
     * this method again once the camera permission is granted.
     */
    private fun onClickCamera() {
        if (requestPermissionIfNeed(Manifest.permission.CAMERA, PERMISSIONS_REQUEST_CAMERA)) {
            return
        }

        // The temp file is created before the capture intent starts, so its path is known when the
        // result comes back.
        showImageVideoDialog(
            onImage = {
                pictureFile = storage.createTempImageFile()
                takePicture(TAKE_PICTURE, pictureFile!!)
            },

            onVideo = {
                videoFile = storage.createTempVideoFile()
                recordVideo(RECORD_VIDEO, videoFile!!)
            },

            title = resources.getString(R.string.mt_chat_message_media_dialog_camera)
        )
    }

    /**
     * The storage read permission is requested only on Android 10 (Q) and below. Newer versions go
     * straight to the picker dialog.
     */
    private fun onClickAttach() {
        if (
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
            requestPermissionIfNeed(Manifest.permission.READ_EXTERNAL_STORAGE, PERMISSIONS_REQUEST_EXTERNAL_STORAGE)
        ) {
            return
        }

        showImageVideoDialog(
            onImage = { pickImage(PICK_IMAGE) },
            onVideo = { pickVideo(PICK_VIDEO) },
            title = resources.getString(R.string.mt_chat_message_media_dialog_files)
        )
    }

    /**
     * Non-OK results, including cancellations, are passed to super. OK results whose code matches
     * none of the four branches are not passed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        when {
            // Picker results carry the chosen content URI in data.data, and a result without one
            // is ignored.
            requestCode == PICK_IMAGE && data != null && data.data != null -> handlePickedImageURI(data.data!!)
            requestCode == PICK_VIDEO && data != null && data.data != null -> handlePickedVideoURI(data.data!!)
            // Camera results are read from the file prepared in onClickCamera, not from data.
            requestCode == TAKE_PICTURE -> handleTakenPicture()
            requestCode == RECORD_VIDEO -> handleRecordedVideo()
        }
    }

    /**
     * Shows the video only when the file exists on disk, then clears videoFile so a later result
     * cannot reuse it. If the file is missing, the field stays set.
     */
    private fun handleRecordedVideo() {
        if (videoFile != null) {
            if (videoFile?.exists() == true) {
                binder.imageVideoPicker.show()
                binder.imageVideoPicker.setVideo(Uri.fromFile(videoFile), videoHelper)
                videoFile = null
            }
        }
    }

    /**
     * Follows the same rule as handleRecordedVideo, for the photo in pictureFile.
     */
    private fun handleTakenPicture() {
        if (pictureFile != null) {
            if (pictureFile?.exists() == true) {
                binder.imageVideoPicker.show()
                binder.imageVideoPicker.imagePath = Uri.fromFile(pictureFile)
                pictureFile = null
            }
        }
    }

    /**
     * Picked media is shown directly from its content URI.
     */
    private fun handlePickedVideoURI(uri: Uri) {
        binder.imageVideoPicker.show()
        binder.imageVideoPicker.setVideo(uri, videoHelper)
    }

    private fun handlePickedImageURI(uri: Uri) {
        binder.imageVideoPicker.show()
        binder.imageVideoPicker.imagePath = uri
    }

    /**
     ******************* Sending data to server section
     */
    @SuppressLint("CheckResult")
    fun sendImage() {
        // Nothing is sent when the picker holds no image.
        val imagePath = binder.imageVideoPicker.imagePath ?: return

        // The wait dialog appears on subscribe and is hidden in doFinally, which covers success,
        // error and disposal.
        myTeacherService.sendImage(this, imagePath)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { dialogs.showWaitDialog(getString(R.string.sending)) }
            .doFinally { dialogs.hideWaitDialog() }
            .subscribe(
                {
                    // Reloads the chat so the sent item appears, then counts one rate event.
                    chatFragment?.loadNewMessages()
                    Toast.makeText(this, getString(R.string.mt_chat_photo_sent), Toast.LENGTH_SHORT).show()
                    rateEventsObserver.countRateEvent()
                },
                {
                    isForbidden(it)
                    Toast.makeText(this, getString(R.string.mt_chat_error_sending_photo), Toast.LENGTH_SHORT).show()
                }
            ).addTo(compositeDisposable)
    }

    @SuppressLint("CheckResult")
    fun sendVideo() {
        // Nothing is sent when the picker holds no video.
        val uri = binder.imageVideoPicker.videoUri ?: return

        myTeacherService.sendVideo(this, uri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { dialogs.showWaitDialog(getString(R.string.sending)) }
            .doFinally { dialogs.hideWaitDialog() }
            .subscribe(
                {
                    chatFragment?.loadNewMessages()
                    Toast.makeText(this, getString(R.string.mt_chat_photo_sent), Toast.LENGTH_SHORT).show()
                    rateEventsObserver.countRateEvent()
                },
                {
                    isForbidden(it)
                    // isForbidden runs first, so a 403 also restarts login. A
                    // TooVideoLargeException then gets a dialog asking for a video of one minute
                    // or less, and any other error gets a toast.
                    if (it is TooVideoLargeException) {
                        dialogs.showError(getString(R.string.try_later), getString(R.string.plese_choose_video_1_min_or_less))
                    } else {
                        Toast.makeText(this, getString(R.string.mt_chat_error_sending_photo), Toast.LENGTH_SHORT).show()
                    }
                }
            ).addTo(compositeDisposable)
    }

    /**
     ******************* Voice record section
     */

    private fun startRecording(): Boolean {
        // Returns true when the record-audio permission is already held. Otherwise a request is
        // made, and the recorder opens later from onRequestPermissionsResult.
        return !requestPermissionIfNeed(Manifest.permission.RECORD_AUDIO, PERMISSIONS_REQUEST_RECORD_AUDIO)
    }

    private fun onClickRecordVoice() {
        if (startRecording()) {
            binder.voiceRecorder.show()
        }
    }

    @SuppressLint("CheckResult")
    private fun sendVoice(filepath: String) {
        // doFinally is declared before doOnSubscribe here, but the wait dialog is still shown on
        // subscribe and hidden when the call ends.
        myTeacherService.sendAudioVoice(filepath)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                dialogs.hideWaitDialog()
            }
            .doOnSubscribe { dialogs.showWaitDialog(getString(R.string.sending)) }
            .subscribe(
                {
                    Log.info("MyTeacher: send voice record: Success. Result = $it")
                    chatFragment?.loadNewMessages()
                    // The recording file is cleared and the recorder hidden only after a
                    // successful send.
                    binder.voiceRecorder.clearFileAndReset()
                    binder.voiceRecorder.hide()
                    rateEventsObserver.countRateEvent()
                },
                {
                    // On failure the recorder keeps its recording and is marked ready to resend,
                    // then an error dialog with a fixed English title is shown.
                    binder.voiceRecorder.readyToResend()
                    val errorCode = getString(R.string.mt_chat_recording_error_sending_error)
                    dialogs.showError(
                        "Sending record error",
                        errorCode
                    )
                    isForbidden(it)

                    Log.error("MyTeacher: send voice record error: " + it.message)
                }
            ).addTo(compositeDisposable)
    }

    /**
     ******************* Permission section
     */

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first grant result is checked, since each request here asks for a single
        // permission. An empty array, as when a request is interrupted, or a denial ends here with
        // no action.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (grantResults.isEmpty()) {
            return
        }
        val isPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED

        if (!isPermissionGranted) {
            return
        }

        // A grant re-runs the click handler that asked, so the user's action continues without a
        // second tap.
        when (requestCode) {
            PERMISSIONS_REQUEST_RECORD_AUDIO -> onClickRecordVoice()
            PERMISSIONS_REQUEST_EXTERNAL_STORAGE -> onClickAttach()
            PERMISSIONS_REQUEST_CAMERA -> onClickCamera()
        }
    }

    /**
     ******************* Other section
     */

    private fun showDialogForTeacher() {
        // The dialog's callback finishes the activity, so a teacher account leaves this screen.
        YouAreTeacherDialog(this) {
            finish()
        }.show()
    }

    /**
     * Each BaseDialog fragment is resized and has its onResume run again. The message bar is then
     * resized and the bottom tab controller rebuilt for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val fragments = supportFragmentManager.fragments.filterIsInstance(BaseDialog::class.java)
        fragments.forEach {
            it.setupActualSize()
            it.onResume()
        }

        binder.messageBar.updateSize()
        createTabController(binder.bottomBar.root as ViewGroup, TabsProvider.MenuTab.MY_TEACHER, TabsProviderImpl(tabsClickHandler))
    }

    /**
     * Back first closes the voice recorder, then the media picker, and only after both does
     * default back handling run.
     */
    override fun onBackPressed() {
        if (binder.voiceRecorder.isShown) {
            binder.voiceRecorder.hide()
            return
        }

        if (binder.imageVideoPicker.isShown) {
            binder.imageVideoPicker.hide()
            return
        }

        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        // The drawer is closed each time the screen resumes, so it does not reappear open after
        // returning from a drawer item.
        binder.drawerLayout.closeDrawer(binder.navigationDrawer.navView)
    }

    override fun provideTabsClickHandler(): TabsClickHandler {
        return tabsClickHandler
    }

    /**
     * Disposing cancels every pending server call, so none of their callbacks reach the views of a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     ************** View section
     */
    private fun showChatFragment() {
        // The fragment's edit requests go to setMessageForEdit, which switches the message bar
        // into edit mode.
        val fragment = MyTeacherChatFragment.instance()
        fragment.onEditMessage = { setMessageForEdit(it) }
        // chatFragment is assigned only after the fragment, toolbar and message bar are set up. An
        // exception here leaves the previous reference in place, and login then shows the retry
        // view.
        setFragment(R.id.container, fragment, false)
        showChatToolbar()
        showMessageBar()
        chatFragment = fragment
    }

    private fun showChatToolbar() {
        // Clears all toolbar icons and listeners first, so a repeated login starts from the same
        // state.
        resetToolbar()

        val toolbar = binder.toolbar
        toolbar.toolbarTitle.setOnClickListener(showTutorOnClickListener)
        toolbar.tutorImage.setOnClickListener(showTutorOnClickListener)
        toolbar.helpButton.setOnClickListener(View.OnClickListener { showHelpFragment() })

        // The avatar, help button and bell become visible only once a tutor is known, and only
        // then is the title text set. The click listeners above are set either way.
        if (tutor != null) {
            toolbar.toolbarTitle.text = getString(R.string.mt_chat_toolbar_title, tutor?.firstName, tutor?.lastName)
            toolbar.tutorImage.visibility = View.VISIBLE
            toolbar.helpButton.visibility = View.VISIBLE
            toolbar.notificationsButton.visibility = View.VISIBLE
        }
    }

    /**
     * Also hides the badge; unreadedMessages shows it again once loading finishes.
     */
    private fun resetToolbar() {
        val toolbar = binder.toolbar
        toolbar.tutorImage.visibility = View.INVISIBLE
        toolbar.helpButton.visibility = View.INVISIBLE
        toolbar.notificationsButton.visibility = View.INVISIBLE
        toolbar.notificationsCounter.visibility = View.INVISIBLE

        toolbar.toolbarTitle.setOnClickListener(null)
        toolbar.tutorImage.setOnClickListener(null)
    }

    private fun showMessageBar() {
        binder.messageBar.visibility = View.VISIBLE
        // The height is reset to wrap content so the bar sizes itself to its text.
        binder.messageBar.constraints { height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }

    private fun hideMessageBar() {
        // Does nothing when the bar is already gone. Otherwise it animates the height from its
        // current value to 0 over 300 ms.
        if (binder.messageBar.visibility == View.GONE) {
            return
        }

        binder.messageBar.animateReducingAndGone(binder.messageBar.height, 0, 300L)
    }

    /**
     ************** Errors handling section
     */

    fun isForbidden(error: Throwable): Boolean {
        // Only an HTTP 403 counts. It logs, starts a full login again and returns true, so callers
        // skip their own error output. Any other error returns false with no side effect.
        if (error is HttpException && error.code() == 403) {
            Log.info("access forbiden, trying to relogin")
            login()

            return true
        }
        return false
    }

    /**
     * Accepts text that has at least one non-whitespace character. For example, null, "" and "
     * \n" are rejected, while " a" is accepted.
     */
    private fun isMessageValid(text: String?): Boolean {
        if (text == null) {
            return false
        }
        if (text.isEmpty()) {
            return false
        }

        for (i in text) {
            if (!Character.isWhitespace(i)) {
                return true
            }
        }

        return false
    }

    @SuppressLint("CheckResult")
    private fun sendTextMessage() {
        // The bar text is sent as it is, including any leading or trailing whitespace.
        var text = binder.messageBar.text

        if (!isMessageValid(text)) {
            return
        }

        if (text?.isNotEmpty() == true) {
            myTeacherService.sendMessage(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { dialogs.showWaitDialog(getString(R.string.sending)) }
                .doFinally { dialogs.hideWaitDialog() }
                .subscribe(
                    {
                        chatFragment?.loadNewMessages()
                        // The bar is cleared only after the server accepts the message.
                        binder.messageBar.clearText()
                        rateEventsObserver.countRateEvent()
                    },
                    {
                        // The typed text stays in the bar, so the user can send it again.
                        dialogs.showError(getString(R.string.try_later), getString(R.string.mt_chat_error_while_sending_message))
                        Log.logException("My Teacher. Sending message error - " + it.message, it)
                    }
                ).addTo(compositeDisposable)
        }
    }

    /**
     * Passing the same message again does nothing, so repeated edit taps do not reset text the
     * user has already changed.
     */
    private fun setMessageForEdit(value: Message?) {
        if (messageForEdit == value) {
            return
        }

        // Both the bar and the panel are rebuilt from the new value. Setting null leaves edit mode
        // and empties the bar.
        messageForEdit = value
        initMessageBar()
        initEditPanel()
    }

    private fun initMessageBar() {
        // Each click listener is attached only once. This method runs again on every edit-mode
        // change and must not replace them.
        if (binder.messageBar.onMicrophoneClickListener == null) {
            binder.messageBar.onMicrophoneClickListener = { onClickRecordVoice() }
        }

        if (binder.messageBar.onAttachClickListener == null) {
            binder.messageBar.onAttachClickListener = { onClickAttach() }
        }

        if (binder.messageBar.onCameraClickListener == null) {
            binder.messageBar.onCameraClickListener = { onClickCamera() }
        }

        // In new-message mode, send creates a message. In edit mode the bar is filled with the
        // message's text, and send writes the bar text into that message before calling
        // updateTextMessage.
        if (messageForEdit == null) {
            binder.messageBar.switchOnNotEditMode()
            binder.messageBar.setText("")
            binder.messageBar.onSendClickListener = { sendTextMessage() }
        } else {
            binder.messageBar.switchOnEditMode()
            binder.messageBar.setText(messageForEdit!!.text)
            binder.messageBar.onSendClickListener = {
                val text = binder.messageBar.text
                messageForEdit!!.text = text

                updateTextMessage(messageForEdit!!)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun updateTextMessage(message: Message) {
        myTeacherService.updateMessage(message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { dialogs.showWaitDialog(getString(R.string.mt_edit_message_progress_title)) }
            .doFinally {
                dialogs.hideWaitDialog()
                initMessageBar()
            }
            .subscribe(
                {
                    // A completed call can still report failure through isSuccess. Only success
                    // updates the chat and leaves edit mode.
                    if (it.isSuccess) {
                        messageForEdit?.let { chatFragment?.updateMessage(it) }

                        setMessageForEdit(null)
                    } else {
                        dialogs.showError(getString(R.string.mt_edit_message_error_title), getString(R.string.mt_edit_message_error_message))
                    }
                },
                {
                    dialogs.showError(getString(R.string.mt_edit_message_error_title), getString(R.string.mt_edit_message_error_message))
                    Log.logException("My Teacher. Updating message error - " + it.message, it)
                }
            ).addTo(compositeDisposable)
    }

    private fun initEditPanel() {
        // The cancel listener is added only once, and it leaves edit mode through
        // setMessageForEdit(null).
        if (!binder.editPanel.cancelEditButton.hasOnClickListeners()) {
            binder.editPanel.cancelEditButton.setOnClickListener(View.OnClickListener {
                setMessageForEdit(null)
            })
        }

        // The panel shows the text of the message being edited and is hidden otherwise.
        if (messageForEdit == null) {
            binder.editPanel.editPanelLayout.visibility = View.GONE
        } else {
            binder.editPanel.editPanelLayout.visibility = View.VISIBLE
            binder.editPanel.editedMessageText.text = messageForEdit!!.text
        }
    }
}
