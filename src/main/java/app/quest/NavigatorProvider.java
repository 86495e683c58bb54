/*
 * Resolves the Navigator from Koin on each invocation, using the stored scope when one was given
 * and the root scope otherwise, and passing the stored qualifier and parameters function to that
 * lookup.
 */
package app.quest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.Navigator;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

	/**
	 * Lazily fetches the Navigator from Koin with the given qualifier and parameters.
	 */
	public final class NavigatorProvider extends Lambda implements Function0 {
	public final Koin koin;
	public final Qualifier qualifier;
	public final Scope scope;
	public final Function0 parameters;

    public NavigatorProvider(Koin koin, Qualifier qualifier , Scope scope, Function0 parameters) {
        // Arity 0, matching Function0: the lambda takes no arguments.
        super(0);
        this.koin = koin;
		this.qualifier = qualifier;
        this.scope = scope;
		this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
		Scope resolvedScope;
		Scope givenScope = this.scope;
		// A null scope falls back to Koin's default scope.
		if (givenScope != null) {
			resolvedScope = givenScope;
		} else {
			resolvedScope = koin.getRootScope();
		}
        // Reflection turns Navigator.class into the KClass key that Koin looks definitions up by.
        return resolvedScope.get(Reflection.getOrCreateKotlinClass(Navigator.class), this.qualifier,
                parameters);
    }
}
