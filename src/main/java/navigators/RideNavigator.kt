package navigators

/** Navigator for ride screens, bound in the application component; no screen calls it yet. */
interface RideNavigator
