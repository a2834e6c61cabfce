/*
 * Gives the six states a DownloadProgress can be in.
 */
package com.example.domain.entities

enum class DownloadState {
    PENDING, RUNNING, SUCCEEDED, FAILED, CANCELLED, PAUSED
}
