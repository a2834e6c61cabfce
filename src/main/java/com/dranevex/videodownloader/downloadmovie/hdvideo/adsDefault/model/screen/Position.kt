/*
 * Maps the JSON strings left, right and center onto constants; with Gson, any other string reads
 * as null.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.screen

import com.google.gson.annotations.SerializedName

enum class Position {
    @SerializedName("left")
    LEFT,

    @SerializedName("right")
    RIGHT,

    @SerializedName("center")
    CENTER
}
