/*
 * Runs the sign-up screen, which draws a Compose form with an email field plus Google, Facebook
 * and Apple choices, and sends each choice to the matching sign-up flow. An address typed in the
 * field goes through checkEmailAvailable, which asks the auth service and then either offers a
 * login dialog, marks the field invalid, or stores the address and opens SignUpActivity. Facebook
 * sign-up depends on wiring set up in onCreate: the LoginManager callback is registered with
 * callbackManager, and onActivityResult forwards results to it; a successful login triggers a
 * Graph request for the email and then signUp. Google results come back through an activity-result
 * launcher and go to JoinNowGoogleSignIn. Long-running work runs on coroutineScope, which
 * onDestroy cancels, and the back button always returns to PreLoginActivity.
 */
package com.telnezo.jp.presentation.screens.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.identity.Identity
import com.telnezo.jp.R
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.WebViewActivity
import com.telnezo.jp.utils.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Activity that hosts the join screen and owns both the Facebook login wiring and the coroutine
 * scope that sign-up checks run on.
 */
class JoinNowActivity : BaseActivity() {
    /**
     * Set in onCreate. The Facebook button in JoinNowButtons uses it, so onCreate must run before
     * that button can be pressed.
     */
    private lateinit var loginManager: LoginManager
    /**
     * Created in onCreate before the callback is registered. onActivityResult also uses it, so
     * Facebook results are lost if it is not set up first.
     */
    private lateinit var callbackManager: CallbackManager

