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
     * i holds the trigger flags. FLAG_NOTIFY_FOR_DESCENDANTS also counts changes under uri.
     */
    @JvmStatic
    fun createTriggerContentUri(uri: Uri, i: Int): JobInfo.TriggerContentUri {
        return JobInfo.TriggerContentUri(uri, i)
    }

    /**
     * Looks in str's path before asking classLoader, so classes present in both load from str.
     */
    @JvmStatic
    fun createDelegateLastClassLoader(str: String?, classLoader: ClassLoader?): DelegateLastClassLoader {
        return DelegateLastClassLoader(str, classLoader)
    }

    /**
     * str becomes the file name; the other file and the reason stay null.
     */
    @JvmStatic
    fun createFileSystemException(str: String?): FileSystemException {
        return FileSystemException(str)
    }

    @JvmStatic
    fun getAutofillId(textInputLayout: TextInputLayout): AutofillId? {
        return textInputLayout.getAutofillId()
    }

    @JvmStatic
    fun onProvideAutofillStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, i: Int) {
        textInputLayout.onProvideAutofillStructure(viewStructure, i)
    }

    @JvmStatic
    fun onProvideAutofillVirtualStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, i: Int) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, i)
    }

    @JvmStatic
    fun setKeyboardNavigationCluster(appBarLayout: AppBarLayout, z: Boolean) {
        appBarLayout.setKeyboardNavigationCluster(z)
    }

    /**
     * Uses the three-argument overload: i is the notification id, which must not be zero, and i2
     * is the foreground service type mask.
     */
    @JvmStatic
    fun startForeground(systemForegroundService: SystemForegroundService, i: Int, notification: Notification?, i2: Int) {
        systemForegroundService.startForeground(i, notification, i2)
    }
}
