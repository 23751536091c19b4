/*
 * Runs the multi-step sign-up flow in Compose for email and for social login types, then logs the
 * user in and opens the main screen. SignUpComponent holds the current step and the back and next
 * handlers. SignUp picks the page for that step, and email flows get one extra password page at
 * the start. onCreate fetches the level list in the background, and the loaded LiveData tells the
 * level page whether to show it. Registration and login call the auth service, store temporary
 * data in the account manager and preferences, and report failures through dialogs. The install
 * referrer is read on start and sent with the sign-up analytics event.
 */
package com.telnezo.jp.presentation.screens.login

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.core.domain.StudentLevel
import com.telnezo.jp.core.domain.account.AccountManager
import com.telnezo.jp.domain.data.network.responses.levels.LevelInfo
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.login.layouts.AccountActivated
import com.telnezo.jp.presentation.screens.login.layouts.BottomBar
import com.telnezo.jp.presentation.screens.login.layouts.SelectLevel
import com.telnezo.jp.presentation.screens.login.layouts.SetPassword
import com.telnezo.jp.presentation.screens.login.layouts.WordOfTheDay
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.extensions.isTablet
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SignUpActivity : BaseActivity() {

    /**
     * Resolved lazily from the application component on first use, so it is not touched until a
     * step needs it.
     */
    private val accountManager: AccountManager by lazy {
        InnovativeApplication.instance.component.accountManager
    }

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Created in installReferrerClient during onCreate and closed in onDestroy.
     */
    private lateinit var referrerClient: InstallReferrerClient

    /**
     * Stays null unless the referrer service answers OK, and sendRegistrationEvent logs only when
     * it holds a non-empty value.
     */
    private var referrer: String? = null

    /**
     * Assigned only when getLevels succeeds, so it may be read only after loaded is true.
     */
    private lateinit var levels: List<LevelInfo>

    private var isTablet = false

    /**
     * Has three states: null while the request is running, true once the levels arrived and false
     * after a failed request; the level page branches on all three.
     */
    private val loaded = MutableLiveData<Boolean>(null)

    /**
     * The header index is the step minus one for email flows, so email step 1 gives "Set Your
     * Password", while social step 1 gives "Word of the Day"; steps outside 0 to 3 give an empty
     * title.
     */
    private fun getHeader(step: Int, isEmail: Boolean) : String {
        val _step = if (isEmail) step - 1 else step

        return when(_step) {
            0 -> "Set Your Password"
            1 -> "Word of the Day"
            2 -> "What is Your Level?"
            3 -> "Account Activated"
            else -> ""
        }
    }

    /**
     * Shows the page for currentStep above the progress bar, and shows a dialog whenever a login
     * error message is set.
     */
    @Composable
    fun SignUp(
        padding: PaddingValues,
        type: LoginType,
        key: String,
        currentStep: Int,
        lastStep: Int,
        isEmail: Boolean,
        nextStep: () -> Unit
    ) {
        // Holds the login error text; an empty string means no dialog, and saving it keeps a
        // pending error across configuration changes.
        val err = rememberSaveable{ mutableStateOf("") }

        val isLoaded by loaded.observeAsState()

        // Both dismissing the dialog and pressing OK reset the message to empty, which removes the
        // dialog on the next recomposition.
        if (err.value.isNotEmpty()) {
            Log.warn("SignUpActivity: showAlert MSG: ${err.value}")
            androidx.compose.material.AlertDialog(
                onDismissRequest = {
                    err.value = ""
                },
                confirmButton = {
                    AnimatedButton(
                        "OK",
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(dimens.btn_padding)
                            .height(dimens.button_height),
                        onClick = { err.value = "" },
                        backgroundColor = colorResource(id = R.color.colorBlue),
                        borderRadius = 4.dp,
                        fontFamily = FontFamily(Font(R.font.helvetica_bold)),
                        fontSize = dimens.btn_font_size
                    )
                },
                title = {
                    Text(
                        text = err.value,
                        lineHeight = 24.sp,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.helvetica)),
                        textAlign = TextAlign.Center,
                        color = colorResource(id = R.color.colorGray4)
                    )
                }
            )
        }

        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(
                    colorResource(id = R.color.default_bg_color)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .padding(horizontal = dimens.layout_horizontal_padding)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Non-email sign-ups have no password step, so their steps are shifted by one
                when(if (isEmail) currentStep else currentStep + 1) {
                    1 -> SetPassword(
                        nextStep = nextStep,
                        tempPassword = {
                            accountManager.setTempPassword(it)
                        }
                    )
                    2 -> WordOfTheDay(
                        language = language.name,
                        preferences = preferences,
                        nextStep = nextStep
                    )
                    // The level page waits for the request started in onCreate, so this branch
                    // shows nothing while loaded is still null.
                    3 -> {
                        when (isLoaded) {
                            true -> {
                                // The selected value indexes levels 1-based, and register takes
                                // the StudentLevel one below it.
                                SelectLevel(levels = levels) {
                                    // For example, if the user picks 2, levels[1].level is sent as
                                    // the level name and StudentLevel.values()[1] is saved after
                                    // success.
                                    register(
                                        it,
                                        levels[it - 1].level,
                                        type,
                                        key,
                                        nextStep
                                    )
                                }
                            }
                            false -> {
                                NetworkError()
                            }
                            null -> {}
                        }
                    }
                    // On the last page the login runs in a coroutine, and any error text comes
                    // back through the callback into err, which opens the dialog above.
                    4 -> {
                        AccountActivated {
                            GlobalScope.launch {
                                login(type, key) {
                                    err.value = it
                                }
                            }
                        }
                    }
                }
            }

            // The bar gets the raw step and the flow's last step (4 for email, 3 otherwise), so
            // progress counts only the pages this flow shows.
            BottomBar(position = currentStep, lastStep = lastStep)
        }
    }

    /**
     * Owns the step counter that drives both the header and the page content: the next callback
     * adds one and the back arrow subtracts one.
     */
    @Composable
    fun SignUpComponent(
        type: LoginType,
        key: String,
        topBarColor: Int
    ) {
        val scaffoldState = rememberScaffoldState()
        // Starts at 1 and is saved, so rotation keeps the user on the same page.
        val step = rememberSaveable { mutableStateOf(1) }
        val isEmail = type == LoginType.EMAIL
        val lastStep = if (isEmail) 4 else 3

        // The email is stored here so that register can later read it from
        // accountManager.tempEmail, because the email address is passed in as the key.
        if (type == LoginType.EMAIL) {
            accountManager.setTempEmail(key)
        }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = scaffoldState,
            topBar = {
                SimpleTopBar(color = topBarColor, title = getHeader(step.value, isEmail)) {
                    // Back on the first page closes the activity instead of moving to step 0,
                    // which would have no page.
                    if (step.value == 1) {
                        finish()
                    } else {
                        step.value--
                    }
                }
            },
            content = {
                SignUp(
                    padding = it,
                    type = type,
                    key = key,
                    currentStep = step.value,
                    lastStep = lastStep,
                    isEmail = isEmail
                ) {
                    step.value++
                }
            }
        )
    }

    @Composable
    private fun NetworkError() {
    }

    /**
     * The result is returned to the caller, which assigns levels; failures propagate as exceptions
     * and are turned into loaded = false in onCreate.
     */
    private suspend fun getLevels() : List<LevelInfo>{
        val levelsInfo = getAuthService().getLevelsInfo()
        loaded.postValue(true)
        return levelsInfo
    }

    /**
     * Connects to the Play install referrer service and stores the referrer string for the sign-up
     * analytics event.
     */
    private fun installReferrerClient() {
        // Captured by the listener, so each reconnect counts against the same limit.
        var attempt = 0

        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {

            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerResponse.OK -> {
                        try {
                            // Reading the referrer can throw RemoteException, which is logged;
                            // referrer then stays null and no sign_up event is sent.
                            val response: ReferrerDetails = referrerClient.installReferrer
                            referrer = response.installReferrer
                            logger.info(response.installReferrer, "referrer")
                        } catch (e: RemoteException) {
                            logger.logException(e)
                        }
                    }

                    InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        logger.info("Install Referrer API not available on the current Play Store app.")
                    }

                    InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        logger.info("Install Referrer Service unavailable")
                    }
                }
            }

            // Reconnects up to MAX_ATTEMPTS times: with a limit of 5, the first five disconnects
            // each start a new connection, and the sixth only logs.
            override fun onInstallReferrerServiceDisconnected() {
                if (attempt < MAX_ATTEMPTS) {
                    referrerClient.startConnection(this)
                    attempt++
                } else {
                    logger.info("Install Referrer Service can't establish connection")
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        installReferrerClient()

        // The extras are the ones written by start(); a missing "type" makes the cast fail, and a
        // missing key becomes the text "null" through toString.
        val type: LoginType = intent.getSerializableExtra("type") as LoginType
        val key = intent.getStringExtra("key").toString()

        // The level request runs while the UI is already shown, so page 3 depends on loaded rather
        // than on this coroutine finishing first.
        lifecycleScope.launch {
            try {
                levels = getLevels()
            } catch (exception: Exception) {
                logger.error("get levels info error : " + exception.message, TAG)
                loaded.postValue(false)
            }
        }

        isTablet = isTablet()

        setContent {
            LoginTheme {
                SignUpComponent(
                    type = type,
                    key = key,
                    topBarColor = language.topBarColor
                )
            }
        }
    }

    /**
     * Closes the referrer connection opened in onCreate before the activity is torn down.
     */
    override fun onDestroy() {
        referrerClient.endConnection()
        super.onDestroy()
    }



    /**
     * Logs in with the credentials gathered during sign-up and, on success, opens MainActivity and
     * closes this screen. Any thrown error is turned into text for the message callback.
     */
    private suspend fun login(source: LoginType, idToken: String, message: (String) -> Unit) {
        try {
            when(source) {
                LoginType.GOOGLE, LoginType.FACEBOOK -> {
                    // The provider name is the lowercased enum name, and the idToken is the key
                    // passed to this activity; a null result leaves the user on this page with no
                    // message.
                    getAuthService().loginSocialNetworks(source.name.lowercase(Locale.ROOT), idToken)?.let {
                        MainActivity.start(this@SignUpActivity, true)
                        finish()
                    }
                }
                LoginType.APPLE -> {
                    getAuthService().loginSocialNetworks(source.name.lowercase(Locale.ROOT), idToken)?.let {
                        MainActivity.start(this@SignUpActivity, true)
                        finish()
                    }
                }
                LoginType.EMAIL -> {
                    // Uses the account's login and temporary password saved by the password page;
                    // only a response with a non-empty key counts as success.
                    getAuthService().suspendLogin(
                        account.login,
                        account.tempPassword
                        )?.also {
                            if (!it.key.isNullOrEmpty()) {
                                // The temporary password is cleared once it has been used for a
                                // successful login.
                                accountManager.setTempPassword("")
                                MainActivity.start(this@SignUpActivity, true)
                                finish()
                            }
                        }
                }
            }
        } catch (exc: Throwable) {
            message(LoginHelper.validateLoginErrors(exc, resources))
        }

        // Runs after the try block, so the login event is logged whether the attempt succeeded or
        // failed.
        firebaseAnalytics.logEvent("login", null)
    }

    /**
     * Registers the account with the chosen level and moves to the next page on success. Email
     * flows send the stored email and temporary password, while social flows send the provider
     * name and the key.
     */
    private fun register(level: Int, levelName: String, type: LoginType, key: String, nextStep: () -> Unit) {
        // Runs on the main thread so nextStep and the dialogs can change UI state directly after
        // the suspend calls return.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                when (
                    val result = if (type == LoginType.EMAIL) getAuthService().register(
                        accountManager.tempEmail,
                        levelName,
                        accountManager.tempPassword
                    )
                    else getAuthService().registerSocialNetwork(
                        type.name.lowercase(Locale.ROOT),
                        levelName,
                        key
                    )
                ) {
                    // A null result means success, and any returned value is the error text shown
                    // in the registration dialog.
                    null -> {
                        // The level value is 1-based here as in SelectLevel, so level 1 maps to
                        // the first StudentLevel entry, whose title is saved in lowercase.
                        val level = StudentLevel.values()[level - 1]
                        preferences.saveTempLevel(level.title.lowercase(Locale.ROOT))
                        sendRegistrationEvent()
                        nextStep()
                    }
                    else -> {
                        showRegistrationError(result)
                    }
                }
            } catch (exc: Exception) {
                logger.error("Registration error : " + exc.message)
                // Timeouts and network I/O errors show the connection error. Other exceptions show
                // their login error text in the registration error dialog.
                if (exc is TimeoutException || exc is IOException) {
                    dialogs.showInternetErrorMessage()
                } else {
                    showRegistrationError(LoginHelper.validateLoginErrors(exc, resources))
                }
            }
        }
    }

    /**
     * Sends the sign_up event with the install referrer as the method, and only when one was read;
     * logging errors are caught so that registration still continues.
     */
    private fun sendRegistrationEvent() {
        if (referrer?.isNotEmpty() == true)
            try {
                firebaseAnalytics.logEvent("sign_up") {
                    param("method", referrer!!)
                }
            } catch (exc: Exception) {
                logger.error("Error sendRegistrationEvent FirebaseAnalytics.Event.SIGN_UP")
            }
    }

    /**
     * Skipped while the activity is finishing, so no dialog is attached to a closing window.
     */
    private fun showRegistrationError(message: String) {
        if (isFinishing) return
        logger.error("Registration error : " + message)
        AlertDialog.Builder(this)
            .setTitle("Ooops!")
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    companion object {
        const val TAG = "SignUpActivity"
        const val MAX_ATTEMPTS = 5

        /**
         * Packs the login type and key into the extras that onCreate reads back under the same
         * names.
         */
        fun start(context: Context, type: LoginType, key: String) {
            val intent = android.content.Intent(context, SignUpActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("key", key)
            context.startActivity(intent)
        }
    }

}
