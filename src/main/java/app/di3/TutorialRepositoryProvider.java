package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.data.repository.TutorialRepository;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TutorialRepositoryProvider extends Lambda<TutorialRepository> implements Function2<Scope, DefinitionParameters, TutorialRepository> {
    public final AppModule component;

    @Override
    public final TutorialRepository invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        // TutorialRepository is served from the component's tutorialRepository field, and the same
        // object is returned on every call, never a new one.
        return this.component.appDependencies.getTutorialRepository();
    }

    public TutorialRepositoryProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }
}
