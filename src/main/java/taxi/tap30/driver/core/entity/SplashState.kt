package taxi.tap30.driver.core.entity

/**
 * What the splash screen shows. The update states carry updateMessage and faqUrl, the terms state
 * carries tac; the presenter sets them before handing the state over.
 */
enum class SplashState {
    LOADING,
    LOADED,
    ERROR,
    NEED_FORCE_UPDATE,
    HAS_OPTIONAL_UPDATE,
    NEED_GMS_UPDATE,
    TAC_APPROVAL_IS_NEEDED;

    var tac: Tac? = null
    var updateMessage: String? = null
    var faqUrl: String? = null
}

/**
 * Terms and conditions the driver must approve; version goes back in the approval.
 */
data class Tac(
    val version: Int,
    val title: String,
    val content: String,
    val url: String?
) : java.io.Serializable
