package app.ui.bindings;

/**
 * When run, shows the message of the result's user block on the owner's view.
 */
public final class UserBlockErrorTask implements Runnable {
    public final UserBlockOwner owner;
    public final domain.UserBlockResult result;

    public UserBlockErrorTask(UserBlockOwner userBlockOwner, domain.UserBlockResult userBlockResult) {
        this.owner = userBlockOwner;
        this.result = userBlockResult;
    }

    @Override
    public final void run() {
        this.owner.view.showUserBlockError(this.result.getUserBlock().getMessage());
    }
}
