/*
 * Derives intrinsic minimum and maximum widths and heights from a single measure pass. Each query
 * wraps every child in an IntrinsicChildAdapter tagged with min or max and with the measured axis,
 * wraps the scope together with its layout direction, calls measure with constraints built from
 * the given size, and reads back only the relevant dimension of the result. Implementers supply
 * only measure, and all four queries share that one path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {
   /**
    * The given width goes in as the first constraints argument with 0 as the second, and the
    * height of the measured result is the answer.
    */
   default int maxIntrinsicHeight(IntrinsicScope scope, List children, int width) {
      ArrayList adapters = new ArrayList(children.size());
      int index = 0;

      int count;
      for (count = children.size(); index < count; ++index) {
         // Each element must be an IntrinsicChild or the cast throws; an empty list still runs
         // measure, with no children.
         adapters.add(new IntrinsicChildAdapter((IntrinsicChild)children.get(index), MinMax.Max, WidthHeight.Height, 0));
      }

      IntrinsicScopeAdapter adapter = new IntrinsicScopeAdapter(scope, scope.getLayoutDirection());
      return this.measure(adapter, adapters, ConstraintsFactory.create(width, 0, 13)).getHeight();
   }

   default int maxIntrinsicWidth(IntrinsicScope scope, List children, int height) {
      ArrayList adapters = new ArrayList(children.size());
      int index = 0;

      int count;
      for (count = children.size(); index < count; ++index) {
         adapters.add(new IntrinsicChildAdapter((IntrinsicChild)children.get(index), MinMax.Max, WidthHeight.Width, 0));
      }

      IntrinsicScopeAdapter adapter = new IntrinsicScopeAdapter(scope, scope.getLayoutDirection());
      // Width queries pass the given height as the second argument, and their third argument
      // differs from the one the height queries use.
      return this.measure(adapter, adapters, ConstraintsFactory.create(0, height, 7)).getWidth();
   }

   /**
    * The only abstract method; the intrinsic queries hand it adapters rather than the caller's
    * children, so an implementation sees the min or max and axis tags.
    */
   LayoutResult measure(LayoutScope scope, List measurables, long constraints);

   default int minIntrinsicHeight(IntrinsicScope scope, List children, int width) {
      ArrayList adapters = new ArrayList(children.size());
      int index = 0;

      int count;
      for (count = children.size(); index < count; ++index) {
         adapters.add(new IntrinsicChildAdapter((IntrinsicChild)children.get(index), MinMax.Min, WidthHeight.Height, 0));
      }

      IntrinsicScopeAdapter adapter = new IntrinsicScopeAdapter(scope, scope.getLayoutDirection());
      return this.measure(adapter, adapters, ConstraintsFactory.create(width, 0, 13)).getHeight();
   }

   default int minIntrinsicWidth(IntrinsicScope scope, List children, int height) {
      ArrayList adapters = new ArrayList(children.size());
      int index = 0;

      int count;
      for (count = children.size(); index < count; ++index) {
         adapters.add(new IntrinsicChildAdapter((IntrinsicChild)children.get(index), MinMax.Min, WidthHeight.Width, 0));
      }

      IntrinsicScopeAdapter adapter = new IntrinsicScopeAdapter(scope, scope.getLayoutDirection());
      return this.measure(adapter, adapters, ConstraintsFactory.create(0, height, 7)).getWidth();
   }
}
