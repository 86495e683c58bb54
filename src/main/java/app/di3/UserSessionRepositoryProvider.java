/*
 * Koin definition function that passes the UserSessionRepository held in an AppModule's
 * appDependencies to the container, so Koin and that module give out the same repository object.
 */
package app.di3;

import app.data.repository.UserSessionRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Returns the component's UserSessionRepository; nothing is constructed per call.
 */
public final class UserSessionRepositoryProvider extends Lambda<UserSessionRepository> implements Function2<Scope, DefinitionParameters, UserSessionRepository> {
    public final AppModule component;

    public UserSessionRepositoryProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }

    @Override
    public final UserSessionRepository invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        // The scope and the parameters are only null-checked. The result depends only on the
        // captured module and its current appDependencies value.
        return this.component.appDependencies.getUserSessionRepository();
    }
}
