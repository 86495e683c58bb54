/*
 * Zero-argument function that passes a retry request to the quest list controller; invoke calls
 * retry and returns Unit.
 */
package app.quest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.feature.adventure.list.QuestListController;

public final class RetryCallback extends Lambda implements Function0 {
    public RetryCallback(QuestListController controller ) {
        super(0);
        this.controller = controller;
    }

	public final QuestListController controller;

    @Override
    public Object invoke() {
        retry();
        return Unit.INSTANCE;
    }
	
    /**
     * Callers can use retry directly instead of the generic invoke.
     */
    public final void retry() {
        this.controller.onRetryClicked();
    }
}
