/*
 * An ArrayList of NumberListResponseItem whose overrides only delegate to ArrayList, so list
 * behaviour is unchanged, and contains, indexOf and remove compare items with data class equality,
 * which includes the mutable isSelected flag.
 */
package com.torronia.ui.dashboard.dto

class NumberListResponse : ArrayList<NumberListResponseItem>() {
    override fun contains(element: NumberListResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: NumberListResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: NumberListResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: NumberListResponseItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): NumberListResponseItem {
        return super.removeAt(index)
    }
}
