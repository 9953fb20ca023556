package app.core

/** Hands the exceptions the app catches to the crash kit (d.c.a.e.b0). */
object CrashReporter {
    fun logException(throwable: Throwable) = d.c.a.e.b0.logException(throwable)
}
