package taxinavigation

/** Navigator bound in the application component; no screen calls it yet. */
class TaxiNavigator
