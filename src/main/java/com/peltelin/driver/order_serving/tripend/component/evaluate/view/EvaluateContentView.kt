/*
 * A vertical, centred view with a square icon above one line of text; callers bind the icon by
 * state, then the text and its colour. bindIcon maps states 1, 2 and 3 to their own colour
 * resources and any other state to a fallback one, and fills the icon with that flat colour.
 * bindAnswer reuses bindIcon, then sets the selected state and the text colour from the answer
 * status.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

/**
 * One item of the evaluation row: an icon over its text. The icon's URL is not fetched here; a
 * plain square in its state's colour stands in for it, and the item's colour goes to the text.
 */
class EvaluateContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val explain = KfTextView(context)
    private var oid: String? = null
    private var questionId: String? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // 40dp in pixels; at density 2.0 the icon is 80 px square, with 20 px of padding above and
        // below.
        val size = (40 * resources.displayMetrics.density).toInt()
        setPadding(0, size / 4, 0, size / 4)
        explain.gravity = Gravity.CENTER
        addView(icon, LayoutParams(size, size))
        addView(explain)
    }

    fun setOid(oid: String?) {
        this.oid = oid
    }

    fun bindIcon(stateEvaluate: Int, iconUrl: String?) {
        val colorRes = when (stateEvaluate) {
            1 -> R.color.color_FE2D21
            2 -> R.color.color_FFB300
            3 -> R.color.color_2DB55D
            else -> R.color.color_CCCCCC
        }
        icon.setImageDrawable(ColorDrawable(ContextCompat.getColor(context, colorRes)))
    }

    /** An answer of a question: chosen answers (status 1) show in colour. */
    fun bindAnswer(questionAnswerStatus: Int, answerState: Int, answerText: String?, questionId: String?) {
        this.questionId = questionId
        bindIcon(answerState, null)
        isSelected = questionAnswerStatus == 1
        // Reads isSelected back, so the colour follows the status just set: status 1 gives the
        // chosen colour, and any other value gives the plain one.
        bindColor(if (isSelected) R.color.color_FA6528 else R.color.color_333333)
    }

    fun bindExplain(text: String?) {
        explain.text = text
    }

    fun bindColor(colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        explain.setTextColor(color)
    }
}
