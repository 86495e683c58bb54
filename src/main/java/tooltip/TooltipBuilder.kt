package tooltip

import android.view.Gravity

/**
 * Collects a tooltip's parts; [TooltipBuilder] (the function) turns them into plain tooltip params
 * whose action passes on [identifier].
 */
class TooltipBuilder {
    var text: String = ""
    var gravity: Int = Gravity.TOP
    var ttmlResId: Int = 0
    var icon: Int = 0
    var actionLabel: String = ""
    var onClicked: (String) -> Unit = {}
    var identifier: String = ""

    fun build(): TooltipParams = TooltipParams.NotBlurredTooltipParams(
        TooltipTutorial(text, gravity, ttmlResId, icon, actionLabel, identifier),
        TargetViewShape.Rectangle
    ) { action -> if (action) onClicked(identifier) }
}

fun TooltipBuilder(block: TooltipBuilder.() -> Unit): TooltipParams = TooltipBuilder().apply(block).build()
