/*
 * The HTTP methods a request of this package can name.
 */
package com.syvonix.lib.applet.net

enum class FinHttpMethod {
    GET, HEAD, POST, PUT, DELETE
}
