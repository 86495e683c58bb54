/*
 * Holds the integer identifier of one XML resource, provider_paths.
 */
package taxi.tap30.driver.rideproposal;

public final class R$xml {
  public static final int provider_paths=0x7f130000;
}
