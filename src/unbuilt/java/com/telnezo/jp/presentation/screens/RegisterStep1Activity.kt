/*
 * Runs the first registration step, where the user picks an account level from a spinner and types
 * an email and a password twice. Email edits are debounced and sent to the auth service, whose
 * answer shows or hides a tick. Password edits re-run the validator and set a tick for each field.
 * Pressing Next copies the fields into activity state and counts every failing rule in
 * checkUserData. Only with zero errors does it ask the server whether the email already exists,
 * and then it stores the data in the account manager and opens step two.
 */
package com.telnezo.jp.presentation.screens

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.google.firebase.analytics.FirebaseAnalytics
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.data.network.responses.CheckEmailAvailable
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.StringUtils
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.validation.PasswordValidator
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.RegisterStep1ActivityBinding
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

/**
 * Assigned in onCreate and read in register; reading it before onCreate runs throws
 * UninitializedPropertyAccessException.
 */
private lateinit var firebaseAnalytics: FirebaseAnalytics

class RegisterStep1Activity : BaseActivity() {
    /**
     * Null until onCreate calls setContentView; every later access uses !!, so no view work may
     * run before that call.
     */
    private var binder: RegisterStep1ActivityBinding? = null
    /**
     * Index into the account level names array, or -1 while the trailing hint entry is selected;
     * checkUserData counts -1 as an error.
     */
    private var level: Int = -1
    /**
     * email, pass1 and pass2 are snapshots taken when Next is pressed, and validatePassword also
     * refreshes both passwords on every edit; checkEmailAvailable and register read these fields,
     * not the views.
     */
    private var email = ""
    private var pass1 = ""
    private var pass2 = ""
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val passwordValidator = PasswordValidator()
    /**
     * Resolved on first use, which is register.
     */
    private val accountManager by lazy {
        InnovativeApplication.getInstance().component.accountManager
    }

    /**
     * isHint marks the prompt entry that onCreate appends after the real levels.
     */
    inner class SpinnerItem(val itemString: String, val isHint: Boolean)

    /**
     * Expects the hint to be the last element of objects, because getCount hides exactly one
     * trailing item.
     */
    inner class SpinnerAdapter(
        context: Context, resource: Int, objects: List<SpinnerItem>,
        private val font: Typeface
    ) : ArrayAdapter<SpinnerItem>(context, resource, objects) {

        // The last item is the hint, so it is hidden from the list
        override fun getCount(): Int {
            // With four level names plus the hint, the list holds 5 items but the dropdown lists
            // only positions 0 to 3.
            return super.getCount() - 1
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val v = super.getDropDownView(position, convertView, parent)
            // The dropdown uses the platform text1 id because onCreate sets
            // simple_spinner_dropdown_item as the dropdown layout, while getView reads the app's
            // own text1 from custom_spinner.
            val tv = v.findViewById<CheckedTextView>(android.R.id.text1)
            val itemString = getItem(position)!!.itemString
            tv.text = itemString
            return v
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val v = super.getView(position, convertView, parent)
            val tv = v.findViewById<TextView>(R.id.text1)
            val itemString = getItem(position)!!.itemString
            tv.text = itemString
            tv.typeface = font
            val isHint = getItem(position)!!.isHint
            // Only real levels get the primary text colour; the hint keeps whatever colour the
            // layout gives it.
            if (!isHint) {
                tv.setTextColor(color(context, com.telnezo.jp.R.color.primary_text_color))
            }
            return v
        }
    }


    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // From here on binder is set, which every later binder!! depends on.
        binder = DataBindingUtil.setContentView(this, R.layout.register_step_1_activity)

        // Setup toolbar
        val toolbar = innovativeApplication.toolbarConstructor
        val title = getString(R.string.register_step1_header)
        val toolbarView = binder!!.toolbar.root
        val color = language.topBarColor
        toolbar.initLeftIconToolbar(
            title, null, toolbarView, R.drawable.back,
            View.OnClickListener { finish() },
            color
        )

        binder!!.registerLevelSpinner.prompt = resources.getString(R.string.register_create_account_level_hint)

