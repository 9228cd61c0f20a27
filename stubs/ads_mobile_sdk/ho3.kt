package ads_mobile_sdk

import java.util.concurrent.atomic.AtomicBoolean

/** Stand-in for the GMA SDK's prefetch switch: [d] stays false once a prefetch call has failed. */
object ho3 {
    @JvmField val d = AtomicBoolean(true)
}
