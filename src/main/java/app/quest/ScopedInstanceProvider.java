package app.quest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.Navigator;

	/**
	 * Lazily fetches the Navigator from Koin with the given qualifier and parameters.
	 */
	public final class ScopedInstanceProvider extends Lambda implements Function0 {
	public final MZW.MRR_2 koin;
	public final ACL.NZV_2 qualifier;
	public final KFB.NZV_2 scope;
	public final Function0 parameters;

    public ScopedInstanceProvider(MZW.MRR_2 koin, ACL.NZV_2 qualifier , KFB.NZV_2 scope, Function0 parameters) {
        super(0);
        this.koin = koin;
		this.qualifier = qualifier;
        this.scope = scope;
		this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
		KFB.NZV_2 resolvedScope;
		KFB.NZV_2 givenScope = this.scope;
		// A null scope falls back to Koin's default scope.
		if (givenScope != null) {
			resolvedScope = givenScope;
		} else {
			resolvedScope = koin.getDefaultScope();
		}
        return koin.get(Reflection.getOrCreateKotlinClass(Navigator.class), this.qualifier,
                resolvedScope == null ? koin.getDefaultScope() : resolvedScope, parameters);
    }
}
