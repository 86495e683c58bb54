package tooltip

import android.view.Gravity

/**
 * What a tooltip says: its text beside the target on the [gravity] side, an icon, its animation
 * ([ttmlResId], a raw resource), the action label, and the hint it explains.
 */
data class TooltipTutorial(
    val text: String,
    val gravity: Int = Gravity.TOP,
    val ttmlResId: Int = 0,
    val icon: Int = 0,
    val actionLabel: String = "",
    val identifier: String = ""
)

/**
 * The outline the tooltip draws around its target view.
 */
sealed class TargetViewShape {
    object Rectangle : TargetViewShape()
    object Circle : TargetViewShape()
}
