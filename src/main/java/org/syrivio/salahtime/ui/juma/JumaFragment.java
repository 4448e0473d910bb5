/*
 * Collects a Friday sermon entry for a masjid and stores it in the Firestore "juma" collection.
 * onCreateView inflates the form and gets a JumaViewModel that loads the masjid list through
 * MasjidListObserver. It also attaches a selection listener to the masjid spinner, a focus
 * listener to the date field and this fragment to the submit button. onClick validates the fields
 * in a fixed order and shows a toast at the first failure. For a valid form it builds a Juma
 * marked "pending" from the fields, the signed-in user, the stored user name and the masjid
 * fields. Firestore's result goes to JumaResultCallback and FirestoreFailureListener.
 */
package org.syrivio.salahtime.ui.juma;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Juma;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.SpinnerAdapter;
import org.syrivio.salahtime.utils.Utils;

import androidx.databinding.DataBindingUtil;
import com.google.firebase.auth.FirebaseUser;
import unnamed.FirestoreFailureListener;
import unnamed.FocusDispatcher;
import unnamed.FragmentJumaBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JumaResultCallback;
import unnamed.JumaViewModel;
import unnamed.MasjidListObserver;
import unnamed.MasjidSelectionListener;
import unnamed.MasjidViewModel;
import unnamed.Strings;
import kotlin.text.StringsKt;
import com.google.gson.Gson;

