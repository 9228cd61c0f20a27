package unnamed;

import android.graphics.PointF;

/** Maps a layout's coordinates to a position, moved by a fixed offset. */
public final class PositionMapper {
    public final float dx;
    public final float dy;

    public PositionMapper(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }

    public PointF map(LayoutCoords coords) {
        return new PointF(coords.x + dx, coords.y + dy);
    }
}
