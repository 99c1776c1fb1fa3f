/*
 * Registers itself as the process default uncaught-exception handler the first time the object is
 * touched, and keeps the handler that was the default before. The empty init() exists only to
 * force that first touch. On a crash it records a sandbox crash event with the full stack trace,
 * but only when a stack frame's class name contains the applet package. It then passes the crash
 * on to the earlier handler, or logs the trace as an error if there was none.
 */
package com.syvonix.lib.applet.crash

import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.modules.common.eventRecorder
import java.io.PrintWriter
import java.io.StringWriter

object CrashHandler : Thread.UncaughtExceptionHandler {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    init {
        // The old default must be read before it is replaced, or uncaughtException would end up
        // handing the crash back to this object.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
        FinAppTrace.d("ExceptionHandler", "init")
    }

    private fun stackTraceToString(e: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        pw.close()
        val error = sw.toString()
        return error
    }

    private fun handleException(e: Throwable) {
        FinAppTrace.d("ExceptionHandler", "handleException")
        val stackTraceElements = e.stackTrace
        // A throwable with no frames is never recorded.
        if (stackTraceElements.isEmpty()) {
            FinAppTrace.d("ExceptionHandler", "handleException stackTraceElements is empty")
            return
        }

        // Only whether this is null matters below, so the loop serves as a test that some frame
        // belongs to the applet package.
        var firstAppletElement: StackTraceElement? = null
        stackTraceElements.forEach {
            if (it?.className?.contains("com.syvonix.lib.applet") == true) {
                firstAppletElement = it
                return@forEach
            }
        }
        if (firstAppletElement == null) {
            FinAppTrace.d("ExceptionHandler", "handleException firstAppletElement is null")
            return
        }

        val error = stackTraceToString(e)
        FinAppTrace.d("ExceptionHandler", "handleException $error")

        // Only the stack trace text and the current time carry data; the other fields are passed
        // as blank strings, zero and false.
        eventRecorder.recordSandboxCrashEvent(
            "",
            "",
            0,
            false,
            "",
            "",
            "",
            error,
            System.currentTimeMillis()
        )
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        handleException(e)
        // The crash is recorded first and then chained on, so the earlier handler still runs after
        // the event is stored.
        defaultHandler?.uncaughtException(t, e) ?: FinAppTrace.e("ExceptionHandler", stackTraceToString(e))
    }

    /**
     * 触发对象初始化，从而注册全局异常处理器
     */
    fun init() {

    }

}
