/*
 * The successful fetch outcome, carrying the fetched configuration snapshot.
 */
package unnamed

class SuccessResult(@JvmField val config: ConfigSnapshot) : FetchResult
