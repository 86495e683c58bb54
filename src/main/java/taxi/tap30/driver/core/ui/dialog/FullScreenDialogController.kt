package taxi.tap30.driver.core.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import message.MessageModel
import taxi.tap30.driver.R

/**
 * A dialog over the whole screen: image, title, text, a positive button and optionally a negative
 * and a terms/FAQ button. Each tap is sent to [observeResult]; the dialog closes on a tap unless
 * it keeps open (a forced update stays on screen).
 */
class FullScreenDialogController(args: Bundle) : Controller(args) {

    enum class Result { POSITIVE, NEGATIVE, NATIVE_TAC }

    private val results = PublishSubject.create<Result>()

    fun observeResult(): Observable<Result> = results

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val view = inflater.inflate(R.layout.controller_full_screen_dialog, container, false)
        val model = args.getSerializable(MODEL) as MessageModel
        view.setBackgroundColor(args.getInt(BACKGROUND_COLOR))
        view.findViewById<ImageView>(R.id.fullscreendialog_image)!!.setImageResource(args.getInt(IMAGE))
        view.findViewById<TextView>(R.id.fullscreendialog_title)!!.text = args.getString(TITLE)
        view.findViewById<TextView>(R.id.fullscreendialog_text)!!.text =
            args.getString(TEXT) ?: view.resources.getString(model.resourceString.resId)
        setUpButton(view.findViewById(R.id.fullscreendialog_positive)!!, args.getString(POSITIVE_TEXT), Result.POSITIVE)
        setUpButton(view.findViewById(R.id.fullscreendialog_negative)!!, args.getString(NEGATIVE_TEXT), Result.NEGATIVE)
        setUpButton(view.findViewById(R.id.fullscreendialog_tac)!!, args.getString(NATIVE_TAC_BUTTON), Result.NATIVE_TAC)
        return view
    }

    /**
     * A button without text is not shown.
     */
    private fun setUpButton(button: TextView, text: String?, result: Result) {
        if (text == null) {
            button.visibility = View.GONE
            return
        }
        button.text = text
        button.setOnClickListener {
            if (!args.getBoolean(KEEP_OPEN)) router.popController(this)
            results.onNext(result)
        }
    }

    /**
     * Back does not close the dialog; the driver answers with a button.
     */
    override fun handleBack(): Boolean = true

    companion object {
        private const val MODEL = "model"
        private const val BACKGROUND_COLOR = "backgroundColor"
        private const val IMAGE = "image"
        private const val TITLE = "title"
        private const val TEXT = "text"
        private const val POSITIVE_TEXT = "positiveText"
        private const val NEGATIVE_TEXT = "negativeText"
        private const val NATIVE_TAC_BUTTON = "nativeTacButton"
        private const val KEEP_OPEN = "keepOpen"

        /**
         * [text] null shows the model's own message. [keepOpen] leaves the dialog on screen after a tap.
         */
        fun create(
            model: MessageModel,
            backgroundColor: Int,
            image: Int,
            title: String,
            text: String?,
            positiveText: String,
            negativeText: String? = null,
            nativeTacButton: String? = null,
            keepOpen: Boolean = true
        ) = FullScreenDialogController(Bundle().apply {
            putSerializable(MODEL, model)
            putInt(BACKGROUND_COLOR, backgroundColor)
            putInt(IMAGE, image)
            putString(TITLE, title)
            putString(TEXT, text)
            putString(POSITIVE_TEXT, positiveText)
            putString(NEGATIVE_TEXT, negativeText)
            putString(NATIVE_TAC_BUTTON, nativeTacButton)
            putBoolean(KEEP_OPEN, keepOpen)
        })
    }
}
