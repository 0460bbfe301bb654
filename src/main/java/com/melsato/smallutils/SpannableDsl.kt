package com.melsato.smallutils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Sets the text of this TextView from parts added in [init]. A part with an onClick becomes a
 * clickable link (only when [clickable] is true, which also turns on link movement).
 */
fun TextView.buildSpannableString(clickable: Boolean, init: SpannableDsl.() -> Unit) {
    val dsl = SpannableDsl().apply(init)
    text = dsl.build(clickable)
    if (clickable) {
        movementMethod = LinkMovementMethod.getInstance()
        // No grey highlight on the tapped link.
        highlightColor = Color.TRANSPARENT
    }
}

class SpannableDsl internal constructor() {
    private val parts = mutableListOf<Pair<String, SpanDsl?>>()

    /** Adds [text]; [method] configures this part (e.g. onClick). */
    fun addText(text: String, method: (SpanDsl.() -> Unit)? = null) {
        parts += text to method?.let { SpanDsl().apply(it) }
    }

    internal fun build(clickable: Boolean): CharSequence {
        val builder = SpannableStringBuilder()
        parts.forEach { (text, span) ->
            val start = builder.length
            builder.append(text)
            val click = span?.click
            if (clickable && click != null) {
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        click()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }
}

class SpanDsl internal constructor() {
    internal var click: (() -> Unit)? = null

    /** Runs [block] when this part is tapped. */
    fun onClick(block: () -> Unit) {
        click = block
    }
}
