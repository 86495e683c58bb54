/*
 * Handles traversed distance: reading the distance and the config and submitting a competitor
 * distance are suspend calls, while updateConfig takes a config without suspending.
 */
package app.data.repository;

import model.TraversedDistanceResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.CompetitorTraversedDistance;
import taxi.tap30.driver.core.entity.TraversedDistanceConfig;

public interface TraversedDistanceRepository {

    Object getTraversedDistance(Continuation<? super TraversedDistanceResult> continuation);

    Object submitTraversedDistance(CompetitorTraversedDistance traversedDistance, Continuation<? super Unit> continuation);

    Object getConfig(Continuation<? super TraversedDistanceConfig> continuation);

    void updateConfig(TraversedDistanceConfig config);

}
