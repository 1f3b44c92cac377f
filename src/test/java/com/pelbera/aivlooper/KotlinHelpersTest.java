/*
 * Checks each static helper of LinkFollowingExternalSyntheticApiModelOutline0 against the platform
 * call it wraps. The test builds real arguments: a Uri, Material views under a Material theme and
 * a WorkManager foreground service. It then calls the helper and compares the outcome with the
 * platform's own getters or Robolectric's shadows. The helper's package starts with "kotlin.",
 * which Robolectric's default configuration keeps out of its sandbox. So the test runs under
 * KotlinRunner, whose class-loader configuration lets that package in.
 */
package com.pelbera.aivlooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.job.JobInfo;
import android.net.Uri;
import android.view.contentcapture.ViewNode;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.io.path.LinkFollowingExternalSyntheticApiModelOutline0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

@RunWith(KotlinHelpersTest.KotlinRunner.class)
public class KotlinHelpersTest {

    /**
     * Lets the sandbox load the helper, whose package starts with "kotlin.". The class named makes this
     * configuration unequal to the default one (packages are not compared), so it gets its own sandbox.
     */
    public static class KotlinRunner extends RobolectricTestRunner {
        public KotlinRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Starts from the default configuration for this method, so every other package rule
            // stays as Robolectric sets it.
            InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
            // Dropping the "kotlin." prefix lets the sandbox loader acquire kotlin.* classes
            // itself, kotlin.io.path among them.
            builder.packagesToNotAcquire.remove("kotlin.");
            // kotlin.jvm.* and Intrinsics are still left to the parent loader. Only the rest of
            // the kotlin. packages, the helper's included, is acquired.
            return builder.doNotAcquirePackage("kotlin.jvm.").doNotAcquireClass("kotlin.jvm.internal.Intrinsics").build();
        }
    }

    @Test
    public void eachHelperMakesItsCall() {
        Uri uri = Uri.parse("content://media");
        // The helper must hand both arguments to JobInfo.TriggerContentUri unchanged, which the
        // two getters below check.
        JobInfo.TriggerContentUri trigger = LinkFollowingExternalSyntheticApiModelOutline0.createTriggerContentUri(uri, 1);
        assertEquals(uri, trigger.getUri());
        assertEquals(1, trigger.getFlags());
        // The DelegateLastClassLoader built with an empty path must keep the given loader as its
        // parent.
        assertSame(getClass().getClassLoader(), LinkFollowingExternalSyntheticApiModelOutline0.createDelegateLastClassLoader("", getClass().getClassLoader()).getParent());
        // FileSystemException keeps the file name it was built with, and getFile returns it.
        assertEquals("history.dat", LinkFollowingExternalSyntheticApiModelOutline0.createFileSystemException("history.dat").getFile());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any Material view is built, because TextInputLayout and
        // AppBarLayout check for a MaterialComponents or AppCompat theme in their constructors.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_DarkActionBar);
        TextInputLayout input = new TextInputLayout(activity);
        assertEquals(input.getAutofillId(), LinkFollowingExternalSyntheticApiModelOutline0.getAutofillId(input));
        ViewNode.ViewStructureImpl structure = new ViewNode.ViewStructureImpl(input);
        // View.onProvideAutofillStructure puts the view's accessibility class name into the
        // structure, so comparing the two shows the helper reached the view's method.
        LinkFollowingExternalSyntheticApiModelOutline0.onProvideAutofillStructure(input, structure, 0);
        assertEquals(input.getAccessibilityClassName(), structure.getNode().getClassName());
        // The virtual-structure helper is only run here, with no assertion on its result.
        LinkFollowingExternalSyntheticApiModelOutline0.onProvideAutofillVirtualStructure(input, structure, 0);
        AppBarLayout appBar = new AppBarLayout(activity);
        LinkFollowingExternalSyntheticApiModelOutline0.setKeyboardNavigationCluster(appBar, true);
        assertTrue(appBar.isKeyboardNavigationCluster());

        // The service is built without create(); the shadow still records what startForeground
        // receives.
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).get();
        Notification notification = new Notification.Builder(activity, "loop").build();
        LinkFollowingExternalSyntheticApiModelOutline0.startForeground(service, 1, notification, 0);
        // Only the notification is compared; the id 1 and the last argument 0 go unchecked.
        assertEquals(notification, shadowOf(service).getLastForegroundNotification());
    }
}
