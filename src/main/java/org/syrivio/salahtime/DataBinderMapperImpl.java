/*
 * Turns an inflated root view into the generated binding for its layout. getDataBinder works in
 * two steps. First layoutIds turns the resource ID into a compact index. Then the root view's tag
 * must equal that layout's "layout/<name>_0" string before the binding class is built. An unknown
 * layout gives null, a missing tag a RuntimeException and a wrong tag an IllegalArgumentException.
 * getLayoutId runs the other way, from such a tag back to the resource ID through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable IDs through InnerBrLookup.
 * The layout table, the switch cases and the tag table must list the same layouts with the same
 * strings, or the two directions disagree.
 */
package org.syrivio.salahtime;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityLoginBindingImpl;
import unnamed.ActivityReferenceBindingImpl;
import unnamed.ActivitySignupBindingImpl;
import unnamed.AddPinMoneyLayoutBindingImpl;
import unnamed.AddUserLayoutBindingImpl;
import unnamed.AllNamesDialogLayoutBindingImpl;
import unnamed.AsmaUlHusnaItemBindingImpl;
import unnamed.AttendenceItemLayoutBindingImpl;
import unnamed.FeedbackItemLayoutBindingImpl;
import unnamed.FragmentAddSalahTimeBindingImpl;
import unnamed.FragmentAddTopicBindingImpl;
import unnamed.FragmentAppTourBindingImpl;
import unnamed.FragmentAsmaUlHusnaBindingImpl;
import unnamed.FragmentAttendenceBindingImpl;
import unnamed.FragmentAyatSearchBindingImpl;
import unnamed.FragmentFeedbackBindingImpl;
import unnamed.FragmentHadithSearchBindingImpl;
import unnamed.FragmentJumaBindingImpl;
import unnamed.FragmentJumaListBindingImpl;
import unnamed.FragmentMasjidBindingImpl;
import unnamed.FragmentMasjidListBindingImpl;
import unnamed.FragmentNearByMasjidBindingImpl;
import unnamed.FragmentNotificationBindingImpl;
import unnamed.FragmentPinmoneyBindingImpl;
import unnamed.FragmentPrayerTimesBindingImpl;
import unnamed.FragmentProgramsBindingImpl;
import unnamed.FragmentRamadhanBindingImpl;
import unnamed.FragmentSalahTimeBindingImpl;
import unnamed.FragmentStudentBindingImpl;
import unnamed.FragmentTapCountBindingImpl;
import unnamed.FragmentTempleteBindingImpl;
import unnamed.FragmentTopicBindingImpl;
import unnamed.FragmentUsersBindingImpl;
import unnamed.IntervalDialogLayoutBindingImpl;
import unnamed.ItemTopicLayoutBindingImpl;
import unnamed.JumaListItemLayoutBindingImpl;
import unnamed.MainItemLayoutBindingImpl;
import unnamed.MasjidListItemLayoutBindingImpl;
import unnamed.NearbyMasjidItemLayoutBindingImpl;
import unnamed.PinAddTransactionBindingImpl;
import unnamed.PinUserItemLayoutBindingImpl;
import unnamed.ProgramItemLayoutBindingImpl;
import unnamed.RamadhanItemLayoutBindingImpl;
import unnamed.ReachUsFragmentBindingImpl;
import unnamed.ReferencePlaceHolderBindingImpl;
import unnamed.SecurityCodeLayoutBindingImpl;
import unnamed.ShowTransactionLayoutBindingImpl;
import unnamed.SilentConfigDialogLayoutBindingImpl;
import unnamed.TransactionItemLayoutBindingImpl;
import unnamed.UploadOptionsLayoutBindingImpl;
import unnamed.UserDownloadsBindingImpl;
import unnamed.UsernameLayoutBindingImpl;
import unnamed.UsersItemLayoutBindingImpl;

