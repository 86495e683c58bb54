/*
 * Outlines one target view and places a bubble beside it. show takes the callback and background
 * from whichever params variant it gets, fills the bubble from the tutorial, converts the target's
 * window position into overlay coordinates, offsets the bubble by the tutorial's gravity and
 * invalidates, after which onDraw strokes the outline in the chosen shape. The overlay starts
 * gone; show makes it visible and close hides it before calling back.
 */
package tooltip

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * An overlay that points out one view: the target outlined, a bubble beside it with the animation,
 * icon, text and action. The action closes it with onClicked(true), a tap elsewhere with
 * onClicked(false).
 */
class TooltipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val target = Rect()

    private var shape: TargetViewShape? = null

    private var onClicked: ((Boolean) -> Unit)? = null

    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    private val animationView = ImageView(context)
    private val iconView = ImageView(context)
    private val textView = TextView(context).apply { setTextColor(Color.BLACK) }
    private val actionView = TextView(context).apply { setTextColor(Color.BLUE) }

    private val bubble = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(animationView)
        addView(iconView)
        addView(textView)
        addView(actionView)
    }

    init {
        visibility = View.GONE
        // FrameLayout skips onDraw by default; without this the outline would never be drawn.
        setWillNotDraw(false)
        addView(bubble, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The bubble is not clickable, so taps on it outside the action also land here.
        setOnClickListener { close(false) }
        actionView.setOnClickListener { close(true) }
    }

    fun show(targetView: View, params: TooltipParams) {
        val (tutorial, targetShape) = when (params) {
            is TooltipParams.BlurredTooltipParams -> {
                onClicked = params.onClicked
                setBackgroundColor(ContextCompat.getColor(context, params.blurColorResourceId))
                params.tooltipTutorial to params.targetViewShape
            }
            is TooltipParams.AnimatedBlurredTooltipParams -> {
                // The two-argument callback is adapted to one argument with true as the second; a
                // null callback leaves onClicked null.
                onClicked = params.onClicked?.let { clicked -> { action: Boolean -> clicked(action, true) } }
                setBackgroundColor(ContextCompat.getColor(context, params.blurColorResourceId))
                params.tooltipTutorial to params.targetViewShape
            }
            is TooltipParams.NotBlurredTooltipParams -> {
                onClicked = params.onClicked
                setBackgroundColor(Color.TRANSPARENT)
                params.tooltipTutorial to params.targetViewShape
            }
        }
        shape = targetShape
        // A ttmlResId of 0 means no animation: setImageBitmap(null) clears any image left from an
        // earlier show.
        animationView.setImageBitmap(
            tutorial.ttmlResId.takeIf { it != 0 }?.let { BitmapFactory.decodeStream(resources.openRawResource(it)) }
        )
        iconView.setImageResource(tutorial.icon)
        textView.text = tutorial.text
        actionView.text = tutorial.actionLabel

        val origin = IntArray(2).also { getLocationInWindow(it) }
        val location = IntArray(2).also { targetView.getLocationInWindow(it) }
        // Subtracting the overlay's own window origin gives overlay coordinates: overlay at (0,
        // 50) and a target at (100, 300) sized 80×40 give (100, 250, 180, 290).
        target.set(location[0] - origin[0], location[1] - origin[1], 0, 0)
        target.right = target.left + targetView.width
        target.bottom = target.top + targetView.height

        visibility = View.VISIBLE
        // Measured here because the offsets below need the bubble's size before any layout pass.
        bubble.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val gravity = Gravity.getAbsoluteGravity(tutorial.gravity, layoutDirection)
        // A horizontal gravity of neither side aligns with the target's left edge. LEFT with
        // target.left 100 and a bubble 150 wide gives -50, clamped to 0.
        bubble.translationX = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> target.left - bubble.measuredWidth
            Gravity.RIGHT -> target.right
            else -> target.left
        }.toFloat().coerceAtLeast(0f)
        // TOP puts the bubble's bottom at the target's top: target.top 250 and a bubble 120 tall
        // give 130.
        bubble.translationY = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> target.top - bubble.measuredHeight
            Gravity.BOTTOM -> target.bottom
            else -> target.top
        }.toFloat().coerceAtLeast(0f)
        invalidate()
    }

    private fun close(action: Boolean) {
        // Hidden before calling back, so a callback that shows another tooltip leaves the overlay
        // visible.
        visibility = View.GONE
        onClicked?.invoke(action)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (shape) {
            // The radius is half the longer side: an 80×40 target gets radius 40 about its centre.
            TargetViewShape.Circle -> canvas.drawCircle(
                target.exactCenterX(), target.exactCenterY(), maxOf(target.width(), target.height()) / 2f, outlinePaint
            )
            TargetViewShape.Rectangle -> canvas.drawRect(RectF(target), outlinePaint)
            null -> {}
        }
    }
}
