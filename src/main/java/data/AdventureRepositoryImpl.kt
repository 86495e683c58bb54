/*
 * Reads quests page by page from the server and maps each returned item to an Adventure. It also
 * keeps, in memory only, a count of active quests that callers set and read.
 */
package data

import app.data.repository.AdventureRepository
import mapper.toAdventure
import taxi.tap30.api.AdventureApi
import taxi.tap30.driver.core.entity.Adventure

/**
 * Quests from the server. Lists page by page index (0, 1, 2 …) and page size, as the quest list
 * asks for them.
 */
class AdventureRepositoryImpl(private val adventureApi: AdventureApi) : AdventureRepository {

    private var activeCount = 0

    override suspend fun getActiveAdventures(page: Int, limit: Int): List<Adventure> =
        adventureApi.getActiveAdventures(page, limit).data.adventures.map { it.toAdventure() }

    override suspend fun getActiveAdventuresCount(): Int = adventureApi.getActiveAdventuresCount().data.count

    override suspend fun getArchivedAdventures(page: Int, limit: Int): List<Adventure> =
        adventureApi.getArchivedAdventures(page, limit).data.adventures.map { it.toAdventure() }

    /**
     * Returns only the last value given to setActiveAdventureCount, which is 0 until then; unlike
     * getActiveAdventuresCount, it does not ask the server.
     */
    override fun getActiveAdventureCount(): Int = activeCount

    override fun setActiveAdventureCount(value: Int) {
        activeCount = value
    }
}
