package screen

/** Navigator bound in the application component; no screen calls it yet. */
interface ScreenNavigator
