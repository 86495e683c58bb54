/*
 * Gives access to the driver's adventures: paged lists of active and archived ones, and an active
 * count read either by a suspend call through a Continuation or from a plain int property with a
 * setter.
 */
package app.data.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.Adventure;

public interface AdventureRepository {

    /**
     * Active and archived lists page by page index (from 0) and limit.
     */
    Object getActiveAdventures(int page, int limit, Continuation<? super List<Adventure>> continuation);

    Object getActiveAdventuresCount(Continuation<? super Integer> continuation);

    Object getArchivedAdventures(int page, int limit, Continuation<? super List<Adventure>> continuation);

    int getActiveAdventureCount();

    void setActiveAdventureCount(int value);

}
