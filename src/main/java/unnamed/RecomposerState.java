/*
 * Two shutdown phases of a recomposer, declared in order: shutting down, then shut down.
 */
package unnamed;

public enum RecomposerState {
    ShuttingDown,
    ShutDown
}
