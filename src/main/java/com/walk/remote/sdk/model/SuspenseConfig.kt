package com.walk.remote.sdk.model

/** The remote setting of the run home's floating gold: the seconds between two golds. */
data class SuspenseConfig(val delay: Long = 60L)
