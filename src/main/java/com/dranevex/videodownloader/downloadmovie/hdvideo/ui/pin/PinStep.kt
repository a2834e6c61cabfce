/*
 * Names four PIN stages: set, confirm, verify old, and change.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.pin

enum class PinStep {
    SET_PIN,
    CONFIRM_PIN,
    VERIFY_OLD_PIN,
    CHANGE_PIN
}
