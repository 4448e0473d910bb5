/*
 * Handles the confirm button of two dialogs, chosen by kind. Kind 0 sends the user to a store page
 * for the URL of the given config. Any other kind saves a subscription selection from the settings
 * fragment. It joins the chosen names and their doc ids, drops the topic subscriptions stored for
 * the old selection, and stores and shows the new one. It then subscribes to each new doc id and
 * turns the general salah_time notifications off.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.text.StringsKt;

import org.syrivio.salahtime.model.ConfigCollection;
import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment;
import org.syrivio.salahtime.ui.settings.SettingsFragment;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
  /**
   * Chooses the branch in onClick: 0 redirects to the store, any other value saves the
   * subscription selection. Owner and payload must have the types that branch casts them to.
   */
  public final int kind;
  public final androidx.fragment.app.Fragment owner;
  public final Object payload;

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    switch (kind) {
      case 0:
        {
          androidx.fragment.app.Fragment fragment = (AddSalahTimeFragment) owner;
          ConfigCollection config = (ConfigCollection) payload;
          // The owner's context is cast to AppCompatActivity, so the fragment must be attached to
          // one when the button is pressed.
          Utils.INSTANCE.redirectStore((androidx.appcompat.app.AppCompatActivity) fragment.requireContext(), config.getUrl());
          return;
        }
      default:
        {
          SettingsFragment fragment = (SettingsFragment) owner;
          Preference preference = (Preference) payload;
          StringBuilder names = new StringBuilder();
          StringBuilder docIds = new StringBuilder();
          // Example: items ["A","B","C"] with selectedIndices [2,0] gives names "C,A" and docs ids
          // holding the ids of C and A in that same order.
          int size = fragment.selectedIndices.size();
          for (int i = 0; i < size; i++) {
            names.append(
                fragment.items[fragment.selectedIndices.get(i)]);
            HashMap<String, String> docIdsByName = fragment.selectedMap;
            docIds.append(
                docIdsByName.get(
                    fragment.items[
                        fragment.selectedIndices.get(i)]));
            // Each selected doc id is also added to the fragment's selectedNames list,
            // which is what the subscribe loop below walks.
            ArrayList selected = fragment.selectedNames;
            selected.add(
                fragment.selectedMap.get(
                    fragment.items[
                        fragment.selectedIndices.get(i)]));
            // Commas go only between entries, never after the last one.
            if (i != fragment.selectedIndices.size() - 1) {
              names.append(",");
              docIds.append(",");
            }
          }

          // Drop the subscriptions of the previous selection.
          AppPreference instance = AppPreference.Companion.getInstance();
          String previousDocIds;
          Iterable previous;
          // The old ids must be read here, before the puts below overwrite the same key with the
          // new selection.
          if (instance != null
              && (previousDocIds = instance.getString("listOfSubscribeMasjidDocIds")) != null) {
            previous = StringsKt.split(previousDocIds, new String[] {","}, false, 0);
          } else {
            previous = null;
          }
          if (previous != null) {
            for (String docId : (Iterable<String>) previous) {
              fragment.unsubscribeFromTopic(docId);
            }
          }

          preference.setSummary(names.toString());
          AppPreference.Companion companion = AppPreference.Companion;
          AppPreference namesPreference = companion.getInstance();
          if (namesPreference != null) {
            namesPreference.put("listOfSubscribeMasjids", names.toString());
          }
          AppPreference docIdsPreference = companion.getInstance();
          if (docIdsPreference != null) {
            docIdsPreference.put("listOfSubscribeMasjidDocIds", docIds.toString());
          }
          // A name with no entry in docIdsByName gives a null id, and that id is skipped here.
          for (String docId : fragment.selectedNames) {
            if (docId != null) {
              fragment.subscribeToTopic(docId);
            }
          }
          // After subscribing to the chosen topics, the general salah_time topic is dropped and
          // its switch is unchecked to match.
          fragment.unsubscribeFromTopic("salah_time");
          TwoStatePreference salahTimeSwitch = fragment.allNotificationsPreference;
          if (salahTimeSwitch != null) {
            salahTimeSwitch.setChecked(false);
          }
          return;
        }
    }
  }

  public DialogConfirmListener(androidx.fragment.app.Fragment owner, Object payload, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
  }
}
