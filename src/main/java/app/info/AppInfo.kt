/*
 * Looks up version names, labels, icons and enabled flags of installed packages through the
 * PackageManager, and also offers a string lookup delegated to ServiceBridge. Each by-package
 * method fetches a PackageInfo and hands it to the matching PackageInfo overload, so both paths
 * read fields the same way. A package that is not installed yields an empty string for text, null
 * for icons and false for the enabled check, rather than an exception. The current-app variants
 * simply pass the context's own package name.
 */
package app.info

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/**
 * Version, label, icon and enabled-state lookups for installed packages
 */
object AppInfo{
    /**
     * Falls back to default when lookupString returns null, so callers always receive a non-null
     * String.
     */
    fun getString(context: Context, key: String, default: String): String =
        app.proxy.config2.ServiceBridge.lookupString(context, key, default) ?: default

    fun getVersionName(context:Context,packageInfo: PackageInfo):String{
        return packageInfo.versionName
    }

    fun getVersionNameByPackage(context: Context,packageName: String):String{
        return try{
            // Flags 0 request only the base PackageInfo, which already carries versionName and
            // applicationInfo.
            val packageInfo=context.packageManager.getPackageInfo(packageName,0)
            getVersionName(context,packageInfo)
        }catch (e:PackageManager.NameNotFoundException){
            e.printStackTrace()
            ""
        }
    }

    fun getCurrentVersionName(context: Context):String{
        return getVersionNameByPackage(context,context.packageName)
    }

    fun getAppLabel(context: Context,packageInfo: PackageInfo):CharSequence{
        return try {
            packageInfo.applicationInfo.loadLabel(context.packageManager)
        }catch (e: PackageManager.NameNotFoundException){
            e.printStackTrace()
            ""
        }
    }

    fun getAppLabelByPackage(context: Context,packageName: String):CharSequence{
        return try{
            val packageInfo=context.packageManager.getPackageInfo(packageName,0)
            getAppLabel(context,packageInfo)
        }catch (e:PackageManager.NameNotFoundException){
            e.printStackTrace()
            ""
        }
    }

    fun getAppIcon(context: Context,packageInfo: PackageInfo):Drawable?{
        return try {
            packageInfo.applicationInfo.loadIcon(context.packageManager)
        }catch (e: PackageManager.NameNotFoundException){
            null
        }
    }

    fun getAppIconByPackage(context: Context,packageName: String):Drawable?{
        return try{
            val packageInfo=context.packageManager.getPackageInfo(packageName,0)
            getAppIcon(context,packageInfo)
        }catch (e:PackageManager.NameNotFoundException){
            null
        }
    }

    fun isAppEnabled(context: Context, packageName: String) :Boolean{
        return try {
            // Catches every Exception, not only NameNotFoundException, so any lookup failure reads
            // as disabled.
            context.packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Get app label of the current app
     */
    fun getCurrentAppLabel(context: Context):CharSequence{
        return getAppLabelByPackage(context,context.packageName)
    }
}