public final class JumaFragment extends Fragment implements View.OnClickListener {
   /**
    * The normalized date string, in dd-MM-yyyy hh:mm aa form, written during validation and read
    * when the entry is built.
    */
   public String fridayDate;
   public FragmentJumaBinding binding;
   public JumaViewModel viewModel;
   public SpinnerAdapter spinnerAdapter;
   /**
    * Not assigned in this class. It must be non-null by the time a valid form is sent, or
    * checkNotNull throws.
    */
   public String masjidId;
   /**
    * Starts as an empty string, so it passes the non-null check at submit even if no masjid was
    * ever selected.
    */
   public String selectedMasjid = "";

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      LayoutInflater layoutInflater = getLayoutInflater();
      FragmentJumaBinding jumaBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_juma, null, false);
      Intrinsics.checkNotNullExpressionValue(jumaBinding, "inflate(layoutInflater)");
      this.binding = jumaBinding;
      this.viewModel = new ViewModelProvider(this).get(JumaViewModel.class);
      FragmentJumaBinding buttonBinding = this.binding;
      if (buttonBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
         throw null;
      }
      buttonBinding.submitButton.setOnClickListener(this);
      MasjidViewModel masjidViewModel = this.viewModel;
      if (masjidViewModel != null) {
         // Masjid loading is handed to the view model, and MasjidListObserver receives the result
         // together with this fragment.
         masjidViewModel.loadMasjids(requireContext(), new MasjidListObserver(this));
      }

      FragmentJumaBinding spinnerBinding = this.binding;
      if (spinnerBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
         throw null;
      }
      spinnerBinding.masjidSpinner.setOnItemSelectedListener(new MasjidSelectionListener(this));
      FragmentJumaBinding dateBinding = this.binding;
      if (dateBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
         throw null;
      }
      dateBinding.dateInput.setOnFocusChangeListener(new FocusDispatcher(this, 2));
      ViewDataBinding rootBinding = this.binding;
      if (rootBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
         throw null;
      }
      View root = rootBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "bindJuma.root");
      return root;
   }

   @Override
   public final void onClick(View view) {
      FragmentJumaBinding jumaBinding = this.binding;
      if (jumaBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
         throw null;
      }
      // Only the submit button is handled; clicks on other views do nothing.
      if (Intrinsics.areEqual(jumaBinding.submitButton, view)) {
         FragmentJumaBinding buttonBinding = this.binding;
         if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
            throw null;
         }
         View submitButton = buttonBinding.submitButton;
         // Becomes true only when every check passes. That path breaks out of the labeled block
         // and skips the re-enable at its end.
         boolean isValid = false;
         // Disabled immediately to block repeated taps. Every failed check re-enables it further
         // down, as does a valid form with no network; a valid form that is sent leaves it off.
         submitButton.setEnabled(false);
         FragmentJumaBinding spinnerBinding = this.binding;
         if (spinnerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
            throw null;
         }
         validation: {
            // Position 0 counts as no masjid chosen.
            if (spinnerBinding.masjidSpinner.getSelectedItemPosition() == 0) {
               Utils.showTastyToast(getActivity(), "Please select masjid", 3);
            } else {
               FragmentJumaBinding dateBinding = this.binding;
               if (dateBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
                  throw null;
               }
               if (StringsKt.trim(String.valueOf(dateBinding.dateInput.getText())).toString().length() != 0) {
                  // When parsing, SimpleDateFormat ignores how many letters a numeric field has,
                  // so the first pattern already accepts both "7-6-2024" and "07-06-2024"; the
                  // other patterns are tried only if it fails. Parsing is lenient by default, so
                  // "30-02-2024" rolls over to 1 March 2024, which is a Friday, and passes.
                  SimpleDateFormat[] inputFormats = new SimpleDateFormat[3];
                  Locale locale = Locale.US;
                  inputFormats[0] = new SimpleDateFormat("d-MM-yyyy hh:mm aa", locale);
                  inputFormats[1] = new SimpleDateFormat("dd-MM-yyyy hh:mm aa", locale);
                  inputFormats[2] = new SimpleDateFormat("dd-M-yyyy hh:mm aa", locale);
                  // Normalizes to a two-digit day and month with a US AM/PM marker, so "7-6-2024"
                  // is stored as "07-06-2024 11:59 PM".
                  DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm aa", locale);
                  boolean isFriday = false;
                  // Index of the pattern being tried, advanced by the catch block after each
                  // failed parse.
                  int formatIndex = 0;
                  // Try each input format until one parses; the date is valid only when it is a Friday
                  while (true) {
                     Date date;
                     if (formatIndex < 3) {
                        try {
                           DateFormat inputFormat = inputFormats[formatIndex];
                           StringBuilder builder = new StringBuilder();
                           FragmentJumaBinding inputBinding = this.binding;
                           if (inputBinding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
                              throw null;
                           }
                           // A fixed " 11:59 pm" is appended because every pattern includes a
                           // time. With hh and aa this means 23:59 on the entered day, and the
                           // marker matches regardless of case.
                           date = inputFormat.parse(builder.append(inputBinding.dateInput.getText())
                                   .append(" 11:59 pm").toString());
                        } catch (ParseException exception) {
                           // When the third pattern also fails, the loop ends with isFriday still
                           // false, which leads to the friday-date toast.
                           if (formatIndex == 2) {
                              break;
                           }
                           formatIndex++;
                           continue;
                        }
                     } else {
                        date = null;
                     }
                     Intrinsics.checkNotNull(date);
                     String formattedDate = outputFormat.format(date);
                     Intrinsics.checkNotNullExpressionValue(formattedDate, "outSdf.format(date!!)");
                     // Set before the weekday check, so a date that parses but is not a Friday
                     // still overwrites the field.
                     this.fridayDate = formattedDate;
                     StringBuilder logBuilder = new StringBuilder("isValidDate: ");
                     String loggedDate = this.fridayDate;
                     if (loggedDate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firdayDate");
                        throw null;
                     }
                     Log.d("JumaFragment", logBuilder.append(loggedDate).toString());
                     // Date.getDay counts Sunday as 0, so 5 means Friday in the device's time
                     // zone; 7 June 2024 gives 5 and is accepted.
                     if (date.getDay() == 5) {
                        isFriday = true;
                     }
                     // The loop ends at the first pattern that parses, whether or not the date is
                     // a Friday.
                     break;
                  }

                  if (!isFriday) {
                     Utils.showTastyToast(getActivity(), "Please enter valid friday date", 3);
                  } else {
                     FragmentJumaBinding topicBinding = this.binding;
                     if (topicBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
                        throw null;
                     }
                     // Topic, timing and speaker are each trimmed first, so a field holding only
                     // spaces counts as empty.
                     if (StringsKt.trim(String.valueOf(topicBinding.topicInput.getText())).toString().length() == 0) {
                        Utils.showTastyToast(getActivity(), "Please enter Friday Topic Name", 3);
                     } else {
                        FragmentJumaBinding timingBinding = this.binding;
                        if (timingBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
                           throw null;
                        }
                        if (StringsKt.trim(String.valueOf(timingBinding.timingInput.getText())).toString().length() == 0) {
                           Utils.showTastyToast(getActivity(), "Please enter timing", 3);
                        } else {
                           FragmentJumaBinding speakerBinding = this.binding;
                           if (speakerBinding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
                              throw null;
                           }
                           if (StringsKt.trim(String.valueOf(speakerBinding.speakerInput.getText())).toString().length() != 0) {
                              isValid = true;
                              break validation;
                           }
                           Utils.showTastyToast(getActivity(), "Please enter speaker name", 3);
                        }
                     }
                  }
               } else {
                  Utils.showTastyToast(getActivity(), "Please enter firday date", 3);
               }
            }

            FragmentJumaBinding enableBinding = this.binding;
            if (enableBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
               throw null;
            }
            enableBinding.submitButton.setEnabled(true);
         }

         if (isValid) {
            Utils.hideKeyboard(requireActivity());
            if (Utils.isNetworkAvailable(requireContext())) {
               Utils.showProgressDialog(requireContext(), null);
               // The creation time is the device clock at the moment of submitting.
               Date createdAt = new Date();
               FragmentJumaBinding topicBinding = this.binding;
               if (topicBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
                  throw null;
               }
               // The stored values are the trimmed texts, the same ones validation checked.
               String topic = StringsKt.trim(String.valueOf(topicBinding.topicInput.getText())).toString();
               FragmentJumaBinding timingBinding = this.binding;
               if (timingBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
                  throw null;
               }
               String timing = StringsKt.trim(String.valueOf(timingBinding.timingInput.getText())).toString();
               FragmentJumaBinding speakerBinding = this.binding;
               if (speakerBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
                  throw null;
               }
               String speaker = StringsKt.trim(String.valueOf(speakerBinding.speakerInput.getText())).toString();
               FragmentJumaBinding notesBinding = this.binding;
               if (notesBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("bindJuma");
                  throw null;
               }
               // Notes are not validated and may be empty.
               String notes = StringsKt.trim(String.valueOf(notesBinding.notesInput.getText())).toString();
               FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
               // Submitting needs a signed-in Firebase user; with none, checkNotNull throws a
               // NullPointerException.
               Intrinsics.checkNotNull(currentUser);
               String uid = currentUser.getUid();
               Intrinsics.checkNotNullExpressionValue(uid, "getInstance().currentUser!!.uid");
               String date = this.fridayDate;
               if (date == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firdayDate");
                  throw null;
               }
               // Parses the normalized string back with the same pattern, so the entry holds the
               // Friday date both as text and as a Date.
               Date dateFromString = Utils.INSTANCE.getDateFromString(date, "dd-MM-yyyy hh:mm aa");
               AppPreference preference = AppPreference.Companion.getInstance();
               String userName = preference != null ? preference.getString(AppPreference.Key.NAME) : null;
               // Throws when AppPreference has no instance or no stored name.
               Intrinsics.checkNotNull(userName);
               String masjid = this.masjidId;
               Intrinsics.checkNotNull(masjid);
               String selected = this.selectedMasjid;
               Intrinsics.checkNotNull(selected);
               // New entries from this form start with the status "pending".
               Juma juma = new Juma(createdAt, topic, timing, speaker, notes, uid, date, dateFromString, userName, masjid, selected, "pending");
               // The whole entry is logged as JSON before the upload.
               Log.d("JumaFragment", new Gson().toJson(juma));
               // add lets Firestore generate the document ID. Completion and failure are handled
               // by separate listener objects, each given this fragment.
               FirebaseFirestore.getInstance().collection("juma").add(juma).addOnCompleteListener((OnCompleteListener) new JumaResultCallback(this, 1)).addOnFailureListener(new FirestoreFailureListener(this, 3));
            } else {
               // isNetworkAvailable has told the user; the button lets them submit again.
               this.binding.submitButton.setEnabled(true);
            }
         }
      }
   }
}
