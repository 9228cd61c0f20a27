package ads_mobile_sdk

/** Stand-in for the GMA SDK's tracer: a(...) starts a root span with its details. */
class ux2 {
    companion object {
        @JvmStatic fun a(tracer: ux2, name: fw0, context: Any?, details: kh3): hh3 = hh3.a(name, context, false)
    }
}
