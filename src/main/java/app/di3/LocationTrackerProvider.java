/*
 * Koin definition that builds a new LocationTracker on each call around a LocationInfo resolved
 * from the calling scope, not from a module's appDependencies; it keeps no state, so one INSTANCE
 * is shared.
 */
package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import location.LocationInfo;
import tracking.LocationTracker;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LocationTrackerProvider extends Lambda<LocationTracker> implements Function2<Scope, DefinitionParameters, LocationTracker> {
    public static final LocationTrackerProvider INSTANCE = new LocationTrackerProvider();

    @Override
    public final LocationTracker invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        // Looks up LocationInfo by its Kotlin class with no qualifier and no parameters.
        Object locationInfo = koinScope.get(Reflection.getOrCreateKotlinClass(LocationInfo.class), null, null);
        if (locationInfo != null) {
            return new LocationTracker((LocationInfo) locationInfo);
        }
        // A null lookup ends in IllegalStateException whose message starts with the scope's string
        // form.
        throw new IllegalStateException(koinScope + " is not registered - Koin is null");
    }

    public LocationTrackerProvider() {
        super(2);
    }
}
