/*
 * Binds Country rows that show a flag image, a name, a dialing code and a selection checkbox, and
 * reports taps back as the tapped Country. Each holder turns a click into its layout position. The
 * closure built in onCreateViewHolder then looks that position up in the current countryCodeList,
 * so after filterList swaps the list, a tap resolves against the filtered entries.
 */
package com.torronia.utils.countrycodelist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.torronia.databinding.ItemCountryCodeBinding
import com.torronia.room.entities.Country

class CountryCodeListAdapter(
    private val context: Context,
    private var countryCodeList: List<Country>,
    private val onCountryCodeSelected: (Country) -> Unit
) : RecyclerView.Adapter<CountryCodeListAdapter.ViewHolder>() {

    /**
     * Replaces the backing list and redraws every row; no diff is computed, so each call is a full
     * rebind.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun filterList(filterList: List<Country>) {
        countryCodeList = filterList
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        private val itemCountryCodeBinding: ItemCountryCodeBinding,
        onCountryCodeSelected: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemCountryCodeBinding.root) {

        /**
         * Both the checkbox and the whole row force the box checked rather than toggling it, then
         * report the holder's position.
         */
        init {
            // Make the check Box non Editable
            itemCountryCodeBinding.cbSelection.setOnClickListener {
                itemCountryCodeBinding.cbSelection.isChecked = true
                onCountryCodeSelected(layoutPosition)
            }

            itemCountryCodeBinding.root.setOnClickListener {
                itemCountryCodeBinding.cbSelection.isChecked = true
                onCountryCodeSelected(layoutPosition)
            }
        }

        fun bind(country: Country) {
            itemCountryCodeBinding.apply {
                // A null isSelected shows as unchecked.
                cbSelection.isChecked = country.isSelected ?: false
                Glide.with(context)
                    .load(country.flagUrl)
                    .transform(CenterInside(), RoundedCorners(4))
                    .into(imgCountry)
                tvNumber.text = country.name
                tvCountryCode.text = country.dialingCode
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemCountryCodeBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        ) { currentPosition ->
            onCountryCodeSelected(countryCodeList[currentPosition])
        }

    override fun getItemCount(): Int = countryCodeList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(countryCodeList[position])
    }
}
