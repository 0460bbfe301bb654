package com.melsato.smallutils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

/**
 * Builds styled text part by part: each style setter applies to the part appended last
 * (the text given to [getBuilder] is the first part).
 */
object SpannableStringUtils {

    @JvmStatic
    fun getBuilder(text: CharSequence): Builder = Builder(text)

    class Builder internal constructor(text: CharSequence) {
        private val builder = SpannableStringBuilder()
        private var text: CharSequence = text
        private var foregroundColor: Int? = null
        private var proportion = -1f

        /** Finishes the current part and starts a new one. */
        fun append(text: CharSequence): Builder {
            flush()
            this.text = text
            return this
        }

        /** Text colour of the current part. */
        fun setForegroundColor(color: Int): Builder {
            foregroundColor = color
            return this
        }

        /** Relative text size of the current part (1 = unchanged). */
        fun setProportion(proportion: Float): Builder {
            this.proportion = proportion
            return this
        }

        fun create(): SpannableStringBuilder {
            flush()
            return builder
        }

        private fun flush() {
            val start = builder.length
            builder.append(text)
            val end = builder.length
            foregroundColor?.let {
                builder.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (proportion > 0) {
                builder.setSpan(RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = ""
            foregroundColor = null
            proportion = -1f
        }
    }
}
