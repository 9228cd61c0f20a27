/*
 * Callbacks for a transition being added, changed, detached, removed or reset; notifyChanged
 * forwards to onChanged.
 */
package unnamed;

public interface EventListener {
   default void notifyChanged(Transition transition) {
      this.onChanged(transition);
   }

   void onAdded(Transition transition);

   void onChanged(Transition transition);

   void onDetached(Transition transition);

   void onRemoved();

   void onReset();
}
