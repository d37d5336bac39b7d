/*
 * Reports whether the device's brand, lowercased without regard to locale, is in a fixed set of
 * brand names.
 */
package app.launch

import android.os.Build

/**
 * Device brands on which the proxy SDK waits for the consent before it refreshes. The first commit
 * names no brand, so the list is empty.
 */
object BrandChecker {
    /**
     * Entries must be lowercase to ever match.
     */
    private val restrictedBrands = emptySet<String>()

    fun isRestrictedBrand(): Boolean = Build.BRAND.lowercase() in restrictedBrands
}
