/*
 * Three download events each carry a title; only Failure adds a message, which may be null.
 */
package com.example.domain.entities.video

sealed class DownloadEvent {
    data class Started(val title: String) : DownloadEvent()
    data class Success(val title: String) : DownloadEvent()
    data class Failure(val title: String, val message: String?) : DownloadEvent()
}
