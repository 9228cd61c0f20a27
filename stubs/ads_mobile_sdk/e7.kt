package ads_mobile_sdk

/** Stand-in for the GMA SDK's prewarm client: a(request) would send the request (the stand-in has nowhere to send it). */
class e7(context: lk2, kind: Int) {
    fun a(request: ah2) {}
}
