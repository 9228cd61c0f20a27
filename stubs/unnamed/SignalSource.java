package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Map;

/** Stand-in for an ads SDK signal source (the ads SDK is not rebuilt): adds its signals for an ad request to the map. */
public interface SignalSource {
    void collect(Map signals);

    void collectWithView(Map signals, Context context, View view);
}
