package unnamed;

/** The lock a channel made by SharedHelpers.createChannel guards its state with (one per channel). */
public final class dg1 {
}
