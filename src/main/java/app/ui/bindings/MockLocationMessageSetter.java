/*
 * Fills a text builder with a fixed HTML message into which the sender intervalSeconds value from
 * the host config is inserted. As a one-argument Kotlin function, its generic invoke casts to
 * builder.TextBuilder, delegates and returns Unit.
 */
package app.ui.bindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.core.entity.HtmlString;

public final class MockLocationMessageSetter extends Lambda implements Function1 {
    public final MockLocationMessageHost host;

    public MockLocationMessageSetter(MockLocationMessageHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a TextBuilder raises a ClassCastException here.
        invoke((builder.TextBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(builder.TextBuilder textBuilder) {
        Intrinsics.checkParameterIsNotNull(textBuilder, "$receiver");
        // The interval is read from host.config.sender on every invoke, so a changed setting
        // appears the next time the text is built. With an interval of 5, the digits 5 sit between
        // the two fixed parts of the text, whose second part holds two newline characters. The
        // whole string is wrapped in HtmlString before it reaches the builder.
        textBuilder.setText(new HtmlString("\u0644\u0648\u06a9\u06cc\u0634\u0646 \u063a\u06cc\u0631 \u0648\u0627\u0642\u0639\u06cc \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f \u0648 \u0647\u0631 " + this.host.config.sender.intervalSeconds + " \u062b\u0627\u0646\u06cc\u0647 \u0628\u0647 \u0633\u0631\u0648\u0631 \u0627\u0631\u0633\u0627\u0644 \u062e\u0648\u0627\u0647\u062f \u0634\u062f.\n\u0628\u0631\u0627\u06cc \u062a\u063a\u06cc\u06cc\u0631 \u0645\u0648\u0642\u0639\u06cc\u062a\u060c \u0639\u0644\u0627\u0648\u0647 \u0628\u0631 \u0646\u06af\u0647 \u062f\u0627\u0634\u062a\u0646 \u0627\u0646\u06af\u0634\u062a \u062f\u0631 \u0647\u0631 \u0645\u0646\u0637\u0642\u0647\u060c \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0645\u0627\u0631\u06a9\u0631 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\u0647 \u0631\u0627 \u0646\u06cc\u0632 \u0646\u06af\u0647 \u062f\u0627\u0634\u062a\u0647 \u0648 \u0622\u0646 \u0631\u0627 \u062c\u0627\u0628\u062c\u0627 \u0646\u0645\u0627\u0626\u06cc\u062f.\n\u0628\u0631\u0627\u06cc \u062a\u063a\u06cc\u06cc\u0631 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0627\u06cc\u0646 \u0642\u0627\u0628\u0644\u06cc\u062a \u0648 \u06cc\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u0622\u0646\u060c \u0645\u0646\u0648\u06cc \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0631\u0627 \u0627\u0632 \u0633\u0645\u062a \u0686\u067e \u0628\u0647 \u0628\u06cc\u0631\u0648\u0646 \u0628\u06a9\u0634\u06cc\u062f."));
    }
}
