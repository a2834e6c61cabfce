/*
 * Exposes connectivity as a flow of online states.
 */
package com.mobile.v1_ad_lib.network_manager

import kotlinx.coroutines.flow.Flow

interface INetworkStateManager {
    fun isConnected(): Flow<Boolean>
}
