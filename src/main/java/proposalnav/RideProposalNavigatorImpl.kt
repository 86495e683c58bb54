package proposalnav

class RideProposalNavigatorImpl : RideProposalNavigator
