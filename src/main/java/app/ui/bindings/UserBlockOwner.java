package app.ui.bindings;

/**
 * Owner of a view that can tell the driver the account is blocked; view is null while detached.
 */
public abstract class UserBlockOwner<V extends UserBlockOwner.UserBlockView> {
    public V view;

    public interface UserBlockView {
        void showUserBlockError(String message);
    }
}
