/*
 * Callback that reports which number the user picked.
 */
package com.torronia.utils.numberlist

import com.torronia.ui.dashboard.dto.NumberListResponseItem

interface SelectedNumberListener {
    fun numberSelected(selectedNumber:NumberListResponseItem)
}
