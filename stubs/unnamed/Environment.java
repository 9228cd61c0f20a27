// Stand-in for the environment a Compose library reads from a composition local.
package unnamed;

public interface Environment {}
