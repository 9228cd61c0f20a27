package ads_mobile_sdk

/** Stand-in for the GMA SDK's span details (its four parts; the stand-in tracer reads none). */
class kh3(a: eq2, b: ih1, c: dt2, d: s8)
