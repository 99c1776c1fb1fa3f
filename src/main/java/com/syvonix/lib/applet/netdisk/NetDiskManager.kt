/*
 * Uploads a local file to a remote disk service through the REST service's uploadFile call, either
 * as one request or as a chain of slices. uploadFile creates a random origin id, derives the slice
 * count from the configured slice size and picks the one-piece or sliced path. Sliced uploads run
 * strictly in order: each accepted slice starts the next from inside its response callback, and
 * only the last slice's response reaches onSuccess. Both paths turn HTTP errors into a message by
 * preferring the server's error field over the raw error body.
 */
package com.syvonix.lib.applet.netdisk

import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.client.FinStoreConfig
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.syvonix.lib.applet.network.locator.RestServiceProvider
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.getResponseError
import java.io.File
import java.io.FileInputStream
import java.math.BigDecimal
import java.util.UUID
import kotlin.jvm.JvmStatic
import kotlin.math.min

class NetDiskManager private constructor() {

    companion object {
        @JvmStatic
        val instance: NetDiskManager by lazy {
            NetDiskManager()
        }

        /**
         * 1,048,576 bytes, one mebibyte.
         */
        const val UPLOAD_SLICE_SIZE_DEFAULT: Int = 1 * 1024 * 1024
    }

    // Rounds up, so a trailing partial slice is counted as a whole one.
    private fun calculationSliceCount(fileSize: Long, preSliceSize: Int): Int {
        // For example, a 2.5 MiB file with 1 MiB slices gives 3, and an empty file gives 0. A
        // slice size of zero makes the division throw ArithmeticException.
        val sliceCount = BigDecimal(fileSize)
            .divide(BigDecimal(preSliceSize), 0, BigDecimal.ROUND_UP)
            .toInt()
        return sliceCount
    }

    private fun uploadFileUsingOnePiece(
        finStoreConfig: FinStoreConfig,
        originId: String,
        file: File,
        onSuccess: (NetDiskUploadResponse) -> Unit,
        onError: (error: String) -> Unit
    ) {
        // The store config travels as a JSON string inside the multipart request rather than as
        // separate fields.
        val finAppStoreConfig = gSon.toJson(finStoreConfig)
        val requestFile: RequestBody = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestFile)

