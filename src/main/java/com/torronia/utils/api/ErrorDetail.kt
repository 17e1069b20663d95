/*
 * Plain holder of error fields, with loc and ctx left untyped.
 */
package com.torronia.utils.api

data class ErrorDetail(
    val details: String?,
    val msg: String?,
    val status: Boolean?,
    val loc: Any?,
    val ctx: Any?
)
