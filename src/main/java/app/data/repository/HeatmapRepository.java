/*
 * Fetches a heatmap for a location as a Single, either current or cached.
 */
package app.data.repository;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.Heatmap;
import taxi.tap30.driver.core.entity.Location;

public interface HeatmapRepository {

    Single<Heatmap> getCurrentHeatmap(Location location);

    Single<Heatmap> getCachedHeatmap(Location location);

}
