/*
 * Declares the drive data contract: an observable active drive that can be set or cleared, a
 * stored polling interval in milliseconds, a drive counter, suspend calls that fetch, cancel or
 * describe a drive by id, and RxJava Single lookups for drive history.
 */
package app.data.repository

import io.reactivex.Single
import stream.ValueStream
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriveGuideItem
import taxi.tap30.driver.core.entity.DriveHistory
import taxi.tap30.driver.core.entity.DriveHistoryDetailed
import taxi.tap30.driver.core.entity.DriverStatus

interface DriveRepository {

    fun getActiveDriveUpdates(): ValueStream<Drive?>

    fun updateActiveDrive(activeDrive: Drive?)

    fun clearActiveDrive()

    fun getDrivePollingFrequencyMillis(): Long

    fun setDrivePollingFrequencyMillis(pollingFrequencyMillis: Long)

    fun clearDriveCount()

    fun incrementDriveCount()

    fun getDriveCount(): Single<Int>

    fun updateWithStatus(driverStatus: DriverStatus)

    suspend fun getActiveDrive(): Drive?

    suspend fun getDrive(driveId: String): Drive

    suspend fun getCancellationReasons(driveId: String): List<CancellationReason>

    suspend fun cancelDrive(driveId: String, cancellationReason: CancellationReason)

    suspend fun getDriveGuide(driveId: String): List<DriveGuideItem>

    /**
     * Because offset has no default and comes after limit, a caller who keeps the default limit of
     * 10 must pass offset by name.
     */
    fun getDriveHistory(limit: Int = 10, offset: Int): Single<List<DriveHistory>>

    fun getDriveHistoryDetail(driveId: String): Single<DriveHistoryDetailed>
}
