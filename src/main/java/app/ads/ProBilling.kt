package app.ads

/**
 * The Pro billing component of the app; BillingManager is its one implementation.
 */
interface ProBilling
