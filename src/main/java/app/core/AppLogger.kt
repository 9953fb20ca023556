package app.core

/** Logs an exception the app has handled: it goes to the crash kit through CrashReporter. */
class AppLogger {
    companion object {
        fun log(throwable: Throwable) = CrashReporter.logException(throwable)
    }
}
