package unnamed;

/** A remembered value told when it enters the composition, leaves it, or is dropped unused. */
public interface RememberCallback {
    void onAttach();

    void onDetach();

    void onDiscard();
}
