package unnamed

import android.content.Context
import com.mitefen.aifaceagingandchanger.MiteFenApplication

/**
 * The app's object graph: the one set of long-lived classes that the application creates at start
 * and that the activity, the view models and the background worker read.
 */
class AppGraph(val context: Context) {
    val galleryExporter = GalleryExporter(context)
    val logger = CrashlyticsLogger()
    val eventLogger = EventLogger()
    val errorLog = ErrorLog(logger)
}

fun Context.appGraph(): AppGraph = (applicationContext as MiteFenApplication).graph
