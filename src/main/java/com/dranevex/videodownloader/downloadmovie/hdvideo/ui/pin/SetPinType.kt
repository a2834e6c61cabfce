/*
 * Distinguishes three PIN-setting cases: NORMAL, MOVE_FILE and CHANGE_PIN.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.pin

enum class SetPinType {
    NORMAL,
    MOVE_FILE,
    CHANGE_PIN
}
