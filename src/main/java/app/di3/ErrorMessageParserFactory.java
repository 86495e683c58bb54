/*
 * Koin definition body that resolves Context and then AnalyticsAgent from the requesting scope and
 * passes both to the ErrorMessageParser constructor, throwing IllegalStateException when either
 * lookup returns null.
 */
package app.di3;

import analytics.AnalyticsAgent;
import android.content.Context;
import app.error.ErrorMessageParser;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Produces a new ErrorMessageParser from the Context and the AnalyticsAgent taken from the scope.
 */
public final class ErrorMessageParserFactory extends Lambda<ErrorMessageParser> implements Function2<Scope, DefinitionParameters, ErrorMessageParser> {
    /**
     * Holds no fields, so one object can serve every call.
     */
    public final static ErrorMessageParserFactory INSTANCE = new ErrorMessageParserFactory();

    public ErrorMessageParserFactory() {
        super(2);
    }

    @Override
    public final ErrorMessageParser invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        // Context is looked up first; when it is missing the exception is thrown before
        // AnalyticsAgent is requested.
        Object context = koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        if (context == null) {
            throw new IllegalStateException(koinScope + " is not registered - Koin is null");
        }
        Object analyticsAgent = koinScope.get(Reflection.getOrCreateKotlinClass(AnalyticsAgent.class), null, null);
        if (analyticsAgent != null) {
            return new ErrorMessageParser((Context) context, (AnalyticsAgent) analyticsAgent);
        }
        // Reached only when the AnalyticsAgent lookup returned null; the message names the scope,
        // the same as for the Context failure.
        throw new IllegalStateException(koinScope + " is not registered - Koin is null");
    }
}
