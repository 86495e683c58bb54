package taxi.tap30.driver.ui.controller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.ui.bindings.CreditAmountListener
import app.ui.bindings.CreditEnableRunnable
import com.bluelinelabs.conductor.Controller
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.PaymentInfo
import taxi.tap30.driver.ui.widget.CreditIncreaseAmount
import taxi.tap30.driver.ui.widget.LoadingButton

/**
 * Increase-credit screen, opened from the revenue screen: the balance, an amount (typed or a
 * preset) and the pay button, which opens the payment page. Leaving it tells the [Listener] the
 * credit may have changed.
 */
class CreditController(args: Bundle?) : ScreenController(args) {

    constructor() : this(null)

    interface Listener {
        fun onCreditUpdate()
    }

    override val layoutId = R.layout.controller_credit_screen

    val creditEditText: EditText get() = screenView.findViewById(R.id.credit_screen_amount)!!

    val creditButton: LoadingButton get() = screenView.findViewById(R.id.credit_screen_pay)!!

    override fun onViewCreated(view: View) {
        view.findViewById<CreditIncreaseAmount>(R.id.credit_screen_amounts)!!.listener = CreditAmountListener(this)
        creditButton.setOnClickListener { onPayClicked() }
    }

    /**
     * The balance is read again whenever the screen shows, e.g. back from the payment page.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        load(component.creditRepository().getUserCredit()) {
            text(R.id.credit_screen_balance, string(R.string.credit_screen_balance, it.balance))
        }
    }

    private fun onPayClicked() {
        val amount = creditEditText.text.toString().toLongOrNull() ?: return
        val button = creditButton
        button.loadingMode()
        load(component.paymentRepository().initPayment(PaymentInfo(amount))
            .doFinally { button.post(CreditEnableRunnable(this)) }) { transaction ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(transaction.url)))
        }
    }

    override fun handleBack(): Boolean {
        (targetController as? Listener)?.onCreditUpdate()
        return super.handleBack()
    }

    companion object {
        /**
         * [listener] must be a controller of the same router; it is kept as the target controller.
         */
        fun create(listener: Listener): CreditController =
            CreditController().apply { targetController = listener as Controller }
    }
}
