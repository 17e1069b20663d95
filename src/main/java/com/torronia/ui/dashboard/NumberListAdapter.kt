/*
 * Shows NumberListResponseItem entries as rows with a name, a formatted phone number and a
 * checkbox, keeping at most one row selected. A click on a row or its checkbox first hands the
 * item's country list to onItemClick. It then moves the selection through previousSelectedItem,
 * changing isSelected on the shared items, redrawing the rows involved and reporting the item to
 * the listener.
 */
package com.torronia.ui.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torronia.databinding.ItemMyNumberBinding
import com.torronia.ui.dashboard.dto.NumberListResponseItem
import com.torronia.utils.PhoneNumberFormatter
import com.torronia.utils.numberlist.SelectedNumberListener

class NumberListAdapter(
    private val context: Context,
    myNumbers: List<NumberListResponseItem>,
    private val listener: SelectedNumberListener,
    private var previousSelectedItem: Int,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val onItemClick: (List<String>) -> Unit
) : RecyclerView.Adapter<NumberListAdapter.ViewHolder>() {

    /**
     * The list is held by reference, not copied, so isSelected changes made here are seen by the
     * caller's items too.
     */
    private var myNumberList: List<NumberListResponseItem> = myNumbers

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemMyNumberBinding = ItemMyNumberBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(itemMyNumberBinding)
    }

    override fun getItemCount(): Int {
        return myNumberList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(myNumberList[position])
    }

    inner class ViewHolder(private val itemMyNumberBinding: ItemMyNumberBinding) :
        RecyclerView.ViewHolder(itemMyNumberBinding.root), View.OnClickListener {

        /**
         * Set by bind before the row is shown; onClick relies on it being non-null.
         */
        private var myNumber: NumberListResponseItem? = null

        fun bind(myNumber: NumberListResponseItem) {
            this.myNumber = myNumber

            with(itemMyNumberBinding) {
                tvNumber.text = myNumber.number.name
                tvNumberValue.text = phoneNumberFormatter.format(myNumber.number.number)
                cbSelection.isChecked = myNumber.isSelected
                // The holder handles clicks for both the whole row and the checkbox, so either one
                // counts as a tap.
                root.setOnClickListener(this@ViewHolder)
                cbSelection.setOnClickListener(this@ViewHolder)
            }
        }

        override fun onClick(v: View?) {
            if (v == itemMyNumberBinding.root || v == itemMyNumberBinding.cbSelection) {
                // A null country list is passed on as an empty list.
                onItemClick(myNumber!!.number.country ?: emptyList())

                // With previousSelectedItem below zero no selection is changed or reported; only
                // onItemClick runs.
                if (previousSelectedItem > -1) {
                    // Example: with row 2 selected, tapping row 5 clears row 2, flips row 5,
                    // redraws both, records 5 and reports row 5.
                    if (previousSelectedItem != this.layoutPosition) {
                        myNumberList[previousSelectedItem].isSelected = false
                        myNumber!!.isSelected = !myNumber!!.isSelected
                        notifyItemChanged(previousSelectedItem)
                        previousSelectedItem = this.layoutPosition
                        notifyItemChanged(previousSelectedItem)
                        listener.numberSelected(myNumber!!)
                    } else {
                        // Tapping the selected row again keeps it selected rather than toggling
                        // it, then redraws it and reports it again.
                        myNumberList[previousSelectedItem].isSelected = true
                        notifyItemChanged(previousSelectedItem)
                        listener.numberSelected(myNumber!!)
                    }
                }
            }
        }
    }

}
