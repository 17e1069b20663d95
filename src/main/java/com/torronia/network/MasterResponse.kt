/*
 * Same wrapper shape as Details, but the metadata is typed, nullable paging info.
 */
package com.torronia.network

data class MasterResponse<out T>(
    val data: T,
    val msg: String,
    val status: Int,
    val meta: Meta?
)
