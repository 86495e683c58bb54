/*
 * Holds the drive in progress in a ValueStream that starts at null and is fed either directly or
 * from the driver's status. Next to it sit an in-memory polling frequency and drive counter. All
 * other calls go to the drive API and map its responses into domain types. The counter, frequency
 * and stream live only in this object, so they start over when it is rebuilt.
 */
package data

import app.data.repository.DriveRepository
import io.reactivex.Single
import mapper.toDrive
import mapper.toDriveHistory
import mapper.toDriveHistoryDetailed
import stream.ValueStream
import taxi.tap30.api.DriveApi
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriveGuideItem
import taxi.tap30.driver.core.entity.DriveHistory
import taxi.tap30.driver.core.entity.DriveHistoryDetailed
import taxi.tap30.driver.core.entity.DriverStatus

/**
 * Drives through the server, plus the drive in progress as the app last saw it, the polling
 * frequency and the count of drives, kept for this run.
 */
class DriveRepositoryImpl(private val driveApi: DriveApi) : DriveRepository {

    private val activeDrive = ValueStream<Drive?>(null)

    /** Until the server names a frequency (initial data). */
    private var drivePollingFrequencyMillis = 5000L

    private var driveCount = 0

    override fun getActiveDriveUpdates(): ValueStream<Drive?> = activeDrive

    override fun updateActiveDrive(activeDrive: Drive?) {
        this.activeDrive.update(activeDrive)
    }

    override fun clearActiveDrive() {
        activeDrive.update(null)
    }

    override fun getDrivePollingFrequencyMillis(): Long = drivePollingFrequencyMillis

    override fun setDrivePollingFrequencyMillis(pollingFrequencyMillis: Long) {
        drivePollingFrequencyMillis = pollingFrequencyMillis
    }

    override fun clearDriveCount() {
        driveCount = 0
    }

    override fun incrementDriveCount() {
        driveCount++
    }

    /**
     * fromCallable reads the counter when the Single is subscribed, not when this method is
     * called. For example, starting from 0, build the Single, call incrementDriveCount twice, then
     * subscribe: it yields 2.
     */
    override fun getDriveCount(): Single<Int> = Single.fromCallable { driveCount }

    /** A Driving status brings its drive; any other status means no drive in progress. */
    override fun updateWithStatus(driverStatus: DriverStatus) {
        if (driverStatus is DriverStatus.Online.Driving) updateActiveDrive(driverStatus.drive) else clearActiveDrive()
    }

    /**
     * A response without data gives null, meaning no drive is in progress.
     */
    override suspend fun getActiveDrive(): Drive? = driveApi.getActiveDrive().data?.toDrive()

    override suspend fun getDrive(driveId: String): Drive = driveApi.getDrive(driveId).data.toDrive()

    /**
     * Returns the API's data list as it is, without mapping.
     */
    override suspend fun getCancellationReasons(driveId: String): List<CancellationReason> =
        driveApi.getCancellationReasons(driveId).data

    override suspend fun cancelDrive(driveId: String, cancellationReason: CancellationReason) =
        driveApi.cancelDrive(driveId, cancellationReason)

    override suspend fun getDriveGuide(driveId: String): List<DriveGuideItem> = driveApi.getDriveGuide(driveId).data

    /**
     * limit and offset go to the API unchanged, and each returned item is mapped to a DriveHistory
     * in the order received.
     */
    override fun getDriveHistory(limit: Int, offset: Int): Single<List<DriveHistory>> =
        driveApi.getDriveHistory(limit, offset).map { response -> response.data.map { it.toDriveHistory() } }

    override fun getDriveHistoryDetail(driveId: String): Single<DriveHistoryDetailed> =
        driveApi.getDriveHistoryDetail(driveId).map { it.data.toDriveHistoryDetailed() }
}
