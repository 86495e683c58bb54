/*
 * Holds the display options for a tooltip tutorial as a sealed set of variants (blurred, animated
 * blurred, unblurred), each carrying a tutorial and a target shape.
 */
package tooltip

/**
 * The constructor arguments are plain parameters, not properties, so each variant declares its own
 * vals to expose them.
 */
sealed class TooltipParams(
        tooltipTutorial: TooltipTutorial,
        targetViewShape: TargetViewShape
) {
    /**
     * onClicked may be null.
     */
    data class BlurredTooltipParams(
            val tooltipTutorial: TooltipTutorial,
            val targetViewShape: TargetViewShape,
            val onClicked: ((Boolean) -> Unit)?,
            val blurColorResourceId: Int
    ) : TooltipParams(tooltipTutorial, targetViewShape)

    /**
     * Unlike the other variants, onClicked here takes two Booleans, and
     * animateTimer travels with the blur colour.
     */
    data class AnimatedBlurredTooltipParams(
            val tooltipTutorial: TooltipTutorial,
            val targetViewShape: TargetViewShape,
            val onClicked: ((Boolean, Boolean) -> Unit)?,
            val blurColorResourceId: Int,
            val animateTimer: Long
    ) : TooltipParams(tooltipTutorial, targetViewShape)

    /**
     * The only variant without a blur colour resource id.
     */
    data class NotBlurredTooltipParams(
            val tooltipTutorial: TooltipTutorial,
            val targetViewShape: TargetViewShape,
            val onClicked: ((Boolean) -> Unit)?
    ) : TooltipParams(tooltipTutorial, targetViewShape)
}
