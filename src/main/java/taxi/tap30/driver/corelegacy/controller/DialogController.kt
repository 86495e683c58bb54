package taxi.tap30.driver.corelegacy.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import taxi.tap30.driver.R

/**
 * A dialog over the current screen: title, message and up to two buttons. Button taps go to
 * [observeEvents]; the one who pushed the dialog decides when it goes ([dismiss]).
 */
class DialogController(args: Bundle) : Controller(args) {

    enum class DialogResult { ON_POSITIVE_CLICKED, ON_NEGATIVE_CLICKED }

    /**
     * What a dialog shows; filled in by the builder handed to DialogFactory.
     */
    class Spec {
        var title: String? = null
        var message: String? = null
        var positiveText: String? = null
        var negativeText: String? = null

        fun toBundle() = Bundle().apply {
            putString(TITLE, title)
            putString(MESSAGE, message)
            putString(POSITIVE_TEXT, positiveText)
            putString(NEGATIVE_TEXT, negativeText)
        }
    }

    private val events = PublishSubject.create<DialogResult>()

    fun observeEvents(): Observable<DialogResult> = events

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val view = inflater.inflate(R.layout.controller_dialog, container, false)
        setUpText(view.findViewById(R.id.dialog_title)!!, args.getString(TITLE), null)
        setUpText(view.findViewById(R.id.dialog_message)!!, args.getString(MESSAGE), null)
        setUpText(view.findViewById(R.id.dialog_positive)!!, args.getString(POSITIVE_TEXT), DialogResult.ON_POSITIVE_CLICKED)
        setUpText(view.findViewById(R.id.dialog_negative)!!, args.getString(NEGATIVE_TEXT), DialogResult.ON_NEGATIVE_CLICKED)
        return view
    }

    private fun setUpText(textView: TextView, text: String?, result: DialogResult?) {
        textView.visibility = if (text == null) View.GONE else View.VISIBLE
        textView.text = text
        result?.let { textView.setOnClickListener { events.onNext(result) } }
    }

    /**
     * Swaps the buttons for a progress bar while the answer is being acted on.
     */
    fun showLoading() {
        view?.apply {
            findViewById<View>(R.id.dialog_buttons)!!.visibility = View.GONE
            findViewById<View>(R.id.dialog_loading)!!.visibility = View.VISIBLE
        }
    }

    fun dismiss() {
        if (!isBeingDestroyed) router?.popController(this)
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val POSITIVE_TEXT = "positiveText"
        private const val NEGATIVE_TEXT = "negativeText"
    }
}
