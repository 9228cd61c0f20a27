/*
 * Base for a layout that packs its size with width in the high 32 bits and height in the low 32
 * bits. Min and max bounds are derived from scale. When either size or scale changes, updateLayout
 * clamps each dimension into fitX and fitY and recomputes a centring offset. Subclasses supply
 * constraint handling and rendering.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ViewportLayout {
   public int fitX;
   public int fitY;
   public long size = 0L;
   public long scale = LayoutDefaults.DEFAULT;
   public long offset = 0L;

   public Object getTag() {
      return null;
   }

   public abstract int applyConstraints(LayoutConstraint constraints);

   public int getHeight() {
      // The height comes from the low 32 bits and the width from the high 32 bits.
      return (int)(this.size & 4294967295L);
   }

   public int getWidth() {
      return (int)(this.size >> 32);
   }

   public final void updateLayout() {
      long width = this.size >> 32;
      long scale = this.scale;
      this.fitX = MathUtils.clamp((int)width, SizeMath.minWidth(scale), SizeMath.maxWidth(scale));
      long height = this.size;
      scale = this.scale;
      this.fitY = MathUtils.clamp((int)(height & 4294967295L), SizeMath.minHeight(scale), SizeMath.maxHeight(scale));
      // half the difference between the clamped and the measured size, packed as x in the high and y in the low bits
      long i = (long)((this.fitX - (int)(this.size >> 32)) / 2);
      long j = (long)((this.fitY - (int)(this.size & 4294967295L)) / 2);
      // For example, a width of 100 clamped to 120 gives an x offset of 10, and a height of 50
      // clamped to 40 gives -5, masked into the low 32 bits.
      this.offset = i << 32 | j & 4294967295L;
   }

   public abstract void render(long offset, float alpha, Function1 layerBlock);

   public final void setSize(long value) {
      // Layout is recomputed only on a real change, so setting an equal value leaves fitX, fitY
      // and offset untouched.
      if (!Packing.equal(this.size, value)) {
         this.size = value;
         this.updateLayout();
      }
   }

   public final void setScale(long scale) {
      if (!SizeMath.equal(this.scale, scale)) {
         this.scale = scale;
         this.updateLayout();
      }
   }

   public ViewportLayout() {}
}
