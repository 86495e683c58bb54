package app.ui.bindings;

/**
 * Shared stateless instance. It logs the throwable's string form and does not rethrow it.
 */
public final class DialogResultErrorLogger<T> implements UDK.VMB_2<Throwable> {
    public static final DialogResultErrorLogger INSTANCE = new DialogResultErrorLogger<>();

    @Override
    public final void accept(Throwable it) {
        UGL.MRR_2.e("Unusual error occurred during subscription for dialog result... " + it);
    }
}
