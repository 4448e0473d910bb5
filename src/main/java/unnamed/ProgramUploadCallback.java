/*
 * A two-argument callback that runs after a poster upload attempt and receives a success flag and
 * the uploaded URL. On success it reads the date typed in the fragment's input and moves it to
 * 23:59 on that day. It then adds a ProgramDetail record to the Firestore "program_table"
 * collection, with the signed-in user's id and stored name, and passes completion to a
 * ProgramResultHandler. On failure it shows a toast and dismisses the progress dialog.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.syrivio.salahtime.model.ProgramDetail;
import org.syrivio.salahtime.ui.programs.ProgramFragment;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

public final class ProgramUploadCallback extends Lambda implements Function2 {
   public final ProgramFragment fragment;

   public ProgramUploadCallback(ProgramFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The first argument must be a Boolean and the second a String or null; other types throw
      // ClassCastException.
      boolean success = ((Boolean) first).booleanValue();
      String url = (String) second;
      Calendar programDay;
      FirebaseUser firebaseUser;
      String userId;
      AppPreference instance;
      String name;
      Date date;
      String formattedDate;
      String value;
      ProgramDetail programData;
      Task task;
      ProgramResultHandler resultHandler;
      if (success) {
         ProgramBinding binding = this.fragment.binding;
         // A null binding means the fragment's binding property was never initialised; the
         // intrinsic call throws, so the throw null after it is never reached.
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindPrograms");
            throw null;
         }
         // Use the utility class to parse the date from the input field.
         Date parsedDate = Utils.INSTANCE.getDateFromString(binding.input.getText().toString(), "dd-MM-yyyy");
         programDay = Calendar.getInstance();
         programDay.setTime(parsedDate);
         // Set the programDay time to the maximum of a day
         programDay.set(Calendar.HOUR_OF_DAY, 23);
         // Seconds and milliseconds keep their parsed values; only the hour and minute are moved.
         programDay.set(Calendar.MINUTE, 59);
         Log.d("TAG", "saveProgramDetails: " + programDay);
         firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
         if (firebaseUser == null) {
            // With no signed-in user the record is still saved, with a null user id.
            userId = null;
         } else {
            userId = firebaseUser.getUid();
         }
         instance = AppPreference.Companion.getInstance();
         if (instance != null) {
            name = instance.getString(AppPreference.Key.NAME);
         } else {
            name = null;
         }

         date = programDay.getTime();

         // Format or process a date to a string using utility function
         formattedDate = Utils.INSTANCE.getStrFromDate(Calendar.getInstance().getTime(), "dd-MM-yyyy HH:mm");

         ProgramBinding valueBinding = this.fragment.binding;
         if (valueBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindPrograms");
            throw null;
         }
         value = valueBinding.input.getText().toString();

         // The stored date is the end of the chosen day, while the formatted string holds the
         // current time. The raw input text is saved too.
         programData = new ProgramDetail(null,
                 formattedDate, url, date,
                 value, userId, name, null);

         task = FirebaseFirestore.getInstance().collection("program_table").add(programData);
         resultHandler = new ProgramResultHandler(this.fragment, 2);
         task.addOnCompleteListener(resultHandler);

      } else {
         Utils.showTastyToast(this.fragment.requireContext(),"Unable to upload poster try again later",3);
         Utils.dismissProgressDialog(this.fragment.requireContext());
      }
      // Both branches return Unit, as a Kotlin function with no result must.
      return Unit.INSTANCE;
   }
}