        // The two 1s are the total slice count and the chunk number, in the same order the sliced
        // path passes them.
        RestServiceProvider.getRestService().uploadFile(
            finAppStoreConfig,
            1, 1,
            originId, fileBody = filePart
        ).enqueue(object : Callback<ApiResponse<NetDiskUploadResponse>> {
            override fun onResponse(
                call: Call<ApiResponse<NetDiskUploadResponse>>,
                response: Response<ApiResponse<NetDiskUploadResponse>>
            ) {
                if (response.isSuccessful) {
                    val body = response.body() as ApiResponse<NetDiskUploadResponse>
                    // Success needs both an ok status and a non-null payload; anything else
                    // reports the server's errMsg.
                    if (body.isOk() && body.data != null) {
                        onSuccess(body.data!!)
                    } else {
                        onError(body.errMsg)
                    }
                } else {
                    FinAppTrace.d("RestUtil", "response is not successful:$response")
                    val errorBody: String? = response.errorBody()?.string()
                    var errorMsg = errorBody

                    // The parsed error field wins unless it is blank. An error body that cannot be
                    // parsed is passed on as is.
                    val restError = getResponseError(errorBody)
                    if (restError != null && restError.error != null) {
                        errorMsg = if (restError.error!!.isBlank()) errorBody else restError.error
                    }
                    val error = Throwable(errorMsg)

                    // When the error body is null the Throwable has no message, so the fixed
                    // fallback text is reported.
                    onError(error.localizedMessage ?: "Unexpected exception")
                }
            }

            // Transport-level failures such as no connection or a timeout arrive here instead of
            // in onResponse.
            override fun onFailure(call: Call<ApiResponse<NetDiskUploadResponse>>, tr: Throwable) {
                FinAppTrace.d("RestUtil", "request onFailure:" + tr.localizedMessage)
                onError(tr.localizedMessage ?: "Unexpected exception")
            }
        })
    }

    private fun uploadFileUsingSlice(
        finStoreConfig: FinStoreConfig,
        sliceCount: Int,
        preSliceSize: Int,
        sliceChunkNumber: Int,
        originId: String,
        file: File,
        onSuccess: (NetDiskUploadResponse) -> Unit,
        onError: (error: String) -> Unit
    ) {
        val fileLength: Long = file.length()
        // Chunk numbers are 1-based, so chunk 3 with 1 MiB slices skips 2,097,152 bytes.
        val skipBytes: Long = (sliceChunkNumber - 1) * preSliceSize.toLong()
        val inputStream = FileInputStream(file)
        // The buffer holds the bytes left in the file, capped at one slice, so the last slice of a
        // 2.5 MiB file is 524,288 bytes. toIntSafety keeps a remainder over Int range from
        // wrapping before min is applied.
        val buffer =
            ByteArray(min((fileLength - skipBytes).toIntSafety(), preSliceSize))
        // The file is opened again for every slice, and use closes it before the request is built.
        inputStream.use {
            it.skip(skipBytes)
            it.read(buffer)
        }
        val finAppStoreConfig = gSon.toJson(finStoreConfig)
        val requestFile: RequestBody =
            RequestBody.create("application/octet-stream".toMediaTypeOrNull(), buffer)
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestFile)

        // The shared originId, the total count and the chunk number let the server put the slices
        // together.
        RestServiceProvider.getRestService().uploadFile(
            finAppStoreConfig,
            sliceCount, sliceChunkNumber,
            originId, fileBody = filePart
        ).enqueue(object : Callback<ApiResponse<NetDiskUploadResponse>> {
            override fun onResponse(
                call: Call<ApiResponse<NetDiskUploadResponse>>,
                response: Response<ApiResponse<NetDiskUploadResponse>>
            ) {
                if (response.isSuccessful) {
                    val body = response.body() as ApiResponse<NetDiskUploadResponse>
                    if (body.isOk() && body.data != null) {
                        // Upload the next slice once this one was accepted; report the last response.
                        if (sliceChunkNumber < sliceCount) {
                            // Each recursive call reads and sends one more slice. A failed slice
                            // ends the chain through onError, and the remaining slices are never
                            // sent.
                            uploadFileUsingSlice(
                                finStoreConfig,
                                sliceCount,
                                preSliceSize,
                                sliceChunkNumber + 1,
                                originId,
                                file,
                                onSuccess,
                                onError
                            )
                        } else {
                            onSuccess(body.data!!)
                        }
                    } else {
                        onError(body.errMsg)
                    }
                } else {
                    FinAppTrace.d("RestUtil", "response is not successful:$response")
                    val errorBody: String? = response.errorBody()?.string()
                    var errorMsg = errorBody

                    val restError = getResponseError(errorBody)
                    if (restError != null && restError.error != null) {
                        errorMsg = if (restError.error!!.isBlank()) errorBody else restError.error
                    }
                    val error = Throwable(errorMsg)

                    onError(error.localizedMessage ?: "Unexpected exception")
                }
            }

            override fun onFailure(call: Call<ApiResponse<NetDiskUploadResponse>>, tr: Throwable) {
                FinAppTrace.d("RestUtil", "request onFailure:" + tr.localizedMessage)
                onError(tr.localizedMessage ?: "Unexpected exception")
            }
        })
    }

    fun uploadFile(
        finStoreConfig: FinStoreConfig,
        file: File,
        onSuccess: (NetDiskUploadResponse) -> Unit,
        onError: (error: String) -> Unit
    ) {
        // One id per uploadFile call, shared by every slice of that upload.
        val originId = UUID.randomUUID().toString()
        val fileLength = file.length()
        val preSliceSize = finStoreConfig.netDiskUploadSliceSize
        val sliceCount = calculationSliceCount(fileLength, preSliceSize)

        // The count is 1 only for sizes from 1 byte up to the slice size. An empty file gives 0
        // and takes the sliced path with one empty chunk.
        if (sliceCount == 1) {
            uploadFileUsingOnePiece(finStoreConfig, originId, file, onSuccess, onError)
        } else {
            val sliceChunkNumber = 1
            uploadFileUsingSlice(
                finStoreConfig,
                sliceCount,
                preSliceSize,
                sliceChunkNumber,
                originId,
                file,
                onSuccess,
                onError
            )
        }
    }

    /**
     * Clamps to Int.MAX_VALUE instead of letting toInt wrap to a negative value.
     */
    private fun Long.toIntSafety(): Int {
        return if (this <= Int.MAX_VALUE) {
            this.toInt()
        } else {
            Int.MAX_VALUE
        }
    }
}