/**
 * Maps this module's layout resource IDs to their binding classes. Each known layout gets a small
 * index from 1 to 53, and getDataBinder switches on that index rather than on the resource ID, so the cases
 * form one compact range.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by the R.layout resource ID and valued by the index that getDataBinder switches on. A
     * lookup of any ID that was never put returns SparseIntArray's default of 0. That is why the
     * indexes start at 1: 0 is kept to mean "not a layout of this module".
     */
    public static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 53 equals the number of entries, so the array does not grow
        // while it is being filled. Adding a layout takes one more put here, a matching case in getDataBinder,
        // and a higher capacity.
        layoutIds = new SparseIntArray(53);
        // Lowest index, since 0 could not be told apart from a miss. The order of the puts does
        // not affect lookups, but each index must equal the case number in getDataBinder that
        // builds the same layout. For example, activity_login is 1 here, and case 1 checks
        // "layout/activity_login_0".
        layoutIds.put(R.layout.activity_login, 1);
        layoutIds.put(R.layout.activity_reference, 2);
        layoutIds.put(R.layout.activity_signup, 3);
        layoutIds.put(R.layout.add_pin_money_layout, 4);
        layoutIds.put(R.layout.add_user_layout, 5);
        layoutIds.put(R.layout.all_names_dialog_layout, 6);
        layoutIds.put(R.layout.asma_ul_husna_item, 7);
        layoutIds.put(R.layout.attendence_item_layout, 8);
        layoutIds.put(R.layout.feedback_item_layout, 9);
        layoutIds.put(R.layout.fragment_add_salah_time, 10);
        layoutIds.put(R.layout.fragment_add_topic, 11);
        layoutIds.put(R.layout.fragment_app_tour, 12);
        layoutIds.put(R.layout.fragment_asma_ul_husna, 13);
        layoutIds.put(R.layout.fragment_attendence, 14);
        layoutIds.put(R.layout.fragment_ayat_search, 15);
        layoutIds.put(R.layout.fragment_feedback, 16);
        layoutIds.put(R.layout.fragment_hadith_search, 17);
        layoutIds.put(R.layout.fragment_juma, 18);
        layoutIds.put(R.layout.fragment_juma_list, 19);
        layoutIds.put(R.layout.fragment_masjid, 20);
        layoutIds.put(R.layout.fragment_masjid_list, 21);
        layoutIds.put(R.layout.fragment_near_by_masjid, 22);
        layoutIds.put(R.layout.fragment_notification, 23);
        layoutIds.put(R.layout.fragment_pinmoney, 24);
        layoutIds.put(R.layout.fragment_prayer_times, 25);
        layoutIds.put(R.layout.fragment_programs, 26);
        layoutIds.put(R.layout.fragment_ramadhan, 27);
        layoutIds.put(R.layout.fragment_salah_time, 28);
        layoutIds.put(R.layout.fragment_student, 29);
        layoutIds.put(R.layout.fragment_tap_count, 30);
        layoutIds.put(R.layout.fragment_templete, 31);
        layoutIds.put(R.layout.fragment_topic, 32);
        layoutIds.put(R.layout.fragment_users, 33);
        layoutIds.put(R.layout.interval_dialog_layout, 34);
        layoutIds.put(R.layout.item_topic_layout, 35);
        layoutIds.put(R.layout.juma_list_item_layout, 36);
        layoutIds.put(R.layout.main_item_layout, 37);
        layoutIds.put(R.layout.masjid_list_item_layout, 38);
        layoutIds.put(R.layout.nearby_masjid_item_layout, 39);
        layoutIds.put(R.layout.pin_add_transaction, 40);
        layoutIds.put(R.layout.pin_user_item_layout, 41);
        layoutIds.put(R.layout.program_item_layout, 42);
        layoutIds.put(R.layout.ramadhan_item_layout, 43);
        layoutIds.put(R.layout.reach_us_fragment, 44);
        layoutIds.put(R.layout.reference_place_holder, 45);
        layoutIds.put(R.layout.security_code_layout, 46);
        layoutIds.put(R.layout.show_transaction_layout, 47);
        layoutIds.put(R.layout.silent_config_dialog_layout, 48);
        layoutIds.put(R.layout.transaction_item_layout, 49);
        // Index 50 is the last one in the first block: (50 - 1) / 50 = 0.
        layoutIds.put(R.layout.upload_options_layout, 50);
        // Index 51 opens the second block: (51 - 1) / 50 = 1, so its case sits under the outer
        // switch's case 1.
        layoutIds.put(R.layout.user_downloads, 51);
        layoutIds.put(R.layout.username_layout, 52);
        // Highest index in use. A layout added next would take 54, and (54 - 1) / 50 = 1 still
        // places it in the second block, which reaches up to index 100.
        layoutIds.put(R.layout.users_item_layout, 53);
    }

    /**
     * Returns the one other mapper, from the data binding library's base adapters, for the data
     * binding framework to consult alongside this one. The list's capacity of 1 matches its single
     * entry, and a new mapper and list are built on each call.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * component and view are handed unchanged to the binding constructor; this method itself reads
     * only the view's tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layoutId missing from the table gives 0 here and jumps straight to the final return
        // null without reading the view's tag. So any resource ID other than the 53 put above
        // returns null, even for an untagged view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only once the layout is known to belong here. It stays an Object, so
            // a tag that is not a String fails the equals test of its case and ends in that case's
            // IllegalArgumentException.
            Object tag = view.getTag();
            if(tag == null) {
                // A known layout with no tag on its root throws here, unlike an unknown layout,
                // which returns null.
                throw new RuntimeException("view must have a tag");
            }
            // layouts are handled in blocks of 50
            switch(((localizedLayoutId - 1) / 50)) {
                // Block 0 covers indexes 1 to 50. For example, index 1 gives (1 - 1) / 50 = 0 and
                // index 50 gives 49 / 50 = 0.
                case 0: {
                    // Each inner case follows one pattern. If the tag equals the layout's
                    // "layout/<name>_0" string, a new binding of that layout's class is built over
                    // the view. Any other tag throws an IllegalArgumentException that names the
                    // layout and the tag received. Because every case returns or throws, no case
                    // falls through to the next.
                    switch(localizedLayoutId) {
                        // The string compared here must stay identical to activity_login's key in
                        // InnerLayoutIdLookup, or getLayoutId and getDataBinder would map this
                        // layout differently.
                        case  1: {
                            if("layout/activity_login_0".equals(tag)) {
                                return new ActivityLoginBindingImpl(component, view);
                            }
                            // For example, a root tagged "layout/activity_signup_0" passed with
                            // activity_login's ID lands here and fails with "The tag for
                            // activity_login is invalid. Received: layout/activity_signup_0".
                            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                        }
                        case  2: {
                            if("layout/activity_reference_0".equals(tag)) {
                                return new ActivityReferenceBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_reference is invalid. Received: " + tag);
                        }
                        case  3: {
                            if("layout/activity_signup_0".equals(tag)) {
                                return new ActivitySignupBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
                        }
                        case  4: {
                            if("layout/add_pin_money_layout_0".equals(tag)) {
                                return new AddPinMoneyLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for add_pin_money_layout is invalid. Received: " + tag);
                        }
                        case  5: {
                            if("layout/add_user_layout_0".equals(tag)) {
                                return new AddUserLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for add_user_layout is invalid. Received: " + tag);
                        }
                        case  6: {
                            if("layout/all_names_dialog_layout_0".equals(tag)) {
                                return new AllNamesDialogLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for all_names_dialog_layout is invalid. Received: " + tag);
                        }
                        case  7: {
                            if("layout/asma_ul_husna_item_0".equals(tag)) {
                                return new AsmaUlHusnaItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for asma_ul_husna_item is invalid. Received: " + tag);
                        }
                        case  8: {
                            if("layout/attendence_item_layout_0".equals(tag)) {
                                return new AttendenceItemLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for attendence_item_layout is invalid. Received: " + tag);
                        }
                        case  9: {
                            if("layout/feedback_item_layout_0".equals(tag)) {
                                return new FeedbackItemLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for feedback_item_layout is invalid. Received: " + tag);
                        }
                        // Indexes 10 through 33 are the fragment_ layouts, in the same order as
                        // their puts.
                        case  10: {
                            if("layout/fragment_add_salah_time_0".equals(tag)) {
                                return new FragmentAddSalahTimeBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_add_salah_time is invalid. Received: " + tag);
                        }
                        case  11: {
                            if("layout/fragment_add_topic_0".equals(tag)) {
                                return new FragmentAddTopicBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_add_topic is invalid. Received: " + tag);
                        }
                        case  12: {
                            if("layout/fragment_app_tour_0".equals(tag)) {
                                return new FragmentAppTourBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_app_tour is invalid. Received: " + tag);
                        }
                        case  13: {
                            if("layout/fragment_asma_ul_husna_0".equals(tag)) {
                                return new FragmentAsmaUlHusnaBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_asma_ul_husna is invalid. Received: " + tag);
                        }
                        case  14: {
                            if("layout/fragment_attendence_0".equals(tag)) {
                                return new FragmentAttendenceBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_attendence is invalid. Received: " + tag);
                        }
                        case  15: {
                            if("layout/fragment_ayat_search_0".equals(tag)) {
                                return new FragmentAyatSearchBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_ayat_search is invalid. Received: " + tag);
                        }
                        case  16: {
                            if("layout/fragment_feedback_0".equals(tag)) {
                                return new FragmentFeedbackBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
                        }
                        case  17: {
                            if("layout/fragment_hadith_search_0".equals(tag)) {
                                return new FragmentHadithSearchBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_hadith_search is invalid. Received: " + tag);
                        }
                        // The match is whole-string equality, so a root tagged
                        // "layout/fragment_juma_list_0" does not pass here even though it begins
                        // with fragment_juma. It only passes case 19.
                        case  18: {
                            if("layout/fragment_juma_0".equals(tag)) {
                                return new FragmentJumaBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_juma is invalid. Received: " + tag);
                        }
                        case  19: {
                            if("layout/fragment_juma_list_0".equals(tag)) {
                                return new FragmentJumaListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_juma_list is invalid. Received: " + tag);
                        }
                        // As with the juma pair, "layout/fragment_masjid_list_0" fails this test
                        // and belongs to case 21 alone.
                        case  20: {
                            if("layout/fragment_masjid_0".equals(tag)) {
                                return new FragmentMasjidBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_masjid is invalid. Received: " + tag);
                        }
                        case  21: {
                            if("layout/fragment_masjid_list_0".equals(tag)) {
                                return new FragmentMasjidListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_masjid_list is invalid. Received: " + tag);
                        }
                        // This tag spells near_by with an underscore, unlike
                        // nearby_masjid_item_layout at index 39. Each string must match its own
                        // layout's key in InnerLayoutIdLookup character for character.
                        case  22: {
                            if("layout/fragment_near_by_masjid_0".equals(tag)) {
                                return new FragmentNearByMasjidBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_near_by_masjid is invalid. Received: " + tag);
                        }
                        case  23: {
                            if("layout/fragment_notification_0".equals(tag)) {
                                return new FragmentNotificationBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
                        }
                        case  24: {
                            if("layout/fragment_pinmoney_0".equals(tag)) {
                                return new FragmentPinmoneyBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_pinmoney is invalid. Received: " + tag);
                        }
                        case  25: {
                            if("layout/fragment_prayer_times_0".equals(tag)) {
                                return new FragmentPrayerTimesBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_prayer_times is invalid. Received: " + tag);
                        }
                        case  26: {
                            if("layout/fragment_programs_0".equals(tag)) {
                                return new FragmentProgramsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_programs is invalid. Received: " + tag);
                        }
                        case  27: {
                            if("layout/fragment_ramadhan_0".equals(tag)) {
                                return new FragmentRamadhanBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_ramadhan is invalid. Received: " + tag);
                        }
                        case  28: {
                            if("layout/fragment_salah_time_0".equals(tag)) {
                                return new FragmentSalahTimeBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_salah_time is invalid. Received: " + tag);
                        }
                        case  29: {
                            if("layout/fragment_student_0".equals(tag)) {
                                return new FragmentStudentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_student is invalid. Received: " + tag);
                        }
                        case  30: {
                            if("layout/fragment_tap_count_0".equals(tag)) {
                                return new FragmentTapCountBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_tap_count is invalid. Received: " + tag);
                        }
                        case  31: {
                            if("layout/fragment_templete_0".equals(tag)) {
                                return new FragmentTempleteBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_templete is invalid. Received: " + tag);
                        }
                        case  32: {
                            if("layout/fragment_topic_0".equals(tag)) {
                                return new FragmentTopicBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
                        }
                        case  33: {
                            if("layout/fragment_users_0".equals(tag)) {
                                return new FragmentUsersBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_users is invalid. Received: " + tag);
                        }
                        case  34: {
                            if("layout/interval_dialog_layout_0".equals(tag)) {
                                return new IntervalDialogLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for interval_dialog_layout is invalid. Received: " + tag);
                        }
                        case  35: {
                            if("layout/item_topic_layout_0".equals(tag)) {
                                return new ItemTopicLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_topic_layout is invalid. Received: " + tag);
                        }
                        // The prefix differs from fragment_juma_list at index 19, and equals
                        // compares the whole tag, so the two layouts' roots are never mistaken for
                        // each other.
                        case  36: {
                            if("layout/juma_list_item_layout_0".equals(tag)) {
                                return new JumaListItemLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for juma_list_item_layout is invalid. Received: " + tag);
                        }
                        case  37: {
                            if("layout/main_item_layout_0".equals(tag)) {
                                return new MainItemLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for main_item_layout is invalid. Received: " + tag);
                        }
                        case  38: {
                            if("layout/masjid_list_item_layout_0".equals(tag)) {
                                return new MasjidListItemLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for masjid_list_item_layout is invalid. Received: " + tag);
                        }
                        case  39: {
                            if("layout/nearby_masjid_item_layout_0".equals(tag)) {
                                return new NearbyMasjidItemLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for nearby_masjid_item_layout is invalid. Received: " + tag);
                        }
                        case  40: {
                            if("layout/pin_add_transaction_0".equals(tag)) {
                                return new PinAddTransactionBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for pin_add_transaction is invalid. Received: " + tag);
                        }
                        case  41: {
                            if("layout/pin_user_item_layout_0".equals(tag)) {
                                return new PinUserItemLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for pin_user_item_layout is invalid. Received: " + tag);
                        }
                        case  42: {
                            if("layout/program_item_layout_0".equals(tag)) {
                                return new ProgramItemLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for program_item_layout is invalid. Received: " + tag);
                        }
                        case  43: {
                            if("layout/ramadhan_item_layout_0".equals(tag)) {
                                return new RamadhanItemLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for ramadhan_item_layout is invalid. Received: " + tag);
                        }
                        case  44: {
                            if("layout/reach_us_fragment_0".equals(tag)) {
                                return new ReachUsFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for reach_us_fragment is invalid. Received: " + tag);
                        }
                        case  45: {
                            if("layout/reference_place_holder_0".equals(tag)) {
                                return new ReferencePlaceHolderBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for reference_place_holder is invalid. Received: " + tag);
                        }
                        case  46: {
                            if("layout/security_code_layout_0".equals(tag)) {
                                return new SecurityCodeLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for security_code_layout is invalid. Received: " + tag);
                        }
                        case  47: {
                            if("layout/show_transaction_layout_0".equals(tag)) {
                                return new ShowTransactionLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for show_transaction_layout is invalid. Received: " + tag);
                        }
                        case  48: {
                            if("layout/silent_config_dialog_layout_0".equals(tag)) {
                                return new SilentConfigDialogLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for silent_config_dialog_layout is invalid. Received: " + tag);
                        }
                        case  49: {
                            if("layout/transaction_item_layout_0".equals(tag)) {
                                return new TransactionItemLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for transaction_item_layout is invalid. Received: " + tag);
                        }
                        // Last case of block 0. Index 51 never reaches this inner switch, since
                        // (51 - 1) / 50 = 1 sends it to the outer case 1.
                        case  50: {
                            if("layout/upload_options_layout_0".equals(tag)) {
                                return new UploadOptionsLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for upload_options_layout is invalid. Received: " + tag);
                        }
                    }
                    // Every inner case returns or throws, so this break runs only for an index
                    // from 1 to 50 that has no case, which the current table does not produce.
                    // Control would then fall through to return null.
                    break;
                }
                // Block 1 covers indexes 51 to 100, and only 51, 52 and 53 have cases. An index
                // from 54 to 100 added to the table without a case here would end in return null.
                case 1: {
                    switch(localizedLayoutId) {
                        // First index of block 1: (51 - 1) / 50 = 1.
                        case  51: {
                            if("layout/user_downloads_0".equals(tag)) {
                                return new UserDownloadsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for user_downloads is invalid. Received: " + tag);
                        }
                        case  52: {
                            if("layout/username_layout_0".equals(tag)) {
                                return new UsernameLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for username_layout is invalid. Received: " + tag);
                        }
                        // Highest index in the table and the last case reachable: (53 - 1) / 50 =
                        // 1.
                        case  53: {
                            if("layout/users_item_layout_0".equals(tag)) {
                                return new UsersItemLayoutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for users_item_layout is invalid. Received: " + tag);
                        }
                    }
                    // Reached only for an index from 51 to 100 with no inner case, falling through
                    // to return null.
                    break;
                }
            }
        }
        // Reached for any layoutId absent from layoutIds, and for an index whose block has no
        // outer case. For example, index 101 gives (101 - 1) / 50 = 2, which the outer switch does
        // not list.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before the table is read, so no tag is checked even for a
        // known layout. A null array throws NullPointerException at views.length.
        if(views.length == 0) {
            return null;
        }
        // The same table lookup as in getDataBinder. Layouts not in the table skip the tag check and return
        // null.
        if(layoutIds.get(layoutId) > 0) {
            // Only the first view's tag is checked, and the other views are never read. For a
            // known layout, an untagged first view throws the same RuntimeException that getDataBinder throws.
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an ID with no entry in InnerBrLookup. Referencing that
        // class here is what first loads it and runs its puts.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * The layout a root view's "layout/<name>_0" tag names, or 0 for a tag of no layout here.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0 before the map is touched, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // get returns null for a tag with no entry, for example "layout/activity_login_1". That
        // null becomes 0 on the next line instead of being unboxed, which would throw
        // NullPointerException.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Maps the binding variable IDs from BR to their names. As a nested class with its own static
     * initializer, it is filled on first use, that is, on the first convertBrIdToString call, not
     * when the enclosing mapper loads.
     */
    private static final class InnerBrLookup {
        /**
         * Capacity 10 matches the ten puts below.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(10);

        static {
            // Each value is spelled exactly like the BR field that keys it, so convertBrIdToString
            // returns the field's own name.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.clickListener, "clickListener");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.masjid, "masjid");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.salahTime, "salahTime");
            sKeys.put(BR.subtitleText, "subtitleText");
            sKeys.put(BR.titleText, "titleText");
            sKeys.put(BR.user, "user");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * Reverse table for getLayoutId, from each layout's root tag string to its R.layout ID. It
     * lists the same 53 layouts as layoutIds. Like InnerBrLookup, it is filled on first use, which
     * is the first getLayoutId call with a non-null tag.
     */
    private static final class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(53);

        static {
            // Keys follow "layout/" + layout name + "_0", the same strings the switch in
            // getDataBinder compares. A layout added to layoutIds and the switch but not here can
            // still be bound from its resource ID, yet getLayoutId returns 0 for its tag.
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_reference_0", R.layout.activity_reference);
            sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
            sKeys.put("layout/add_pin_money_layout_0", R.layout.add_pin_money_layout);
            sKeys.put("layout/add_user_layout_0", R.layout.add_user_layout);
            sKeys.put("layout/all_names_dialog_layout_0", R.layout.all_names_dialog_layout);
            sKeys.put("layout/asma_ul_husna_item_0", R.layout.asma_ul_husna_item);
            sKeys.put("layout/attendence_item_layout_0", R.layout.attendence_item_layout);
            sKeys.put("layout/feedback_item_layout_0", R.layout.feedback_item_layout);
            sKeys.put("layout/fragment_add_salah_time_0", R.layout.fragment_add_salah_time);
            sKeys.put("layout/fragment_add_topic_0", R.layout.fragment_add_topic);
            sKeys.put("layout/fragment_app_tour_0", R.layout.fragment_app_tour);
            sKeys.put("layout/fragment_asma_ul_husna_0", R.layout.fragment_asma_ul_husna);
            sKeys.put("layout/fragment_attendence_0", R.layout.fragment_attendence);
            sKeys.put("layout/fragment_ayat_search_0", R.layout.fragment_ayat_search);
            sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
            sKeys.put("layout/fragment_hadith_search_0", R.layout.fragment_hadith_search);
            sKeys.put("layout/fragment_juma_0", R.layout.fragment_juma);
            sKeys.put("layout/fragment_juma_list_0", R.layout.fragment_juma_list);
            sKeys.put("layout/fragment_masjid_0", R.layout.fragment_masjid);
            sKeys.put("layout/fragment_masjid_list_0", R.layout.fragment_masjid_list);
            sKeys.put("layout/fragment_near_by_masjid_0", R.layout.fragment_near_by_masjid);
            sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
            sKeys.put("layout/fragment_pinmoney_0", R.layout.fragment_pinmoney);
            sKeys.put("layout/fragment_prayer_times_0", R.layout.fragment_prayer_times);
            sKeys.put("layout/fragment_programs_0", R.layout.fragment_programs);
            sKeys.put("layout/fragment_ramadhan_0", R.layout.fragment_ramadhan);
            sKeys.put("layout/fragment_salah_time_0", R.layout.fragment_salah_time);
            sKeys.put("layout/fragment_student_0", R.layout.fragment_student);
            sKeys.put("layout/fragment_tap_count_0", R.layout.fragment_tap_count);
            sKeys.put("layout/fragment_templete_0", R.layout.fragment_templete);
            sKeys.put("layout/fragment_topic_0", R.layout.fragment_topic);
            sKeys.put("layout/fragment_users_0", R.layout.fragment_users);
            sKeys.put("layout/interval_dialog_layout_0", R.layout.interval_dialog_layout);
            sKeys.put("layout/item_topic_layout_0", R.layout.item_topic_layout);
            sKeys.put("layout/juma_list_item_layout_0", R.layout.juma_list_item_layout);
            sKeys.put("layout/main_item_layout_0", R.layout.main_item_layout);
            sKeys.put("layout/masjid_list_item_layout_0", R.layout.masjid_list_item_layout);
            sKeys.put("layout/nearby_masjid_item_layout_0", R.layout.nearby_masjid_item_layout);
            sKeys.put("layout/pin_add_transaction_0", R.layout.pin_add_transaction);
            sKeys.put("layout/pin_user_item_layout_0", R.layout.pin_user_item_layout);
            sKeys.put("layout/program_item_layout_0", R.layout.program_item_layout);
            sKeys.put("layout/ramadhan_item_layout_0", R.layout.ramadhan_item_layout);
            sKeys.put("layout/reach_us_fragment_0", R.layout.reach_us_fragment);
            sKeys.put("layout/reference_place_holder_0", R.layout.reference_place_holder);
            sKeys.put("layout/security_code_layout_0", R.layout.security_code_layout);
            sKeys.put("layout/show_transaction_layout_0", R.layout.show_transaction_layout);
            sKeys.put("layout/silent_config_dialog_layout_0", R.layout.silent_config_dialog_layout);
            sKeys.put("layout/transaction_item_layout_0", R.layout.transaction_item_layout);
            sKeys.put("layout/upload_options_layout_0", R.layout.upload_options_layout);
            sKeys.put("layout/user_downloads_0", R.layout.user_downloads);
            sKeys.put("layout/username_layout_0", R.layout.username_layout);
            // Last of the 53 entries, matching index 53 in layoutIds and case 53 in getDataBinder.
            sKeys.put("layout/users_item_layout_0", R.layout.users_item_layout);
        }
    }
}
