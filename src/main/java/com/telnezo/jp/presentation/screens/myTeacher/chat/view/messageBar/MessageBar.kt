/*
 * A chat input bar that inflates its own layout, forwards clicks on four icon buttons to
 * replaceable callbacks, and passes touch events on the bar to a gesture controller. A text
 * watcher runs on every edit. It swaps the send and microphone icons, saves the draft through the
 * optional preferences, and switches the bar between a compact and an expanded constraint set.
 * When the bar collapses with multi-line text, it stops the field from scrolling and re-expands it
 * on the next focus.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.view.messageBar

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.telnezo.jp.R
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.utils.expansions.setVisibilities
import com.telnezo.jp.utils.expansions.textWidthInPx

class MessageBar : FrameLayout {
    companion object {
        /**
         * Duration in milliseconds of the ChangeBounds transition used when the field resizes.
         */
        const val ANIMATE_DURATION = 400L
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        init()
    }

    /**
     * Built with the text field and this bar, and registered as the bar's touch listener at the
     * end of init.
     */
    private lateinit var gestureMessageBarController: GestureMessageBarController

    /**
     * While null, drafts are not persisted; otherwise every text change saves the full current
     * text.
     */
    var preferences: Preferences? = null

    var onAttachClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            // The click lambda reads the property when clicked, so a later reassignment takes
            // effect at once.
            attach.setOnClickListener { onAttachClickListener?.invoke() }
        }
    var onCameraClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            camera.setOnClickListener { onCameraClickListener?.invoke() }
        }
    var onSendClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            send.setOnClickListener { onSendClickListener?.invoke() }
        }
    var onMicrophoneClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            microphone.setOnClickListener { onMicrophoneClickListener?.invoke() }
        }

    private lateinit var send: ImageView
    private lateinit var microphone: ImageView
    private lateinit var attach: ImageView
    private lateinit var camera: ImageView

    private lateinit var root: ConstraintLayout
    private lateinit var textField: EditText

    /**
     * Holds the field's original movement method so enableMessageScrolling can restore it after
     * disableMessageScrolling nulls it.
     */
    private var scroller: MovementMethod? = null
    /**
     * True while the expanded constraint set is applied; the text watcher compares it with the fit
     * result so a switch happens only on a change.
     */
    private var isBigField: Boolean = false

    private fun init() {
        inflate(context, R.layout.view_message_bar, this)
        setBackgroundResource(R.color.white)

        send = requireViewById(R.id.send)
        send.setOnClickListener {
            onSendClickListener?.invoke()
        }
        microphone = requireViewById(R.id.microphone)
        microphone.setOnClickListener {
            onMicrophoneClickListener?.invoke()
        }
        attach = requireViewById(R.id.attach)
        attach.setOnClickListener {
            onAttachClickListener?.invoke()
        }
        camera = requireViewById(R.id.camera)
        camera.setOnClickListener {
            onCameraClickListener?.invoke()
        }

        root = requireViewById(R.id.root)
        textField = requireViewById(R.id.text)
        textField.addTextChangedListener(textWatcher)
        scroller = textField.movementMethod
        gestureMessageBarController = GestureMessageBarController(
            textField,
            this,
            context
        )
        setOnTouchListener(gestureMessageBarController)
    }

    /**
     * Read once on first access and then kept, so the wider expanded layout never changes the
     * reference width used by the fit check.
     */
    private val initTextFieldWidth: Int by lazy { textField.width }

    // Switches between the small and the big field depending on whether the text still fits in one line
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            setCorrectSendMicroVisibilities()
            preferences?.saveMtMessage(textField.text.toString())
            // True when the text still fits on one line of the compact field.
            val maxWidth = isTextFitInField()

            // The compact field expands once the text stops fitting, and the expanded field
            // collapses once it fits again; otherwise nothing changes.
            if (!isBigField && !maxWidth) {
                setBigTextField(isBig = true, isMaxFieldSize = true)
                // Posted so the scroll runs after the layout pass that applies the expanded
                // constraints.
                post {
                    textField.scrollTo(0, textField.top)
                }
            } else if (isBigField && maxWidth) {
                setBigTextField(isBig = false, isMaxFieldSize = false)
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    internal fun isTextFitInField(): Boolean {
        val text = textField.text.toString()
        // Empty text counts as fitting, so clearing the field collapses it.
        if (text.isEmpty()) return true

        val paddings = textField.paddingLeft.toFloat() + textField.paddingRight
        val maxTextViewWidth = initTextFieldWidth - paddings

        val currentTextWidthInPx = textField.textWidthInPx
        val singleString = text.contains("\n").not()

        // Example: a 300 px field with 16 px padding on each side allows 268 px; a 250 px single
        // line fits, while a 280 px line or any text containing a newline does not.
        return currentTextWidthInPx < maxTextViewWidth && singleString
    }

    fun setBigTextField(
        isBig: Boolean,
        isMaxFieldSize: Boolean = false,
        isShowAnimation: Boolean = true
    ) {
        animateFieldSizing(isBig, isMaxFieldSize, isShowAnimation)
        isBigField = isBig
        // Expanding restores scrolling and removes any re-expand-on-focus listener left by an
        // earlier collapse.
        if (isBig) {
            enableMessageScrolling()
            textField.onFocusChangeListener = null
        } else if (isBig.not()) {
            // Collapsing with multi-line text freezes scrolling and drops focus; when the field is
            // focused again, it re-expands without animation and moves the cursor to the end.
            if (textField.lineCount > 1) {
                disableMessageScrolling()
                post { textField.clearFocus() }
                textField.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        setBigTextField(isBig = true, isMaxFieldSize = true, isShowAnimation = false)
                        post {
                            textField.setSelection(textField.text.toString().length)
                        }
                    }
                }
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden icon's space, so the layout does not shift when
     * the icons swap.
     */
    internal fun setCorrectSendMicroVisibilities() {
        val text = textField.text

        if (text.isEmpty()) {
            setVisibilities(send, microphone, View.INVISIBLE, View.VISIBLE)
        } else {
            setVisibilities(send, microphone, View.VISIBLE, View.INVISIBLE)
        }
    }

    private fun animateFieldSizing(
        ifBigField: Boolean,
        isMaxFieldSize: Boolean = false,
        isShowAnimation: Boolean = true
    ) {
        isBigField = ifBigField
        if (isShowAnimation) {
            val transition = ChangeBounds()
            transition.interpolator = AnticipateOvershootInterpolator(.8f)
            transition.duration = ANIMATE_DURATION
            // The transition must begin before the constraint set is applied, so that the bounds
            // change is captured and animated.
            TransitionManager.beginDelayedTransition(this, transition)
        }
        if (ifBigField) {
            // Copies the constraints from the expanded layout resource onto the root
            // ConstraintLayout.
            val set = ConstraintSet().apply { load(context, R.layout.view_message_bar_big) }
            set.applyTo(root)
        } else {
            resetLayoutParams()
            setCorrectSendMicroVisibilities()
        }
        setCorrectSendMicroVisibilities()
    }

    private fun disableMessageScrolling() {
        textField.movementMethod = null
    }

    private fun enableMessageScrolling() {
        textField.movementMethod = scroller
    }

    fun clearText() {
        // Triggers the text watcher: empty text shows the microphone, saves an empty draft and
        // collapses an expanded field.
        textField.setText("")
    }

    val text: String
        get() = textField.text.toString()

    fun isBigField() = isBigField

    fun resetLayoutParams() {
        val set = ConstraintSet().apply { load(context, R.layout.view_message_bar) }
        set.applyTo(root)
    }

    fun setText(text: String) {
        textField.setText(text)
    }

    /**
     * Only the icon changes; a click still calls onSendClickListener.
     */
    fun switchOnEditMode() {
        send.setImageResource(R.drawable.button_rename)
    }
    fun switchOnNotEditMode() {
        send.setImageResource(R.drawable.ic_send_white)
    }

    /**
     * Setting the same text again re-runs the text watcher, so the size, icons and saved draft are
     * re-evaluated.
     */
    fun updateSize() {
        setText(text)
    }
}
