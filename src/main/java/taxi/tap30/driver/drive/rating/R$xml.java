/*
 * Holds one compile-time int constant, provider_paths, and nothing else.
 */
package taxi.tap30.driver.drive.rating;

public final class R$xml {
    /**
     * Callers compiled against this constant embed its value directly.
     */
    public final static int provider_paths = 2131951616;
}
