package com.syvonix.lib.applet.rest.model

/**
 * The domains an applet may reach at run time, as its store sets them: web pages (business),
 * requests, sockets, uploads and downloads, plus a white list and a black list.
 */
data class AppRuntimeDomain(
    var business: Business? = null,
    var service: Service? = null,
    var whitelist: DomainList? = null,
    var blacklist: DomainList? = null
) {
    data class Business(var domains: List<String>? = null)

    data class Service(
        var request: List<String>? = null,
        var socket: List<String>? = null,
        var upload: List<String>? = null,
        var download: List<String>? = null
    )

    data class DomainList(var domains: List<String>? = null)
}
