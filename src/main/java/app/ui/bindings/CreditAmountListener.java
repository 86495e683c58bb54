/*
 * Fills the credit amount field when the credit-increase widget reports a click on an amount.
 */
package app.ui.bindings;

import taxi.tap30.driver.ui.controller.CreditController;
import taxi.tap30.driver.ui.widget.CreditIncreaseAmount;

public final class CreditAmountListener implements CreditIncreaseAmount.Listener {
    public final CreditController controller;

    public CreditAmountListener(CreditController creditController) {
        this.controller = creditController;
    }

    @Override
    public final void onCreditClicked(int amount) {
        // The amount goes in as its decimal text, so a click reporting 20000 sets the field to
        // "20000".
        this.controller.getCreditEditText().setText(String.valueOf(amount));
    }
}
