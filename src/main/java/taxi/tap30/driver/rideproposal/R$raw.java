/*
 * Holds integer identifiers for raw resources, one constant per name. Each name comes as a female
 * and a male variant, so a caller picks an id by pairing an event with a gender suffix.
 */
package taxi.tap30.driver.rideproposal;

public final class R$raw {
  /**
   * These are compile-time constants, so classes that use them copy the values in.
   */
  public static final int destination_1_female=0x7f0f0000;

  public static final int destination_1_male=0x7f0f0001;

  public static final int destination_2_female=0x7f0f0002;

  public static final int destination_2_male=0x7f0f0003;

  public static final int drive_cancelled_female=0x7f0f0004;

  public static final int drive_cancelled_male=0x7f0f0005;

  public static final int first_ride_cancelled_female=0x7f0f0006;

  public static final int first_ride_cancelled_male=0x7f0f0007;

  public static final int passenger_added_female=0x7f0f0008;

  public static final int passenger_added_male=0x7f0f0009;

  public static final int second_ride_cancelled_female=0x7f0f000b;

  public static final int second_ride_cancelled_male=0x7f0f000c;
}
