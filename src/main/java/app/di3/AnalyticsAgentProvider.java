/*
 * Supplies the AnalyticsAgent for the Single binding that AppModule declares, by reading it from
 * the AppModule's AppDependencies each time invoke runs.
 */
package app.di3;

import analytics.AnalyticsAgent;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AnalyticsAgentProvider extends Lambda<AnalyticsAgent> implements Function2<Scope, DefinitionParameters, AnalyticsAgent> {
    public final AppModule appModule;

    @Override
    public final AnalyticsAgent invoke(Scope koinScope, DefinitionParameters parametersHolder)
    {
        // Both checks throw on null; neither argument is used beyond that.
        Intrinsics.checkParameterIsNotNull(koinScope,"$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder,"it");
        return this.appModule.appDependencies.getAnalyticsAgent();
    }

    public AnalyticsAgentProvider(AppModule appModule) {
        super(2);
        this.appModule = appModule;
    }
}
