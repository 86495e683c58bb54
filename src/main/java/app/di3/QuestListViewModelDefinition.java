/*
 * Koin definition body that builds a QuestListViewModel around the AdventureRepository resolved
 * from the requesting scope. It depends on that single lookup, so a null result throws
 * IllegalStateException instead of constructing the view model.
 */
package app.di3;

import app.data.repository.AdventureRepository;
import app.quest.QuestListViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class QuestListViewModelDefinition extends Lambda<QuestListViewModel> implements Function2<Scope, DefinitionParameters, QuestListViewModel> {
    /**
     * Shared instance; having no fields, the one object can serve every resolution.
     */
    public final static QuestListViewModelDefinition INSTANCE = new QuestListViewModelDefinition();

    public QuestListViewModelDefinition() {
        super(2);
    }

    @Override
    public final QuestListViewModel invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        // Both nulls leave out a qualifier and parameters, so the plain AdventureRepository
        // binding is requested.
        Object adventureRepository = koinScope.get(Reflection.getOrCreateKotlinClass(AdventureRepository.class), null, null);
        if (adventureRepository == null) {
            throw new IllegalStateException(koinScope + " is not registered - Koin is null");
        }
        return new QuestListViewModel((AdventureRepository) adventureRepository);
    }
}
