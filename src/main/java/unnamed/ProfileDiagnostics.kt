package unnamed

/** Told about a profile installation: its diagnostics and its result code. */
interface ProfileDiagnostics {
    fun onDiagnostic()

    fun onResult(code: Int, data: Any?)
}
