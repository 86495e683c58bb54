package app.ui.bindings;

/**
 * Holder of the mock-location settings whose sending interval the mock-location explanation names.
 */
public class MockLocationMessageHost {
    public final MockLocationConfig config;

    public MockLocationMessageHost(MockLocationConfig config) {
        this.config = config;
    }

    /** How mock fixes are sent. */
    public static final class MockLocationConfig {
        public final Sender sender;

        public MockLocationConfig(Sender sender) {
            this.sender = sender;
        }
    }

    /** Every [intervalSeconds] seconds a fix goes to the server. */
    public static final class Sender {
        public final long intervalSeconds;

        public Sender(long intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }
    }
}
