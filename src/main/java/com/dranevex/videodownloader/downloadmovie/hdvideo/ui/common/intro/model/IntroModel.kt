/*
 * Holds the resource ids for one intro page. It is Parcelable so it can be carried in a fragment's
 * arguments bundle.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.intro.model

import android.os.Parcel
import android.os.Parcelable

data class IntroModel(val image: Int, val title: Int, val content: Int) : Parcelable {
    /**
     * Reads the three ints in the same order writeToParcel writes them: image, title, content.
     * Changing one order without the other swaps the ids.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(image)
        parcel.writeInt(title)
        parcel.writeInt(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntroModel> {
        override fun createFromParcel(parcel: Parcel): IntroModel {
            return IntroModel(parcel)
        }

        override fun newArray(size: Int): Array<IntroModel?> {
            return arrayOfNulls(size)
        }
    }

}
