/*
 * Drives a sign-in screen with three login paths, which are username and password, a Google ID
 * token from the One Tap flow, and an automatic login with a stored account key. onCreate reads
 * the intent extras, may start the key login, and sets the Compose content. SignInButtons holds
 * the form state and passes it to login; the error text comes back through a callback into
 * saveable state. Every successful path starts MainActivity and finishes this activity. The
 * failing token and key paths instead relaunch this activity through start with the error text as
 * its message extra.
 */
package com.telnezo.jp.presentation.screens.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.firebase.analytics.FirebaseAnalytics
import com.telnezo.jp.R
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.common_views.dialogs.ProgressDialog
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.utils.extensions.isTablet
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Two values are read during composition but are plain fields rather than Compose state, so
 * onCreate has to set them before setContent: message seeds the error text and isTablet chooses
 * whether the title is shown.
 */
class SignInActivity : BaseActivity() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var progressDialog: ProgressDialog? = null
    private var message: String = ""
    /**
     * Set once in onCreate from the isTablet extension; it is not observed, so changing it later
     * does not recompose the title.
     */
    private var isTablet = false

    /**
     * Finishes this screen after starting the sign-up screen, so back from there does not return
     * here.
     */
    private fun joinNow() {
        JoinNowActivity.start(this)
        finish()
    }

    /**
     * The caller passes trimmed field values, so input that is only whitespace is refused here
     * without a network call. The callback receives "" on success, which clears the shown error,
     * and the mapped error text on failure.
     */
    private fun login(login : String, password: String, message: (message: String) -> Unit) {
        if (login.isEmpty() || password.isEmpty()) {
            message("Please fill login and password fields")
            return
        }
        // The wait dialog is shown before the coroutine starts and is hidden on both the success
        // and the failure branch, so it never outlives the attempt.
        progressDialog = dialogs.showWaitDialog(resources.getString(R.string.wait_till_login))
        GlobalScope.launch {
            try {
                // suspendLogin signals failure by throwing; anything it throws, of any type, lands
                // in the catch below.
                getAuthService().suspendLogin(login, password)
                dialogs.hideWaitDialog()
                message("")
                MainActivity.start(this@SignInActivity)
                finish()
            } catch (error: Throwable) {
                dialogs.hideWaitDialog()
                message(LoginHelper.validateLoginErrors(error, resources))
            }
        }
        // Logged as soon as the attempt is launched, before its outcome is known, so failed
        // attempts are counted too.
        firebaseAnalytics.logEvent("login", null)
    }

    /**
     * Called from the One Tap result callback with source "google". No wait dialog is shown for
     * this path.
     */
    private fun loginWithIdToken(
        source: String,
        idToken: String
    ) {
        GlobalScope.launch {
            try {
                val result = getAuthService().loginSocialNetworks(source, idToken)
                // A null result or a null login is treated as no success: nothing is shown and the
                // user stays on the form.
                if (result?.login != null) {
                    MainActivity.start(this@SignInActivity)
                    finish()
                }
            } catch (error: Throwable) {
                val errorMessage = LoginHelper.validateLoginErrors(error, resources)
                // On failure the activity relaunches itself through start. With
                // FLAG_ACTIVITY_CLEAR_TOP and a standard launch mode, the running instance is
                // finished and recreated, and the new instance shows the message as its initial
                // error.
                start(this@SignInActivity, message = errorMessage)
            }
        }
        firebaseAnalytics.logEvent("login", null)
    }

    /**
     * Reached from the Reset Password and Set Password links and from the underlined span inside
     * the "invalid login" message.
     */
    fun resetPassword() {
        try {
            // The path is appended with no separator, so any slash between host and path has to
            // come from baseUrl.
            val url = "${language.baseUrl}$FORGOTTEN_PASSWORD_URL"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            // Reached when parsing fails or no app can handle ACTION_VIEW; the non-cancelable
            // dialog shows the base URL text instead so the user can open it by hand.
            val builder = AlertDialog.Builder(this)
            builder
                .setMessage(resources.getString(R.string.platform_url_placeholder, language.baseUrl))
                .setCancelable(false)
                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            builder.show()
        }
    }

    /**
     * Used as the back-press target, so back always leads to the pre-login screen and never to
     * whatever is below this activity.
     */
    fun startPreloginActivity() {
        val intent = Intent(this, PreLoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Builds the entire form. The padding parameter is accepted but not applied, and onCreate
     * passes empty padding.
     */
    @Composable
    fun SignInButtons(email: String, padding: PaddingValues) {
        // The field starts with the email from the intent or the account. rememberSaveable
        // restores the edited value after recreation instead of resetting it.
        val nameField = rememberSaveable { mutableStateOf(email) }
        val passwordField = rememberSaveable { mutableStateOf("") }
        val passwordVisible = rememberSaveable { mutableStateOf(false) }
        // The message field only seeds the first composition; after recreation the saved value
        // wins over the field.
        val errorMessage = rememberSaveable { mutableStateOf(message) }
        // True right after the autofill service fills a field and false once the user types. It
        // switches that field's background and text colour, and it is lost on recreation because
        // it uses remember.
        var loading by remember { mutableStateOf(false) }
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        // Receives the result of the One Tap intent started by signInWithGoogle. Only RESULT_OK
        // carries a credential; any other code is only logged.
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            // The OneTap UI has finished, parse the result here.
            if (result.resultCode == RESULT_OK) {
                // The credential is read back from the result Intent itself, so a fresh client
                // from the same context is enough here.
                val oneTapClient = Identity.getSignInClient(context)
                val googleCredential = oneTapClient.getSignInCredentialFromIntent(result.data)
                val idToken = googleCredential.googleIdToken
                when {
                    idToken != null -> {
                        // "google" is the source name sent with the token.
                        loginWithIdToken("google", idToken)
                        logger.info("Got google ID token", TAG)
                    }
                    else -> {
                        logger.info("No token", TAG)
                    }
                }
            } else {
                // This action is the one the StartIntentSenderForResult contract sets when the
                // sender could not be started. Only in that case is the exception extra present
                // and worth logging; a plain user cancel has no such action.
                if(result.data?.action == "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST") {

                    val exception = result.data?.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION") as Exception?
                    logger.error("Couldn't start One Tap UI: ${exception?.localizedMessage}", TAG)
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.gray_login))
                .padding(horizontal = dimens.layout_horizontal_padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // widthIn caps the form at 478dp and centring keeps it in the middle on wide screens,
            // while narrow screens use the full width.
            Column(
                Modifier
                    .fillMaxHeight()
                    .padding(top = dimens.layout_top_padding)
                    .widthIn(50.dp, 478.dp)
                    .align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title appears only on tablets.
                if (isTablet) Text(
                    modifier = Modifier
                        .padding(top = dimens.top_info_padding)
                        .fillMaxWidth(),
                    text = "Sign In",
                    color = colorResource(
                        R.color.gray_text_login_title
                    ),
                    fontSize = 31.sp,
                    fontFamily = FontFamily(
                        Font(R.font.museo_sans_rounded_700)
                    ),
                    textAlign = TextAlign.Left,
                )
                // An empty message hides this block and also resets the error colours and help
                // icons below, so "" is the single way to clear the error state.
                if (errorMessage.value.isNotEmpty()) {
                    val styledMessage: AnnotatedString = buildAnnotatedString {
                        // Only the exact text "invalid login" gets the long sentence with a
                        // clickable reset link; any other message is shown verbatim.
                        when (errorMessage.value) {
                            "invalid login" -> {
                                append("Sorry, the information you entered didn’t match our records. Please try again or ")
                                // The annotation covers exactly the underlined words. On a tap,
                                // the lookup at the tapped offset finds the "reset" annotation
                                // only inside that span, so only a tap on those words calls
                                // resetPassword.
                                pushStringAnnotation(
                                    tag = "reset",
                                    annotation = "reset your password"
                                )
                                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                                    append("reset your password")
                                }
                                pop()
                                append(".")
                            }
                            else -> {
                                append(errorMessage.value)
                            }
                        }
                    }
                    ClickableText(
                        modifier = Modifier
                            .padding(top = 20.dp, bottom = 0.dp)
                            .fillMaxWidth(),
                        text = styledMessage,
                        style = TextStyle(
                            color = colorResource(R.color.sign_in_error_text),
                            fontSize = dimens.btn_font_size,
                            fontFamily = FontFamily(Font(R.font.helvetica))
                        ),
                        onClick = { offset ->
                            styledMessage
                                .getStringAnnotations(tag = "reset", start = offset, end = offset)
                                .firstOrNull()
                                ?.let { resetPassword() }
                        }
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(top = dimens.top_info_padding, bottom = 0.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "Username or Email Address",
                        color = colorResource(R.color.gray_text_large),
                        fontSize = dimens.btn_font_size,
                        fontFamily = FontFamily(
                            Font(R.font.helvetica_bold)
                        ),
                        textAlign = TextAlign.Left
                    )

                    // The help icon appears next to both labels only while an error is shown.
                    if (errorMessage.value.isNotEmpty()) {
                        Image(
                            painterResource(id = R.drawable.help_login_error),
                            contentDescription = "show info",
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .size(15.dp)
                                .align(Alignment.CenterVertically),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }

                // Typing clears loading, so the highlight from autofill disappears at the first
                // manual edit.
                BasicTextField(
                    value = nameField.value,
                    onValueChange = {
                        nameField.value = it
                        loading = false
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimens.button_height)
                        .background(
                            if (loading) colorResource(R.color.sign_in_button_loading)
                            else colorResource(if (errorMessage.value.isEmpty()) R.color.sign_in_outline else R.color.sign_in_error_outline)
                        )
                        .autofill(listOf(AutofillType.EmailAddress)) {
                            // Autofill writes straight into the same state as typing, then marks
                            // the field as filled by the service.
                            nameField.value = it
                            loading = true
                        }
                        .border(
                            2.dp,
                            colorResource(if (errorMessage.value.isEmpty()) R.color.gray_outline else R.color.sign_in_error_text),
                            RoundedCornerShape(4.dp)
                        ),
                    textStyle = TextStyle(
                        color = colorResource(if (loading) R.color.black else R.color.gray_text),
                        fontSize = dimens.btn_font_size,
                        fontFamily = FontFamily(Font(R.font.helvetica))
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(colorResource(R.color.gray_text)),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            innerTextField()
                        }
                    }
                )
                Row(
                    modifier = Modifier
                        .padding(top = dimens.top_info_padding)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "Password",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = colorResource(R.color.gray_text_large),
                        fontSize = dimens.btn_font_size,
                        fontFamily = FontFamily(
                            Font(R.font.helvetica_bold)
                        ),
                        textAlign = TextAlign.Left
                    )

                    if (errorMessage.value.isNotEmpty()) {
                        Image(
                            painterResource(id = R.drawable.help_login_error),
                            contentDescription = "show info",
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .size(15.dp)
                                .align(Alignment.CenterVertically),
                            contentScale = ContentScale.Fit,
                        )
                    }
                    // The text and the eye icon toggle the same flag, so either one switches
                    // masking of the password field.
                    Text(
                        text = if (passwordVisible.value) "Hide" else "Show",
                        color = colorResource(R.color.gray_link),
                        fontSize = dimens.show_hide_font_size,
                        fontFamily = FontFamily(
                            Font(R.font.helvetica)
                        ),
                        textAlign = TextAlign.Right,
                        modifier = Modifier
                            .clickable {
                                passwordVisible.value = !passwordVisible.value
                            }
                            .weight(0.9f)
                            .align(Alignment.CenterVertically)
                    )
                    // The icon follows the flag: ic_password_visible when the password is shown in
                    // clear text, ic_password_hidden when it is masked.
                    Image(
                        painterResource(id = if (passwordVisible.value) R.drawable.ic_password_visible else R.drawable.ic_password_hidden),
                        contentDescription = "scored icon",
                        modifier = Modifier
                            .padding(start = 3.dp)
                            .clickable {
                                passwordVisible.value = !passwordVisible.value
                            }
                            .size(16.dp, 11.dp)
                            .align(Alignment.CenterVertically),
                        contentScale = ContentScale.Fit,
                    )
                }

                // Works like the username field, except that PasswordVisualTransformation masks
                // only the display; passwordField still holds the clear text that login receives.
                BasicTextField(
                    value = passwordField.value,
                    onValueChange = {
                        passwordField.value = it
                        loading = false
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimens.button_height)
                        .background(
                            if (loading) colorResource(R.color.sign_in_button_loading)
                            else colorResource(if (errorMessage.value.isEmpty()) R.color.sign_in_outline else R.color.sign_in_error_outline)
                        )
                        .autofill(listOf(AutofillType.Password)) {
                            passwordField.value = it
                            loading = true
                        }
                        .border(
                            2.dp,
                            colorResource(if (errorMessage.value.isEmpty()) R.color.gray_outline else R.color.sign_in_error_text),
                            RoundedCornerShape(4.dp)
                        ),
                    textStyle = TextStyle(
                        color = colorResource(if (loading) R.color.black else R.color.gray_text),
                        fontSize = dimens.btn_font_size,
                        fontFamily = FontFamily(Font(R.font.helvetica))
                    ),
                    singleLine = true,
                    visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                    cursorBrush = SolidColor(colorResource(R.color.gray_text)),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            innerTextField()
                        }
                    }
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 28.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both values are trimmed before login, so leading or trailing spaces in the
                    // password are removed too.
                    AnimatedButton(
                        "Sign In",
                        Modifier
                            .width(93.dp)
                            .align(Alignment.CenterVertically)
                            .height(dimens.button_height),
                        colorResource(R.color.gray_link),
                        Color.White,
                        2.dp,
                        borderRadius = 4.dp,
                        fontFamily = FontFamily(Font(R.font.helvetica_bold)),
                        fontSize = dimens.btn_font_size,
                        onClick = {
                            login(nameField.value.trim(), passwordField.value.trim()) {
                                // Every outcome writes the callback value back, clearing the error
                                // on success and showing the mapped text on failure.
                                errorMessage.value = it
                            }
                        },
                    )
                    Text(
                        text = "Reset Password",
                        color = colorResource(R.color.gray_link),
                        fontSize = dimens.link_font_size,
                        fontFamily = FontFamily(
                            Font(R.font.helvetica)
                        ),
                        modifier = Modifier
                            .weight(0.8f)
                            .align(Alignment.CenterVertically)
                            .clickable {
                                resetPassword()
                            },
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Right
                    )
                }
                // The click launches in the composition's coroutine scope, which is cancelled when
                // this composable leaves composition; the result then comes back through launcher,
                // not through this coroutine.
                AnimatedButton(
                    stringResource(R.string.continue_with_google),
                    Modifier
                        .fillMaxWidth()
                        .padding(top = dimens.top_info_padding)
                        .height(dimens.button_height),
                    colorResource(R.color.gray_link),
                    Color.White,
                    2.dp,
                    borderRadius = 4.dp,
                    fontFamily = FontFamily(Font(R.font.helvetica_bold)),
                    fontSize = dimens.btn_font_size,
                    onClick = { coroutineScope.launch { signInWithGoogle(context, launcher) } },
                )
                Row(
                    modifier = Modifier
                        .padding(top = dimens.top_info_padding)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "Don’t have an account? ",
                        color = colorResource(R.color.gray_text_large),
                        fontSize = dimens.link_font_size,
                        fontFamily = FontFamily(
                            Font(R.font.helvetica)
                        ),
                        textAlign = TextAlign.Left
                    )
                    Text(
                        text = "Sign Up",
                        color = colorResource(R.color.gray_link),
                        fontSize = dimens.link_font_size,
                        fontFamily = FontFamily(
                            Font(R.font.helvetica)
                        ),
                        modifier = Modifier
                            .clickable {
                                // Sign Up leaves this screen for the sign-up screen through
                                // joinNow.
                                joinNow()
                            },
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Left
                    )
                }
                Text(
                    text = "If you subscribed using Sign In with Google",
                    color = colorResource(R.color.gray_text_large),
                    fontSize = dimens.link_font_size,
                    fontFamily = FontFamily(
                        Font(R.font.helvetica)
                    ),
                    textAlign = TextAlign.Left
                )
                Row {
                    Text(
                        text = "you must set a password to sign into the app. ",
                        color = colorResource(R.color.gray_text_large),
                        fontSize = dimens.link_font_size,
                        fontFamily = FontFamily(
                            Font(R.font.helvetica)
                        ),
                        textAlign = TextAlign.Left
                    )
                }
                Row {
                    // Set Password reuses the same web page as Reset Password.
                    Text(
                        text = "Set Password",
                        color = colorResource(R.color.gray_link),
                        fontSize = dimens.link_font_size,
                        fontFamily = FontFamily(
                            Font(R.font.helvetica)
                        ),
                        modifier = Modifier
                            .clickable {
                                resetPassword()
                            },
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Left
                    )
                }
            }
        }
    }

    /**
     * Wraps the form in a Scaffold whose top bar is a box filled with the colour resource
     * topBarColor, and forwards the Scaffold content padding.
     */
    @Composable
    fun SignInComponent(
        topBarColor: Int,
        email: String
    ) {
        val scaffoldState = rememberScaffoldState()
        // The scaffold state is created here and used only by this Scaffold.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = scaffoldState,
            topBar = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(topBarColor))
                )
            }
        ) { padding -> SignInButtons(email, padding) }
    }

    /**
     * composed gives each modified field its own remembered node, so the username and password
     * fields register separate autofill nodes.
     */
    @Suppress("DEPRECATION")
    @OptIn(ExperimentalComposeUiApi::class)
    fun Modifier.autofill(
        autofillTypes: List<AutofillType>,
        onFill: ((String) -> Unit),
    ): Modifier = composed {
            val autofill = LocalAutofill.current
            // The node is created once with the first autofillTypes and onFill; later values of
            // these parameters do not replace it.
            val autofillNode = remember {
                AutofillNode(autofillTypes = autofillTypes, onFill = onFill)
            }
            val view = LocalView.current
            val autofillTree = LocalAutofillTree.current
            // Keyed on the node, so the node is added to the autofill tree once rather than on
            // every recomposition.
            remember(autofillNode) { autofillTree += autofillNode }
            this
                .onGloballyPositioned {
                    // The autofill service locates the field by this box in window coordinates, so
                    // it is refreshed after every layout pass.
                    autofillNode.boundingBox = it.boundsInWindow()
                }
                .onFocusChanged { focusState ->
                    autofill?.run {
                        // onFocusChanged reports the state of the next focus target after it in
                        // the chain, which the trailing focusable() provides.
                        if (focusState.isFocused) {
                            // On focus gain the node is offered to the autofill service; on focus
                            // loss the request is cancelled so no suggestion stays attached to a
                            // field the user left.
                            requestAutofillForNode(autofillNode)

                            // Check if IME is showing as this is an indication that autofill is not
                            // showing
                            ViewCompat.getRootWindowInsets(view)?.let {
                                val bottomInset = it.getInsets(
                                    WindowInsetsCompat.Type.ime()).bottom

                                // A bottom IME inset of zero or less means no keyboard is shown,
                                // so the soft keyboard is requested explicitly; when the keyboard
                                // is already up, nothing is requested.
                                if(bottomInset <= 0) {
                                    ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                                        ?.showSoftInput(view, 0)
                                }
                            }
                        } else cancelAutofillForNode(autofillNode)
                    }
                }
                .focusable()
        }

    /**
     * Order matters here: the auto-login check reads the intent before setContent, and isTablet is
     * set before the first composition reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this activity's lifecycle, so the callback is active only while the activity is
        // started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                startPreloginActivity()
            }
        })

        // The intent email wins over the account login. If both are null, the non-null assertion
        // throws and creation fails.
        val email = (intent.getStringExtra("email") ?: account.login)!!

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // An absent extra becomes "", which the form treats as no error.
        message = intent.getStringExtra("message") ?: ""
        // The null check limits auto-login to the first creation, so a rotation or other
        // recreation does not send the key again. A failure relaunches through start with
        // autologin false, so the new instance only shows the message.
        if (savedInstanceState == null && intent.getBooleanExtra(AUTO_LOGIN_INTENT, false)) {
            login(account.key) { errorMessage ->
                start(this@SignInActivity, message = errorMessage)
            }
        }
        isTablet = this.isTablet()
        // The form is shown directly under LoginTheme with empty padding, even while the key login
        // runs behind the wait dialog.
        setContent {
            LoginTheme {
                SignInButtons(email, PaddingValues())
            }
        }
    }

    /**
     * Overload for the stored account key. It has no empty-input check and always shows the wait
     * dialog, then reports failure through the callback, which onCreate turns into a relaunch with
     * the message.
     */
    private fun login(key: String, message: (message: String) -> Unit) {
        progressDialog = dialogs.showWaitDialog(resources.getString(R.string.wait_till_login))
        GlobalScope.launch {
            try {
                val user = getAuthService().login(key)
                dialogs.hideWaitDialog()
                MainActivity.start(this@SignInActivity)
                finish()
            } catch (error: Throwable) {
                dialogs.hideWaitDialog()
                message(LoginHelper.validateLoginErrors(error, resources))
            }
        }
        firebaseAnalytics.logEvent("login", null)
    }


    companion object {
        private const val TAG = "SignInActivity"
        private const val FORGOTTEN_PASSWORD_URL = "reset-password"
        const val AUTO_LOGIN_INTENT = "com.telnezo.jp.loginActivity.autoLogin"
        /**
         * Extras are added only for non-null values, so a missing email or message makes onCreate
         * fall back to the account login or to no error.
         */
        fun start(context: Context, email: String? = null, autologin: Boolean = false, message: String? = null) {
            val intent = Intent(context, SignInActivity::class.java)
            // With FLAG_ACTIVITY_CLEAR_TOP, starting this screen while an instance is already in
            // the task removes the activities above that instance.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Always written, so an intent from start never leaves the auto-login flag unset; the
            // default false disables auto-login.
            intent.putExtra(AUTO_LOGIN_INTENT, autologin)
            if(email != null) {
                intent.putExtra("email", email)
            }
            if(message != null) {
                intent.putExtra("message", message)
            }
            context.startActivity(intent)
        }

        /**
         * The extension receiver provides getString for the client ID and the logger; context
         * supplies the sign-in client. The One Tap filter offers only accounts already authorized
         * for this app, and auto-select lets one matching credential sign in without a chooser.
         * Any exception from the builder, from beginSignIn, including when no credential is
         * available, or from launch is logged and the function returns normally. On success the
         * result arrives later in the launcher callback of SignInButtons.
         */
        internal suspend fun BaseActivity.signInWithGoogle(context: Context, launcher: ActivityResultLauncher<IntentSenderRequest>) = try {
            // Instantiate the Beginsignin request specifying it must include the client ID.
            val signInRequest =
                BeginSignInRequest.builder()
                    .setGoogleIdTokenRequestOptions(
                        BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                            // Must give permission to use our client ID.
                            .setSupported(true)
                            .setServerClientId(getString(R.string.web_client_id))
                            .setFilterByAuthorizedAccounts(true)
                            .build()
                    )
                    .setAutoSelectEnabled(true)
                    .build()

            // 1. Start the Oauth flow.
            val beginSignInResult = Identity.getSignInClient(context).beginSignIn(signInRequest).await()

            // 2. Create an intent from the IntentSender contained in the result of beginSignIn().
            val intentSenderRequest = IntentSenderRequest.Builder(beginSignInResult.pendingIntent.intentSender).build()

            // 3. Start the intent and resolve the result in the callback.
            launcher.launch(intentSenderRequest)

        } catch (e: Exception) {
            // 4. If execution arrives at this catch block, something went wrong
            logger.error(e.localizedMessage ?: "Unknown error", TAG)
        }
    }
}
