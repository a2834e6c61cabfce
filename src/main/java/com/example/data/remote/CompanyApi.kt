package com.example.data.remote

/**
 * Retrofit service of the template's sample API; no endpoint is called yet.
 */
interface CompanyApi