    /**
     * SupervisorJob keeps one failed child from cancelling the others. Main dispatching lets
     * launched blocks show dialogs and start activities directly. The scope lives until onDestroy
     * cancels it.
     */
    internal val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    companion object {
        private const val TAG = "JoinNowActivity"

        // Opens the join screen from any context with a plain explicit intent and no extras.
        fun start(context: Context) {
            val intent = Intent(context, JoinNowActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Checks if the email is available by querying the authentication service.
     *
     * @param context The context.
     * @param email The email to check.
     * @param saveTempEmail Whether to save the email as a temporary email and open sign-up when it is valid.
     * @param setIsValid Callback to set whether the email is valid.
     * @return True if an account with this email already exists or the check failed, false otherwise.
     */
    internal suspend fun checkEmailAvailable(
        context: Context,
        email: String,
        saveTempEmail: Boolean = false,
        setIsValid: (Boolean) -> Unit
    ): Boolean {
        // Shown before the network call. The success path hides it at once, and the failure path
        // hides it before showing the error message.
        dialogs.showWaitDialog(resources.getString(R.string.please_wait))

        try {
            // A null result makes the !! throw, which lands in the catch below and is reported the
            // same way as a network failure.
            val result = getAuthService().checkEmailAvailable(email)!!
            dialogs.hideWaitDialog()
            val exist = result.exist

            // An existing account takes precedence over validity: the login dialog is shown and
            // setIsValid is not called, so the field keeps its current error state. This path and
            // the failure path return true.
            if (exist) { // If email already exists
                wrongEmailDialog(context, email)
                return true
            }

            // When saveTempEmail is false, as on the social signUp path, result.valid is never
            // read and setIsValid is never called. An address that does not exist yet simply falls
            // through to return false.
            if (saveTempEmail) {
                val isValid = result.valid
                // Example: the user types "abc" and presses Continue, and the service answers
                // exist=false, valid=false. setIsValid(false) then sets showInfo to false, which
                // turns the field red and shows the error line, and the method returns false.
                if (isValid) {
                    // The address is stored before SignUpActivity starts, so the sign-up steps can
                    // read it back.
                    preferences.saveTempEmail(email)
                    SignUpActivity.start(context, LoginType.EMAIL, email)
                    setIsValid(true)
                } else {
                    setIsValid(false)
                }
            }
        } catch (ex: Throwable) {
            // Any failure ends up here. The wait dialog is hidden first so the error message is
            // not stacked under it. setIsValid is not called, so the field keeps its previous
            // state, and true is returned so callers go no further. A cancelled check (the screen
            // is gone) shows nothing.
            if (ex is CancellationException) throw ex
            dialogs.hideWaitDialog()
            dialogs.showInternetErrorMessage()
            return true
        }

        // Reached only when no account exists and the check succeeded. For the email button,
        // sign-up has already opened if the address was valid. For social callers, false tells
        // them to go on with sign-up.
        return false
    }

    /**
     * Sign-up with a social account: an address that already has an account gets the login
     * dialog; otherwise the sign-up steps open with the key and this screen closes.
     */
    private suspend fun signUp(context: Context, type: LoginType, key: String, email: String = key) {
        // The empty lambda fits because checkEmailAvailable only calls setIsValid when
        // saveTempEmail is true. Any true result (existing account or failure) stops here, and the
        // login or error dialog has already been shown.
        if (!checkEmailAvailable(context, email) { }) {
            // The key, not the email, goes to the sign-up steps. For Facebook the key is the
            // access token. email defaults to key when no address is given.
            SignUpActivity.start(context, type, key)
            // Closes the join screen so going back from sign-up does not return here.
            finish()
        }
    }

    /**
     * Passes the activity and a context separately to JoinNowGoogleSignIn and runs its execute as
     * this suspend call.
     */
    private suspend fun signInWithGoogleToken(
        activity: JoinNowActivity,
        context: Context,
        email: String,
        idToken: String
    ) = JoinNowGoogleSignIn(activity, context, email, idToken).execute()

    /**
     * Builds the page address by appending a relative path resource to language.baseUrl. The
     * address and a title go to WebViewActivity as the extras "url" and "header".
     */
    internal fun openPrivacyPolicyPage() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", language.baseUrl + getString(R.string.privacy_policy_url))
        intent.putExtra("header", getString(R.string.privacy_policy))
        startActivity(intent)
    }

    /**
     * Same pattern as the privacy page: the base URL plus the terms path, sent as the "url" and
     * "header" extras.
     */
    internal fun openTermsPage() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", language.baseUrl + getString(R.string.terms_of_use_url))
        intent.putExtra("header", getString(R.string.terms_of_use))
        startActivity(intent)
    }

    /**
     * Opens PreLoginActivity and finishes this activity, so back from there does not come back to
     * the join screen.
     */
    private fun startPreloginActivity() {
        startActivity(Intent(this, PreLoginActivity::class.java))
        finish()
    }

    /**
     * Shown when the entered or social address already has an account. It offers to move to
     * sign-in with the address passed along.
     */
    private fun wrongEmailDialog(context: Context, email: String) {
        Log.warn("JoinNowActivity: wrongEmailDialog MSG")

        val alertDialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(this)
        alertDialogBuilder.setTitle("Oops!")
        alertDialogBuilder.setMessage("An account with the same email already exists. Do you want to login?")
            .setPositiveButton("Login") { _, _ ->
                SignInActivity.start(context, email)
                finish()
                finish()
            }.setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
        alertDialogBuilder.show()
    }

    /**
     * Initializes the activity, sets up the back pressed callback,
     * initializes the Facebook callback manager, and sets the content
     * with the JoinNowComponent composable within a LoginTheme.
     *
     * @param savedInstanceState the previously saved state of the activity, or null
     */
    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The callback is enabled from the start, so every back press goes to PreLoginActivity
        // instead of the default finish.
        onBackPressedDispatcher.addCallback(
            this, // LifecycleOwner
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    startPreloginActivity()
                }
            })

        super.onCreate(savedInstanceState)

        // Must exist before registerCallback below and before any Facebook result reaches
        // onActivityResult.
        callbackManager = CallbackManager.Factory.create()

        val facebookCallback = object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                logger.info("Success FB Login")
                // Asks the Graph API for the logged-in user's profile with the new token. The
                // lambda runs when the response arrives.
                val request =
                    GraphRequest.newMeRequest(loginResult.accessToken) { `object`, response ->
                        coroutineScope.launch {
                            // A missing profile object gives an empty address, which is still
                            // passed to the availability check.
                            val email = `object`?.optString("email") ?: ""
                            // Sign-up sends the access token; the address is only checked for an existing account.
                            signUp(this@JoinNowActivity, LoginType.FACEBOOK, loginResult.accessToken.token, email)
                        }
                    }
                val parameters = Bundle()
                // Without "email" in the requested fields the profile would not carry the address
                // that signUp checks.
                parameters.putString("fields", "id,name,email")
                request.parameters = parameters
                request.executeAsync()
            }

            // Cancelling the Facebook login leaves the user on this screen with nothing shown.
            override fun onCancel() {
            }

            // Facebook errors are dropped silently, and the screen stays as it is.
            override fun onError(exception: FacebookException) {
            }
        }

        loginManager = LoginManager.getInstance()
        // From here, results that onActivityResult forwards to callbackManager reach
        // facebookCallback.
        loginManager.registerCallback(callbackManager, facebookCallback)

        // The Compose tree starts at JoinNowComponent, with the background colour resource passed
        // as topBarColor.
        setContent {
            LoginTheme {
                JoinNowComponent(R.color.colorLayoutBackground)
            }
        }
    }

    /**
     * Cancelling the scope stops pending checks and Google or Facebook sign-ups.
     * checkEmailAvailable rethrows the cancellation, so no error dialog appears.
     */
    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    /**
     * Full-width dialog holding the Apple web flow. Back, a tap outside, or the web view's own
     * close all call onClose, which the caller uses to reset showAppleLogin.
     */
    @Composable
    fun AppleLoginView(onClose: () -> Unit) {
        Dialog(
            onDismissRequest = onClose,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Loads the Apple sign-up path under language.authBaseUrl and passes along the stored
            // cookie from preferences.
            AppleWebView(
                url = language.authBaseUrl + "signup/apple/?client=app",
                cookie = preferences.getCookie(),
                onClose = onClose
            )
        }
    }

    /**
     * Wraps the join form in a modal bottom sheet and a Scaffold, and hands the Scaffold padding
     * to JoinNowButtons.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun JoinNowComponent(topBarColor: Int) {
        val scaffoldState = rememberScaffoldState()
        // The sheet starts hidden. confirmValueChange rejects HalfExpanded, so the sheet only
        // moves between Hidden and Expanded.
        val modalSheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
        )
        // A composition-bound scope, cancelled when this composable leaves the tree, unlike the
        // activity's coroutineScope.
        val scope = rememberCoroutineScope()
        val shape = RoundedCornerShape(
            topStart = 16.dp, topEnd = 16.dp
        )

        ModalBottomSheetLayout(sheetContent = {
            BottomSheetContent()
        }, sheetState = modalSheetState, sheetShape = shape) {
            Scaffold(scaffoldState = scaffoldState) { padding ->
                JoinNowButtons(modalSheetState, scope, padding)
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun BottomSheetContent() {
        // The sheet is half the screen height. For example, an 800dp-tall screen gives a 400dp
        // sheet.
        val screenHeight = LocalConfiguration.current.screenHeightDp.dp
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(screenHeight * 0.5f),
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            color = Color.White
        ) {
            BottomSheetContentBody()
        }
    }

    /** One of the sign-in choices under "Continue with Email", drawn like it. */
    @Composable
    private fun SignInOptionButton(text: Int, onClick: () -> Unit) = AnimatedButton(
        text = stringResource(text),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimens.btn_padding)
            .height(dimens.button_height),
        colorResource(id = R.color.join_now_link),
        Color.White,
        2.dp,
        borderRadius = 4.dp,
        fontFamily = FontFamily(Font(R.font.helvetica_bold)),
        fontSize = dimens.btn_font_size,
        onClick = onClick,
    )

    /**
     * Draws the form and holds its local UI state: the typed text, whether the Apple dialog is
     * open, and whether the field is in its valid (showInfo) or error look.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun JoinNowButtons(
        sheetState: ModalBottomSheetState,
        scope: CoroutineScope,
        padding: PaddingValues
    ) {
        // Holds the raw field content. It is sent unchanged to checkEmailAvailable when Continue
        // is pressed.
        var text by remember { mutableStateOf("") }
        val context: Context = LocalContext.current
        var showAppleLogin by remember { mutableStateOf(false) }
        // True means no error is shown. Only the email check's setIsValid callback changes it, so
        // social flows leave it alone.
        var showInfo by remember { mutableStateOf(true) }
        // Receives the Google One Tap result that signInWithGoogle starts through this launcher.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reads the credential from the returned intent. The credential id is used as the
                // email.
                val credential = Identity.getSignInClient(context).getSignInCredentialFromIntent(result.data)
                val googleIdToken = credential.googleIdToken
                // got an authenticated user!
                val email = credential.id
                // Without an ID token nothing is sent to the server; the case is only logged.
                if (googleIdToken != null) {
                    coroutineScope.launch {
                        signInWithGoogleToken(
                            this@JoinNowActivity,
                            context,
                            email,
                            googleIdToken
                        )
                    }
                } else {
                    logger.info("No token", TAG)
                }
            } else {
                // A non-OK result is logged only when the intent sender itself failed to start. A
                // plain user cancel produces no log.
                if (result.data?.action == ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST) {
                    val exception =
                        result.data?.getSerializableExtra(ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION) as Exception?
                    logger.error("Couldn't start One Tap UI: ${exception?.localizedMessage}", TAG)
                }
            }
        }

        // The Apple dialog is composed only while showAppleLogin is true. Closing it sets the flag
        // back to false, which removes it.
        if (showAppleLogin) {
            AppleLoginView(onClose = { showAppleLogin = false })
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.colorLayoutBackground))
                .padding(horizontal = dimens.layout_horizontal_padding)
        ) {
            // Caps the form at 478dp wide and centres it, so it does not stretch across tablet
            // screens.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = dimens.layout_top_padding)
                    .widthIn(50.dp, 478.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
                // The "Join Now" heading is drawn only on tablets.
                if (dimens.isTablet) {
                    Text(
                        text = "Join Now",
                        modifier = Modifier
                            .padding(top = dimens.top_info_padding)
                            .fillMaxWidth(),
                        color = colorResource(id = R.color.accent_blue),
                        fontFamily = FontFamily(Font(R.font.museo_sans_rounded_700)),
                        fontSize = 31.sp,
                        textAlign = TextAlign.Center,
                    )
                }
                Text(
                    text = "Sign up to start speaking ${language.name} in minutes",
                    modifier = Modifier
                        .padding(top = dimens.top_info_padding)
                        .fillMaxWidth(),
                    color = colorResource(id = R.color.pc_text_normal),
                    fontSize = dimens.top_info_font_size,
                    fontFamily = FontFamily(Font(R.font.museo_sans_500)),
                    textAlign = TextAlign.Center
                )
                Row(
                    modifier = Modifier
                        .padding(top = dimens.top_info_padding, bottom = 0.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = "Email Address",
                        color = colorResource(id = R.color.pc_text_normal),
                        fontSize = dimens.btn_font_size,
                        fontFamily = FontFamily(Font(R.font.helvetica_bold)),
                        textAlign = TextAlign.Center
                    )

                    // The info icon appears only while the field is in its error state.
                    if (!showInfo) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_info),
                            contentDescription = "show info",
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .size(width = 15.dp, height = 15.dp)
                                .align(Alignment.CenterVertically),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
                // Default field colours. They switch to the red pair below whenever showInfo is
                // false.
                var borderColor = R.color.brand_primary_normal
                var backgroundColor = R.color.colorBG
                if (!showInfo) {
                    backgroundColor = R.color.colorToastRed
                    borderColor = R.color.colorToastRedLight
                }
                // A single-line field with a custom decoration box. The text is vertically centred
                // and there is no placeholder.
                BasicTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimens.button_height)
                        .background(colorResource(id = backgroundColor))
                        .padding(0.dp)
                        .border(2.dp, colorResource(id = borderColor), RoundedCornerShape(4.dp)),
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.pc_primary_normal),
                        fontSize = dimens.btn_font_size,
                        fontFamily = FontFamily(Font(R.font.helvetica)),
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(colorResource(id = R.color.pc_primary_normal)),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            innerTextField()
                        }
                    }
                )
                // Error line shown together with the red field colours after a check marks the
                // address invalid.
                if (!showInfo) {
                    Text(
                        text = "Please enter a valid email address",
                        modifier = Modifier
                            .padding(top = 4.dp, bottom = 0.dp)
                            .fillMaxWidth(),
                        color = colorResource(id = R.color.colorToastRedLight),
                        fontSize = dimens.btn_font_size,
                        fontFamily = FontFamily(Font(R.font.helvetica)),
                        textAlign = TextAlign.Center
                    )
                }
                // Runs the email check on the composition scope with saveTempEmail true. That path
                // is the only one that opens sign-up with the typed address or sets the field
                // state.
                AnimatedButton(
                    text = "Continue with Email",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimens.btn_padding)
                        .height(dimens.button_height),
                    colorResource(id = R.color.join_now_link),
                    Color.White,
                    2.dp,
                    borderRadius = 4.dp,
                    fontFamily = FontFamily(Font(R.font.helvetica_bold)),
                    fontSize = dimens.btn_font_size,
                    onClick = {
                        scope.launch {
                            // The Boolean result is ignored here. Every outcome is already handled
                            // inside through dialogs, navigation or the callback.
                            checkEmailAvailable(context, text, true) { isValid ->
                                showInfo = isValid
                            }
                        }
                    },
                )
                // Calls signInWithGoogle from SignInActivity's companion with this screen's
                // launcher, so the result comes back to the handler above.
                SignInOptionButton(R.string.continue_with_google) {
                    scope.launch { with(SignInActivity) { signInWithGoogle(context, launcher) } }
                }
                SignInOptionButton(R.string.continue_with_facebook) {
                    // Requests email and public_profile permissions. The result comes back through
                    // onActivityResult to callbackManager and then to facebookCallback.
                    loginManager.logIn(this@JoinNowActivity, listOf("email", "public_profile"))
                }
                // Only sets the flag. The Apple dialog then appears on the next recomposition.
                SignInOptionButton(R.string.continue_with_apple) { showAppleLogin = true }
                // Each link span is marked with a string annotation tag. Only the tags ("terms"
                // and "policy") are checked when the text is tapped; the annotation values are not
                // read.
                val annotatedTerms = buildAnnotatedString {
                    append("By continuing, you agree to our ")
                    pushStringAnnotation(tag = "terms", annotation = "https://google.com/terms")
                    withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append("Terms of Use")
                    }
                    pop()
                    append(", ")
                    pushStringAnnotation(tag = "policy", annotation = "https://google.com/policy")
                    withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append("Privacy Policy")
                    }
                    pop()
                    append(", and to receive our email communications, which you may opt out at any time.")
                }
                ClickableText(
                    text = annotatedTerms,
                    modifier = Modifier
                        .padding(top = dimens.top_info_padding)
                        .fillMaxWidth(),
                    style = TextStyle(
                        color = colorResource(id = R.color.pc_neutral_normal),
                        fontSize = dimens.terms_font_size,
                        fontFamily = FontFamily(Font(R.font.helvetica)),
                    ),
                    onClick = { offset ->
                        annotatedTerms.getStringAnnotations(tag = "terms", start = offset, end = offset)
                            .firstOrNull()?.let { openTermsPage() }
                        annotatedTerms.getStringAnnotations(tag = "policy", start = offset, end = offset)
                            .firstOrNull()?.let { openPrivacyPolicyPage() }
                    },
                )
                // Opens SignInActivity without finishing this screen, so back returns here.
                Text(
                    text = "Already have an account? Sign In",
                    modifier = Modifier
                        .padding(top = dimens.top_info_padding)
                        .fillMaxWidth()
                        .clickable {
                            val intent = Intent()
                            intent.setClass(this@JoinNowActivity, SignInActivity::class.java)
                            startActivity(intent)
                        },
                    color = colorResource(id = R.color.join_now_link),
                    fontSize = dimens.link_font_size,
                    fontFamily = FontFamily(Font(R.font.helvetica)),
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * Handles the activity result from an external source.
     * For example, the result of a Facebook login or other external login.
     *
     * @param requestCode is the unique request code.
     * @param resultCode is the result code returned from the child activity.
     * @param data is any intent data the child activity wants to send back.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding to callbackManager is what delivers the Facebook login result to the callback
        // registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
