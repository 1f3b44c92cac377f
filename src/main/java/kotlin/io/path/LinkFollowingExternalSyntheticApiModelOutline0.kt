package kotlin.io.path

import android.app.Notification
import android.app.job.JobInfo
import android.net.Uri
import android.view.ViewStructure
import android.view.autofill.AutofillId

import androidx.work.impl.foreground.SystemForegroundService

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout

import dalvik.system.DelegateLastClassLoader

import java.nio.file.FileSystemException

object LinkFollowingExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun noOpFirst() {
    }

    @JvmStatic
    fun noOpSecond() {
    }

    @JvmStatic
    fun noOpThird() {
    }

    /**
     * flags holds the trigger flags. FLAG_NOTIFY_FOR_DESCENDANTS also counts changes under uri.
     */
    @JvmStatic
    fun createTriggerContentUri(uri: Uri, flags: Int): JobInfo.TriggerContentUri {
        return JobInfo.TriggerContentUri(uri, flags)
    }

    /**
     * Looks in dexPath before asking classLoader, so classes present in both load from dexPath.
     */
    @JvmStatic
    fun createDelegateLastClassLoader(dexPath: String?, classLoader: ClassLoader?): DelegateLastClassLoader {
        return DelegateLastClassLoader(dexPath, classLoader)
    }

    /**
     * Only the file is set; the other file and the reason stay null.
     */
    @JvmStatic
    fun createFileSystemException(file: String?): FileSystemException {
        return FileSystemException(file)
    }

    @JvmStatic
    fun getAutofillId(textInputLayout: TextInputLayout): AutofillId? {
        return textInputLayout.getAutofillId()
    }

    @JvmStatic
    fun onProvideAutofillStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, flags: Int) {
        textInputLayout.onProvideAutofillStructure(viewStructure, flags)
    }

    @JvmStatic
    fun onProvideAutofillVirtualStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, flags: Int) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags)
    }

    @JvmStatic
    fun setKeyboardNavigationCluster(appBarLayout: AppBarLayout, isCluster: Boolean) {
        appBarLayout.setKeyboardNavigationCluster(isCluster)
    }

    /**
     * Uses the three-argument overload: id is the notification id, which must not be zero, and
     * serviceType is the foreground service type mask.
     */
    @JvmStatic
    fun startForeground(systemForegroundService: SystemForegroundService, id: Int, notification: Notification?, serviceType: Int) {
        systemForegroundService.startForeground(id, notification, serviceType)
    }
}
