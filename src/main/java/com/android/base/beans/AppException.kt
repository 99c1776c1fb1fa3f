package com.android.base.beans

/**
 * A request failure mapped to an error code and a message that can be shown to the user.
 */
class AppException(val errCode: Int, val errorMsg: String, cause: Throwable? = null) :
    Exception(errorMsg, cause)
