/*
 * Keeps a stack of camera wrappers and exposes them through one dynamic proxy, so callers hold the
 * same object while each call reaches the camera on top. obtainCamera pushes a new camera when the
 * id differs from the top one and stops frame listening on the old camera. Closing through the
 * proxy pops the top camera, drops its callbacks and resumes the camera beneath. State callbacks
 * are kept per id in lists that are created on demand.
 */
package com.syvonix.lib.applet.media

import android.content.Context
import androidx.collection.SparseArrayCompat
import com.syvonix.lib.applet.client.FinAppTrace
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.LinkedList

object CameraManager {
    private val TAG = CameraManager::class.java.simpleName
    private val cameraStack = CameraStack()
    private val callbackMap = SparseArrayCompat<LinkedList<StateCallback>>()

    /**
     * Every call on this proxy goes through CameraProxyHandler; any call other than close throws
     * IllegalStateException until a camera has been obtained.
     */
    val proxyCamera = Proxy.newProxyInstance(CameraWrapper::class.java.classLoader, arrayOf(CameraWrapper::class.java), CameraProxyHandler) as CameraWrapper

    fun obtainCamera(id: Int, context: Context): CameraWrapper {
        // Example: obtaining id 0 and then id 1 leaves 1 on top with 0 beneath; obtaining 1 again
        // pushes nothing.
        if (cameraStack.isEmpty()) {
            cameraStack.push(CameraWrapperImpl(id, context))
        } else {
            val oldCamera = cameraStack.peek()!!
            if (oldCamera.getCameraId() != id) {
                oldCamera.stopListenFrame()
                cameraStack.push(CameraWrapperImpl(id, context))
                notifyCallbacks(oldCamera.getCameraId()) { it.onOpened(oldCamera.getCameraId()) }
            }
        }
        return proxyCamera
    }

    fun isWorkingCamera() = !cameraStack.isEmpty()

    fun theCamera(): CameraWrapper = proxyCamera

    fun <T> withCamera(block: CameraWrapper.() -> T): T {
        return block.invoke(proxyCamera)
    }

    fun closeCamera(id: Int): Boolean {
        val topCamera = cameraStack.peek()
        // Only the top camera is closed here, and only when its id matches and it reports
        // recording; otherwise nothing changes and the method returns false.
        return if (topCamera != null && topCamera.getCameraId() == id && topCamera.isRecording()) {
            topCamera.close()
            if (!cameraStack.isEmpty()) {
                cameraStack.pop()
            }
            notifyCallbacks(id) { it.onClosed(id) }
            // 清除与id对应的listener
            obtainCallbacks(id).clear()
            true
        } else {
            false
        }
    }

    /**
     * 添加对camera状态变化的监听
     */
    fun registerStateCallback(id: Int, callback: StateCallback) {
        val callbacks = obtainCallbacks(id)
        // A callback that is already registered is not added again, so it is notified once per
        // event.
        if (callbacks.contains(callback)) {
            return
        }
        callbacks.add(callback)
    }

    private fun notifyCallbacks(id: Int, block: (StateCallback) -> Unit) {
        val callbacks = obtainCallbacks(id)
        // The loop runs over a copy, so changes to the list during notification do not affect it.
        for (callback in ArrayList(callbacks)) {
           block.invoke(callback)
        }
    }

    private fun obtainCallbacks(id: Int): LinkedList<StateCallback> {
        var callbacksList: LinkedList<StateCallback>? = callbackMap.get(id)
        if (callbacksList == null) {
            callbacksList = LinkedList()
            callbackMap.put(id, callbacksList)
        }
        return callbacksList
    }

    private object CameraProxyHandler : InvocationHandler {
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
            FinAppTrace.d(TAG, "onProxy method(${method.name})")
            // close is matched by name alone, so any proxied method called close takes this
            // branch, whatever its arguments.
            return if (method.name == "close") {
                val closingCamera = cameraStack.pop()
                if (closingCamera != null) {
                    closingCamera.close()
                    obtainCallbacks(closingCamera.getCameraId()).clear()
                    // 释放
                    callbackMap.remove(closingCamera.getCameraId())
                }
                // After the pop, the camera underneath becomes current again, is resumed, and its
                // listeners receive onReleased; if the stack is empty, the call returns null.
                val callingCamera = cameraStack.peek()
                if (callingCamera != null) {
                    callingCamera.resumeCamera()
                    notifyCallbacks(callingCamera.getCameraId()) { it.onReleased(callingCamera.getCameraId()) }
                } else {
                    null
                }
            } else {
                val cmd = cameraStack.peek() ?: throw IllegalStateException("You must obtain a camera before use it.")
                // Arguments are spread when present; a null or empty array calls the method with
                // no arguments.
                if (args != null && args.isNotEmpty()) method.invoke(cmd, *args) else method.invoke(cmd)
            }
        }
    }

    interface StateCallback {

        fun onOpened(id: Int)

        fun onClosed(id: Int)

        fun onReleased(id: Int)
    }

    private class CameraStack {

        private val cameras = LinkedList<CameraWrapper>()

        fun push(camera: CameraWrapper) {
            // Index 0 is the top of the stack, so push, peek and pop all work on the head of the
            // list.
            cameras.add(0, camera)
        }

        fun peek(): CameraWrapper? {
            return if (cameras.isEmpty()) {
                null
            } else cameras.first
        }

        fun pop(): CameraWrapper? {
            return if (cameras.isEmpty()) {
                null
            } else cameras.removeAt(0)
        }

        fun isEmpty(): Boolean = cameras.isEmpty()
    }
}
