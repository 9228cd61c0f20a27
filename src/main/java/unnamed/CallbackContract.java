package unnamed;

/** A composable lambda's callback. */
public interface CallbackContract {
}
