/*
 * A FetchResult singleton that carries no data.
 */
package unnamed

object EmptyFetchResult : FetchResult
