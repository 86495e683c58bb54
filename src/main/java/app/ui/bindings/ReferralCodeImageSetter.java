/*
 * Kotlin receiver lambda that configures an ImageConfig to show the referral code drawable; the
 * shared INSTANCE holds no state.
 */
package app.ui.bindings;

import images.ImageConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.R;

public final class ReferralCodeImageSetter extends Lambda implements Function1 {
    public static final ReferralCodeImageSetter INSTANCE = new ReferralCodeImageSetter();

    public ReferralCodeImageSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the argument for the typed overload, then returns Unit, because every Function1
        // call must yield a value.
        invoke((ImageConfig) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ImageConfig imageConfig) {
        Intrinsics.checkParameterIsNotNull(imageConfig, "$receiver");
        imageConfig.setResourceId(R.drawable.newbie_drivers_referral_code);
    }
}