        // Each level name becomes a normal item and the hint is added last, matching the adapter's
        // rule that the final item is the hint.
        val oList = ArrayList<SpinnerItem>()
        val levels = resources.getStringArray(R.array.register_account_levels_names)
        for (level in levels) {
            oList.add(SpinnerItem(level, false))
        }
        val levelPrompt = resources.getString(R.string.register_create_account_level_hint)
        oList.add(SpinnerItem(levelPrompt, true))

        val adapter = SpinnerAdapter(
            this, R.layout.custom_spinner, oList,
            fontsManager.museoSans500
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binder!!.registerLevelSpinner.adapter = adapter
        // Starts on the hint, so no level counts as chosen until the user picks one; the listener
        // below then sets level to -1.
        binder!!.registerLevelSpinner.setSelection(oList.size - 1)

        setTypefaces()
        addValidators()

        binder!!.toolbar.backButton.setOnClickListener { finish() }

        binder!!.registerLevelSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>, arg1: View?, position: Int, arg3: Long) {
                // The last index is the hint. With four levels, positions 0 to 3 store that index
                // and show the tick, while position 4 resets level to -1.
                if (position < oList.size - 1) {
                    level = position
                    binder!!.levelSelected.visibility = View.VISIBLE
                } else {
                    level = -1
                    binder!!.levelSelected.visibility = View.INVISIBLE
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>) {
                binder!!.levelSelected.visibility = View.INVISIBLE
            }
        }

        // Fields are read at the moment of the click. The email goes through getEmail, so
        // surrounding whitespace is dropped before validation and storage.
        binder!!.registerNextButton.setOnClickListener {
            email = getEmail()
            pass1 = binder!!.registerPassword1.text.toString()
            pass2 = binder!!.registerPassword2.text.toString()
            checkUserData()
        }

        binder!!.termsOfUse.setOnClickListener {
            // WebViewActivity receives the page address under "url" and its title under "header".
            val i = Intent(this, WebViewActivity::class.java)
            val url = language.baseUrl + "/theme/documents/terms_of_use.php?mobile"
            i.putExtra("url", url)
            i.putExtra("header", resources.getString(R.string.terms_of_use))
            startActivity(i)
        }

        binder!!.privacyPolicy.setOnClickListener {
            val i = Intent(this, WebViewActivity::class.java)
            val url = language.baseUrl + "/theme/documents/terms_of_use.php?mobile"
            i.putExtra("url", url)
            i.putExtra("header", resources.getString(R.string.register_privacy_policy_link))
            startActivity(i)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending availability request, so its callbacks cannot touch views after the
        // activity is gone.
        compositeDisposable.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        var p = binder!!.registerLevelSpinner.selectedItemPosition
        p += 1
        outState.putInt(SPINNER_SELECTED_ITEM, p)
    }

    private fun addValidators() {

        // skipInitialValue avoids a request for the empty field at start. The 500 ms debounce
        // sends one request only after typing pauses. observeOn moves back to the main thread
        // because isEmailValid reads the EditText.
        compositeDisposable.add(RxTextView.textChanges(binder!!.registerEmail)
            .skipInitialValue()
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isEmailValid() })

