package com.torronia.utils.enums

/**
 * Which part of a contact's name is validated; only FIRST is required.
 */
enum class NameType {
    FIRST,
    LAST
}
