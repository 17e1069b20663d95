/*
 * Declares an empty interface that defines no members or behavior.
 */
package com.torronia.network

interface ReAuthInterface
