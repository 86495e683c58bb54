package app.di3;

import common.SimpleComponent;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SimpleComponentProvider extends Lambda<SimpleComponent> implements Function2<KFB.NZV_2, KPN.NZV_2, SimpleComponent> {
    public static final SimpleComponentProvider INSTANCE = new SimpleComponentProvider();

    @Override
    public final SimpleComponent invoke(KFB.NZV_2 $receiver, KPN.NZV_2 it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Unlike the other providers, this one builds a fresh SimpleComponent on every resolution.
        // INSTANCE can be reused because the lambda holds no state.
        return new SimpleComponent();
    }

    public SimpleComponentProvider() {
        super(2);
    }
}
