/*
 * The boxes sit in a horizontal LinearLayout, and a transparent numeric EditText of the same
 * height is stacked over them in the FrameLayout. Touches and typing go to the EditText while only
 * the boxes show. Each text change runs afterTextChanged, onCodeChanged and showCode, which
 * rewrites every box's digit and outline before the listener is told. A tap on the view itself
 * focuses the EditText and asks for the soft keyboard.
 */
package com.yx.singer.home.weight

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * SMS code entry: a row of [CODE_LENGTH] digit boxes over which lies one transparent EditText
 * that receives the typing. When all digits are in, the listener's inputComplete gets the code;
 * any other change reports invalidContent with the partial code.
 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface InputCompleteListener {
        fun inputComplete(editContent: String)
        fun invalidContent(editContent: String)
    }

    private val density = resources.displayMetrics.density
    private val boxes = ArrayList<TextView>(CODE_LENGTH)
    private val editText: EditText
    private var listener: InputCompleteListener? = null

    private val boxColor = Color.parseColor("#80FFFFFF")
    private val activeColor = Color.parseColor("#27FF59")

    init {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        // One height serves the boxes and the EditText, so the EditText covers the row exactly.
        val size = dp(44)
        repeat(CODE_LENGTH) { i ->
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            }
            // Width 0 with weight 1 splits the row evenly. The 8dp margin goes before every box
            // but the first, giving five gaps for six boxes.
            val lp = LinearLayout.LayoutParams(0, size, 1f)
            if (i > 0) lp.leftMargin = dp(8)
            row.addView(box, lp)
            boxes.add(box)
        }
        // The row is added first, so the EditText added later is drawn above it and receives
        // touches first.
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        editText = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            // Characters past CODE_LENGTH are cut off by the filter, so the code passed on is
            // never longer than six.
            filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
            // Transparent text and background plus a hidden cursor leave only the boxes visible.
            setTextColor(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
            isCursorVisible = false
            isLongClickable = false
            setTextIsSelectable(false)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is treated as an empty code.
                    onCodeChanged(s?.toString() ?: "")
                }
            })
        }
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.CENTER))
        // Draws the empty state, with the first box outlined as active, before any typing. No
        // listener is set yet, so none is called.
        showCode("")
        setOnClickListener { showKeyboard() }
    }

    /** The EditText that takes the digits (tests type into it). */
    fun getEditText(): EditText = editText

    fun setInputCompleteListener(l: InputCompleteListener) {
        listener = l
    }

    /** The digits entered so far. */
    fun getEditContent(): String = editText.text?.toString() ?: ""

    private fun onCodeChanged(code: String) {
        showCode(code)
        // Example: "123456" goes to inputComplete, while "12345", or "" after deleting everything,
        // goes to invalidContent. Every change calls exactly one of the two.
        if (code.length == CODE_LENGTH) listener?.inputComplete(code)
        else listener?.invalidContent(code)
    }

    private fun showCode(code: String) {
        boxes.forEachIndexed { i, box ->
            box.text = if (i < code.length) code[i].toString() else ""
            // The active box is the next empty one: with "12" it is index 2. With all six digits
            // entered, index 6 does not exist, so the last box stays active instead.
            val active = i == code.length || (i == CODE_LENGTH - 1 && code.length == CODE_LENGTH)
            box.background = GradientDrawable().apply {
                cornerRadius = dp(6).toFloat()
                setColor(Color.TRANSPARENT)
                setStroke(dp(1), if (active) activeColor else boxColor)
            }
        }
    }

    private fun showKeyboard() {
        editText.requestFocus()
        // Moves the cursor to the end so the next digit is appended.
        editText.setSelection(editText.text?.length ?: 0)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Adding 0.5 rounds to the nearest pixel: at density 1.5, dp(1) is 1.5 + 0.5 = 2.
     */
    private fun dp(v: Int): Int = (v * density + 0.5f).toInt()

    companion object {
        /** SMS codes have 6 digits. */
        const val CODE_LENGTH = 6
    }
}
