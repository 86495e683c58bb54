package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navigation.Navigator;

/**
 * Reads the Navigator through the component's getter at each resolution instead of through a
 * field. No Navigator is built here.
 */
public final class NavigatorProvider extends Lambda<Navigator> implements Function2<KFB.NZV_2, KPN.NZV_2, Navigator> {
    public final AppModule component;

    public NavigatorProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }

    @Override
    public final Navigator invoke(KFB.NZV_2 koinScope, KPN.NZV_2 parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return this.component.component.getNavigator$tap30_driver_2_14_3_102014003_productionFinalRelease();
    }
}
