/*
 * A DomainCrtReq body: an organId and domains, both empty by default.
 */
package com.syvonix.lib.applet.rest.model

data class DomainCrtReq(var organId: String = "", var domains: List<String> = emptyList())
