package app.di3;

import kotlin.jvm.internal.Reflection;

import app.quest.QuestListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class QuestListViewModelModule extends Lambda implements Function1 {
    /**
     * One shared instance is created in the static initializer. The module holds no state, so a
     * single object serves every caller.
     */
    public static final QuestListViewModelModule INSTANCE;

    public final void invoke(Module module)
    {
        Intrinsics.checkParameterIsNotNull(module,"$receiver");
        QuestListViewModelDefinition questListViewModelDefinition=QuestListViewModelDefinition.INSTANCE;
        // The kind is Factory, so each lookup of QuestListViewModel gets a fresh object from
        // QuestListViewModelDefinition instead of a cached one.
        Kind kind=Kind.Factory;
        BeanDefinition definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(QuestListViewModel.class));
        definition.setDefinition(questListViewModelDefinition);
        definition.setKind(kind);
        module.declareDefinition(definition, new Options(false, false));
        // It is marked as a view model after declaration, the same order TraverseDistanceModule
        // uses for TraversedDistanceViewModel.
        ModuleExtKt.setIsViewModel(definition);
    }

    public QuestListViewModelModule() {
        super(1);
    }

    static {
        INSTANCE=new QuestListViewModelModule();
    }

    @Override
    public Object invoke(Object module)
    {
        // A non-Module argument fails here with ClassCastException.
        invoke((Module) module);
        return Unit.INSTANCE;
    }
}