        // Both password fields call the same validatePassword, because the second field's tick
        // depends on the text of both.
        binder!!.registerPassword1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validatePassword()
            }
        })
        binder!!.registerPassword2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validatePassword()
            }
        })
    }

    /**
     * A live check whose only effect is the emailOk tick; checkUserData later treats that tick's
     * visibility as the email validity flag, so the server's valid field decides it.
     */
    private fun isEmailValid() {
        val checkedEmail = getEmail()
        InnovativeApplication.getInstance().component.authService.checkEmailAvailable(checkedEmail)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CheckEmailAvailable> {
                // Registered so that onDestroy can cancel the request.
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                // SSL failures first call installTls12 from the base class; an error dialog
                // follows for every failure, SSL or not.
                override fun onError(e: Throwable) {
                    if (e is SSLException) {
                        this@RegisterStep1Activity.installTls12()
                    } else if (e is SSLHandshakeException) {
                        this@RegisterStep1Activity.installTls12()
                    }
                    val tittle = getString(R.string.verify_email_error_title)
                    val message = getString(R.string.verify_email_internet_error_message)
                    getDialogs().showError(tittle, message)
                }

                override fun onSuccess(checkEmailAvailable: CheckEmailAvailable) {
                    if (checkedEmail != getEmail()) return
                    if (checkEmailAvailable.valid) {
                        binder!!.emailOk.visibility = View.VISIBLE
                    } else {
                        binder!!.emailOk.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * The final check on Next uses the stored email and the exist flag rather than valid. A wait
     * dialog blocks the screen until either callback hides it.
     */
    private fun checkEmailAvailable() {
        getDialogs().showWaitDialog(resources.getString(R.string.progress_dialog_text))

        val innovativeApplication = InnovativeApplication.getInstance()
        val authService = innovativeApplication.component.authService

        authService.checkEmailAvailable(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CheckEmailAvailable> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    if (e is SSLException) {
                        this@RegisterStep1Activity.installTls12()
                    } else if (e is SSLHandshakeException) {
                        this@RegisterStep1Activity.installTls12()
                    }
                    getDialogs().hideWaitDialog()
                    getDialogs().showInternetErrorMessage()
                }

                override fun onSuccess(checkEmailAvailable: CheckEmailAvailable) {
                    getDialogs().hideWaitDialog()
                    // A free address continues to register(); a taken one offers to log in
                    // instead.
                    if (!checkEmailAvailable.exist) {
                        register()
                    } else {
                        wrongEmailDialog()
                    }
                }
            })
    }

    /**
     * Each rule is checked on its own, so one input can raise several counts. An empty first
     * password with a filled second one trips both the strength rule and the mismatch rule, which
     * gives 2 errors.
     */
    private fun checkUserData() {
        var userDataError = 0
        val notSelectedLevel = level == -1
        if (notSelectedLevel) {
            userDataError++
        }

        var wrongEmailFormat = false
        // The email counts as wrong whenever the tick is not visible, including when the live
        // check has not answered yet or failed.
        if (binder!!.emailOk.visibility != View.VISIBLE) {
            wrongEmailFormat = true
            userDataError++
        }

        var strongPassword = false
        if (StringUtils.isEmpty(pass1) || !passwordValidator.validate(pass1)) {
            strongPassword = true
            userDataError++
        }

        var emptyPasswordFieldError = false
        if (StringUtils.isEmpty(pass2)) {
            emptyPasswordFieldError = true
            ++userDataError
        }

        var wrongPasswordFormat = false
        if (pass1 != pass2) {
            wrongPasswordFormat = true
            ++userDataError
        }

        // Only error-free data reaches the server.
        if (userDataError == 0) {
            checkEmailAvailable()
        } else {
            // Two or more errors give one combined message. With exactly one error, the first true
            // flag in this order picks the text; for example, a missing level alone gives count 1
            // and the level message.
            val errorMessage = when {
                userDataError > 1 ->
                    resources.getString(R.string.register_error_few_errors)
                notSelectedLevel ->
                    resources.getString(R.string.register_error_level)
                wrongEmailFormat ->
                    resources.getString(R.string.register_error_email)
                // The validator's own explanation is preferred, and a null from it falls back to
                // the generic password message.
                strongPassword ->
                    passwordValidator.getErrorMessage(pass1)
                        ?: resources.getString(R.string.register_error_password)
                emptyPasswordFieldError ->
                    resources.getString(R.string.register_error_confirm_password)
                wrongPasswordFormat ->
                    resources.getString(R.string.register_error_different_passwords)
                else ->
                    resources.getString(R.string.register_error_short_password)
            }
            showErrorMessage(errorMessage)
        }
    }

    /**
     * Maps level to its name, or "" for any index outside 0 to 4, including the -1 hint state.
     */
    private val levelName: String
        get() = if (level < 0 || level > 4) {
            ""
        } else resources.getStringArray(R.array.register_account_levels_names)[level]

    // Email field text with leading and trailing whitespace removed
    private fun getEmail(): String {
        // A manual trim that treats every character up to ' ' (space and control characters) as
        // whitespace. For "  a@b ", i stops at 2 and j at 4, giving "a@b". An empty or all-blank
        // field ends with i past j and returns "".
        val s = binder!!.registerEmail.text.toString()
        val l = s.length
        var i = 0
        var j = l - 1
        var ignore = false
        while (i <= j) {
            val c = s[if (ignore) j else i]
            val b = c <= ' '

            if (!ignore) {
                if (!b) {
                    ignore = true
                } else {
                    i++
                }
            } else {
                if (!b) {
                    break
                } else {
                    j--
                }
            }
        }

        return s.subSequence(i, j + 1).toString()
    }

    /**
     * The same font goes on the inputs and the Next button, a lighter weight on the toolbar title,
     * and a bold one on the level heading.
     */
    private fun setTypefaces() {
        val museoSans500 = fontsManager.museoSans500
        binder!!.registerEmail.typeface = museoSans500
        binder!!.registerPassword1.typeface = museoSans500
        binder!!.registerPassword2.typeface = museoSans500
        binder!!.registerNextButton.typeface = fontsManager.museoSans500
        binder!!.toolbar.topBarText.typeface = fontsManager.museoSans300

        // The heading is looked up with findViewById rather than through the binding.
        val helveticaLt = findViewById<TextView>(R.id.choose_your_level)
        helveticaLt.typeface = fontsManager.helveticaLtBold

        val hintTextColor = resources.getColor(R.color.white_o47)
        binder!!.registerEmail.setHintTextColor(hintTextColor)
        binder!!.registerPassword1.setHintTextColor(hintTextColor)
        binder!!.registerPassword2.setHintTextColor(hintTextColor)
    }

    /**
     * The wait dialog is hidden through the base class handler, which must not be null here.
     * Email, password and level name are stored as temporary values for step two, and the level is
     * also recorded as an analytics user property. This activity stays on the back stack.
     */
    private fun register() {
        handler!!.post {
            getDialogs().hideWaitDialog()
        }
        accountManager.setTempEmail(email)
        accountManager.setTempPassword(pass1)
        accountManager.setTempLevel(levelName)
        firebaseAnalytics.setUserProperty("user_level", levelName)
        val i = Intent()
        i.setClass(this, RegisterStep2Activity::class.java)
        startActivity(i)
    }

    /**
     * wrong email dialog
     */
    private fun wrongEmailDialog() {
        // Shown when the server reports that the email already belongs to an account.
        Log.warn("RegisterStep1Activity: wrongEmailDialog MSG")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Oops!")
            .setMessage("An account with the same email already exists. Do you want to login?")
            .setPositiveButton("Login") { _, _ ->
                val i = Intent()
                // Login opens LoginActivity and closes this screen; Cancel just dismisses and
                // leaves the form as it was.
                i.setClass(this@RegisterStep1Activity, LoginActivity::class.java)
                startActivity(i)
                finish()
                finish()
            }
            .setNegativeButton("Cancel") { di, _ -> di.dismiss() }.show()
    }

    private fun showErrorMessage(string: String?) {
        // Posted through the handler and made non-cancelable, so the user must press OK to close
        // it.
        handler!!.post {
            val builder = AlertDialog.Builder(this@RegisterStep1Activity)
            builder.setTitle("Oops!").setMessage(string)
                .setCancelable(false)
                .setPositiveButton("OK") { smth, _ -> smth.dismiss() }
            builder.show()
        }
    }

    private fun validatePassword() {
        // Refreshes the stored passwords so that a later Next click or check sees the current
        // text.
        pass1 = binder!!.registerPassword1.text.toString()
        pass2 = binder!!.registerPassword2.text.toString()

        // The first tick shows whenever pass1 passes the validator.
        binder!!.password1Ok.visibility =
            if (passwordValidator.validate(pass1)) View.VISIBLE else View.INVISIBLE

        // The second tick needs pass2 to pass the validator and to equal pass1. Editing pass1
        // after both ticks show hides the second tick until the fields match again.
        binder!!.password2Ok.visibility =
            if (!passwordValidator.validate(pass2) || pass1 != pass2) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The key is only used as the bundle key in onSaveInstanceState.
     */
    private companion object {

        @Deprecated("")
        const val SPINNER_SELECTED_ITEM = "SPINNER_SELECTED_ITEM"
    }
}
