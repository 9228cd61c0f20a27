/*
 * A node that exposes the Navigator given to its constructor as its delegate and clones itself
 * through copy().
 */
package unnamed;

public final class DelegatingNode extends BaseNode implements NavigableNode {
   @Override
   public Navigator getDelegate() {
      return this.delegate;
   }

   @Override
   public Object clone() {
      return this.copy();
   }

   public DelegatingNode(Navigator delegate) {
      super(delegate);
   }
}
