/*
 * Finds the parent activity for Up navigation. The Activity-based lookup first asks the activity
 * itself. It then falls back to getParentActivityName, which reads the manifest parentActivityName
 * or the PARENT_ACTIVITY meta-data through PackageManager. The parent is then checked for a parent
 * of its own, which decides between a plain component intent and a main-activity intent.
 * ActivityApi forwards the platform Activity calls.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public final class NavigationUtils {
   public static Intent getParentActivityIntent(Activity sourceActivity) {
      Intent parentIntent = ActivityApi.getParentIntent(sourceActivity);
      if (parentIntent != null) {
         return parentIntent;
      } else {
         String parentName = null;

         try {
            parentName = getParentActivityName(sourceActivity, sourceActivity.getComponentName());
         } catch (PackageManager.NameNotFoundException e) {
            // A missing entry for the calling activity becomes an IllegalArgumentException, while
            // a bad parent name further down is only logged and yields null.
            throw new IllegalArgumentException(e);
         }

         if (parentName == null) {
            return null;
         }

         // This constructor takes the package from the activity, whereas the overload below takes
         // it from the given componentName.
         ComponentName target = new ComponentName(sourceActivity, parentName);

         try {
            // A parent that has its own parent gets a plain explicit intent; a top-level parent
            // gets an ACTION_MAIN launcher intent instead.
            parentIntent = getParentActivityName(sourceActivity, target) == null ? Intent.makeMainActivity(target) : (new Intent()).setComponent(target);
         } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName + "' in manifest");
            parentIntent = null;
         }

         return parentIntent;
      }
   }

   public static Intent getParentActivityIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
      String parentActivity = getParentActivityName(context, componentName);
      if (parentActivity == null) {
         return null;
      } else {
         ComponentName target = new ComponentName(componentName.getPackageName(), parentActivity);
         return getParentActivityName(context, target) == null ? Intent.makeMainActivity(target) : (new Intent()).setComponent(target);
      }
   }

   public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
      PackageManager pm = context.getPackageManager();
      // The query flags depend on the SDK level: 29 and up replace the base value, and 24 to 28
      // add bits to it.
      int metaDataFlag = 640;
      if (Build.VERSION.SDK_INT >= 29) {
         metaDataFlag = 269222528;
      } else if (Build.VERSION.SDK_INT >= 24) {
         metaDataFlag |= 786432;
      }

      ActivityInfo info = pm.getActivityInfo(componentName, metaDataFlag);
      String result;
      // The manifest attribute takes priority over the meta-data entry.
      if (info.parentActivityName != null) {
         result = info.parentActivityName;
      } else {
         if (info.metaData == null) {
            return null;
         }

         String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
         if (parentActivity == null) {
            return null;
         }

         // A leading dot means the name is relative to the application package
         if (parentActivity.charAt(0) == '.') {
            // For example, package a.b with ".Main" becomes "a.b.Main".
            String packageName = context.getPackageName();
            StringBuilder builder = (new StringBuilder()).append(packageName);
            parentActivity = builder.append(parentActivity).toString();
         }

         result = parentActivity;
      }

      return result;
   }

   public static final class ActivityApi {
      public static Intent getParentIntent(Activity activity) {
         return activity.getParentActivityIntent();
      }

      public static boolean navigateUpTo(Activity activity, Intent upIntent) {
         return activity.navigateUpTo(upIntent);
      }

      public static boolean shouldUpRecreateTask(Activity activity, Intent upIntent) {
         return activity.shouldUpRecreateTask(upIntent);
      }
   }
}
