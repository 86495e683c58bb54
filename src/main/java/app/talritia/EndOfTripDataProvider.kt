/*
 * Reads the Drive from the activity's EndOfTripData intent extra; a missing extra fails the cast.
 */
package app.talritia

import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.feature.drive.rating.RateDriveActivity

class EndOfTripDataProvider(private val activity: RateDriveActivity) : () -> Drive {

  override fun invoke(): Drive = activity.intent.getSerializableExtra("EndOfTripData") as Drive

}
