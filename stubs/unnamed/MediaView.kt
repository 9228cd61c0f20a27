package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

/** Stand-in for the GMA Next-Gen SDK's native media view: it shows the ad's media image. */
class MediaView(context: Context) : ImageView(context) {
    fun setImageScaleType(type: ScaleType) {
        scaleType = type
    }

    fun setMediaContent(content: Drawable?) {
        setImageDrawable(content)
    }
}
