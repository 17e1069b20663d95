/*
 * Makes Data parcelable by hand: writeToParcel writes the agent count, each agent via
 * writeSerializable, the country, four strings and selected as 0 or 1, and CREATOR reads them back
 * in that same order, so both sides must change together.
 */
package com.torronia.ui.dashboard.dto

import android.os.Parcel
import android.os.Parcelable
import com.torronia.room.entities.Country
import kotlinx.parcelize.parcelableCreator

data class Data(
    val agents: List<Agent>,
    val country: Country,
    val created_at: String,
    val id: String,
    val name: String,
    val phone_number: String,
    var selected: Boolean
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<Data> {
    override fun createFromParcel(parcel: Parcel): Data {
      val agents = arrayListOf<Agent>()
      // The count written first tells how many serialized agents follow.
      val agentsSize = parcel.readInt()
      for (i in 0 until agentsSize) {
        agents.add(parcel.readSerializable() as Agent)
      }
      // Arguments evaluate left to right, matching the write order; a null string read throws
      // through !!.
      return Data(
          agents, parcelableCreator<Country>().createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!,
          parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
  }

  override fun describeContents() = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(agents.size)
    for (i in agents) {
      parcel.writeSerializable(i)
    }
    country.writeToParcel(parcel, flags)
    parcel.writeString(created_at)
    parcel.writeString(id)
    parcel.writeString(name)
    parcel.writeString(phone_number)
    parcel.writeInt(if (selected) 1 else 0)
  }
}
