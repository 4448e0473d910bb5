/*
 * A fragment with a form that creates or edits a topic, together with one Quran reference and one
 * Hadith reference, and saves them to Firestore. When a "topicId" argument is present, the stored
 * topic is loaded when the view is created. Tapping a card shows or hides its section. Each fetch
 * button sends a REST request, and the reply goes to a callback that is given this fragment; the
 * two populate methods copy such reference objects into the form. Saving checks the fields, builds
 * the three model objects, and writes the Quran reference first, passing the Hadith reference and
 * topic on to the completion callback.
 */
package org.syrivio.salahtime.ui.add_topic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentReference;

import java.util.Locale;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.HadithReference;
import org.syrivio.salahtime.model.QuranReference;
import org.syrivio.salahtime.model.Topic;
import org.syrivio.salahtime.restapis.ApiClient;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

import unnamed.TopicFetchCallback;
import androidx.core.app.ActivityCompat;
import unnamed.SpeechRecognitionListener;
import unnamed.HadithFetchCallback;
import unnamed.AyahFetchCallback;
import unnamed.AddTopicViewModel;
import unnamed.FragmentAddTopicBinding;
import unnamed.SaveTopicCallback;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import unnamed.Strings;

public class AddTopicFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    public FragmentAddTopicBinding binding;
    public AddTopicViewModel viewModel;
    public SpeechRecognizer speechRecognizer;
    /**
     * Set true while the topic-name mic is held down and false when it is released.
     */
    public boolean isListening;
    public Intent speechIntent;
    /**
     * This is the request code passed in requestAudioPermission and matched in
     * onRequestPermissionsResult, so both must use this same constant.
     */
    public static final Integer recordAudioRequestCode = 1;
    /**
     * Firestore documents for the three records written on save. For a new topic they stay null
     * until the first valid save, which then reuses them on later saves.
     */
    public DocumentReference quranReferenceDocument = null, hadithReferenceDocument = null, topicDocument = null;
    /**
     * Read from the "topicId" argument. A non-null value means an existing topic is being edited:
     * it is fetched in onCreateView, and the save path skips creating new documents.
     */
    public String topicId;

    /**
     * Copies a fetched or stored Hadith reference into the form. A null field leaves its view's
     * current text unchanged. Only the Hadith text and its translations go through Html.fromHtml,
     * so markup in them is rendered rather than shown literally. Numeric fields are turned into
     * text with String.valueOf.
     */
    public final void populateHadithFields(HadithReference hadithReference) {
        if (hadithReference.hadithName != null)
            binding.hadithName.setText(hadithReference.hadithName);
        if (hadithReference.hadithNumber != null)
            binding.hadithNumber.setText(String.valueOf(hadithReference.hadithNumber));
        if (hadithReference.bookName != null)
            binding.bookName.setText(String.valueOf(hadithReference.bookName));
        if (hadithReference.bookNumber != null)
            binding.bookNumber.setText(String.valueOf(hadithReference.bookNumber));
        if (hadithReference.bookHadithNumber != null)
            binding.bookHadithNumber.setText(String.valueOf(hadithReference.bookHadithNumber));
        if (hadithReference.text != null)
            binding.hadithText.setText(Html.fromHtml(hadithReference.text));

        if(hadithReference.translation != null)
            binding.hadithTranslation.setText(Html.fromHtml(hadithReference.translation));
        if(hadithReference.translationUrdu != null)
            binding.hadithUrduTranslation.setText(Html.fromHtml(hadithReference.translationUrdu));
        if(hadithReference.translationHindi != null)
            binding.hadithHindiTranslation.setText(Html.fromHtml(hadithReference.translationHindi));
        if(hadithReference.translationTelugu != null)
            binding.hadithTeluguTranslation.setText(Html.fromHtml(hadithReference.translationTelugu));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        // Scoping the view model to this fragment keeps it alive across configuration changes
        // while the fragment exists.
        viewModel = new ViewModelProvider(this).get(AddTopicViewModel.class);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_add_topic, container, false);
        // Ties data-binding updates to the view's lifecycle rather than the fragment's, so the
        // binding stops observing once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.executePendingBindings();
        // All six clickable views share onClick, which tells them apart by identity against the
        // binding's fields.
        binding.topicCard.setOnClickListener(this);
        binding.quranCard.setOnClickListener(this);
        binding.hadithCard.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.fetchAyahButton.setOnClickListener(this);
        binding.fetchHadithButton.setOnClickListener(this);

        // The mic buttons use touch rather than click so that press and release can start and stop
        // recognition separately.
        binding.topicNameMic.setOnTouchListener(this);
        binding.topicDescriptionMic.setOnTouchListener(this);

        // Both getArguments() and the "topicId" entry are checked, so a fragment opened with no
        // arguments, or with other arguments, is treated as a new topic.
        if(getArguments() != null && getArguments().getString("topicId") != null){
            //Pre-populate
            topicId = getArguments().getString("topicId");

            Utils.showProgressDialog(getActivity(), "Please wait");
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            db.collection("topic").document(topicId).get().addOnCompleteListener(new TopicFetchCallback(this, 0));
        }

        // The recognizer is created once per view and released in onDestroyView. The intent asks
        // for free-form dictation in the device's default language.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
        speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

        // The listener receives this fragment, so recognition results are handled outside this
        // class against its public fields.
        speechRecognizer.setRecognitionListener(new SpeechRecognitionListener(AddTopicFragment.this));
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the recognizer created in onCreateView, so it does not outlive the view.
        speechRecognizer.destroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                            int[] grantResults){
        // grantResults can be empty when the permission dialog is interrupted, so the length check
        // guards the index below. A denial falls through silently.
        if (requestCode == recordAudioRequestCode  && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "Permission Granted", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Runs on every click, including card toggles, so the soft keyboard never covers the
        // section being opened.
        Utils.hideKeyboard(getActivity());
        if(binding.topicCard == v){
            if(binding.topicLayout.getVisibility() == View.VISIBLE)
                binding.topicLayout.setVisibility(View.GONE);
            else
                binding.topicLayout.setVisibility(View.VISIBLE);
        } else if(binding.quranCard == v){
            // The fetch row follows the Quran form's visibility, so both open and close together
            // and stay in step.
            if(binding.quranLayout.getVisibility() == View.VISIBLE) {
                binding.quranLayout.setVisibility(View.GONE);
                binding.quranFetchLayout.setVisibility(View.GONE);
            }
            else{
                binding.quranLayout.setVisibility(View.VISIBLE);
                binding.quranFetchLayout.setVisibility(View.VISIBLE);
            }
        } else if(binding.hadithCard == v){
            if(binding.hadithLayout.getVisibility() == View.VISIBLE) {
                binding.hadithLayout.setVisibility(View.GONE);
                binding.hadithFetchLayout.setVisibility(View.GONE);
            }
            else{
                binding.hadithLayout.setVisibility(View.VISIBLE);
                binding.hadithFetchLayout.setVisibility(View.VISIBLE);
            }
        } else if(binding.saveButton == v){
            // Disabled before validation starts; the line after the checks re-enables it only when
            // a check fails.
            binding.saveButton.setEnabled(false);
            boolean canProceed = true;

            // The else-if chain stops at the first empty field, so each press marks at most one
            // error, in form order: topic, then Quran, then Hadith fields.
            if(Strings.isEmpty(binding.topicName)) {
                canProceed = false;
                binding.topicName.setError("Please enter topic name");
            } else if(Strings.isEmpty(binding.topicDescription)) {
                canProceed = false;
                binding.topicDescription.setError("Please enter topic discription");
            } else if(Strings.isEmpty(binding.surahName)) {
                canProceed = false;
                binding.surahName.setError("Please enter surah name");
            } else if(Strings.isEmpty(binding.surahNumber)) {
                canProceed = false;
                binding.surahNumber.setError("Please enter surah number");
            } else if(Strings.isEmpty(binding.ayatNumber)) {
                canProceed = false;
                binding.ayatNumber.setError("Please enter ayat number");
            } else if (Strings.isEmpty(binding.ayatText)) {
                canProceed = false;
                binding.ayatText.setError("Please enter ayat text");
            } else if(Strings.isEmpty(binding.ayatEngTranslation)) {
                canProceed = false;
                binding.ayatEngTranslation.setError("Please enter translation");
            } else if (Strings.isEmpty(binding.hadithName)){
                canProceed = false;
                binding.hadithName.setError("Please enter hadith name");
            } else if(Strings.isEmpty(binding.hadithNumber)){
                canProceed = false;
                binding.hadithNumber.setError("Please enter hadith number");
            } else if(Strings.isEmpty(binding.bookName)){
                canProceed = false;
                binding.bookName.setError("Please enter book name");
            } else if(Strings.isEmpty(binding.bookNumber)){
                canProceed = false;
                binding.bookNumber.setError("Please enter book number");
            } else if(Strings.isEmpty(binding.bookHadithNumber)){
                canProceed = false;
                binding.bookHadithNumber.setError("Please enter hadith number via book ");
            } else if(Strings.isEmpty(binding.hadithText)){
                canProceed = false;
                binding.hadithText.setError("Please enter hadith text");
            } else if(Strings.isEmpty(binding.hadithTranslation)){
                canProceed = false;
                binding.hadithTranslation.setError("Please enter translation");
            }

            // The button stays disabled while a save is in progress
            binding.saveButton.setEnabled(!canProceed);

            if(canProceed) {
                Utils.showProgressDialog(getActivity(), "Please wait");
                QuranReference quranReference = new QuranReference();
                // Surah and ayat numbers are parsed to Integer, while the Hadith book number and
                // book hadith number below are stored as the raw strings typed.
                quranReference.ayatNumber = Integer.valueOf(binding.ayatNumber.getText().toString());
                quranReference.surahName = binding.surahName.getText().toString();
                quranReference.surahNumber = Integer.valueOf(binding.surahNumber.getText().toString());
                quranReference.ayatText = binding.ayatText.getText().toString();
                quranReference.ayatEngTranslation = binding.ayatEngTranslation.getText().toString();


                // Only the English Hadith translation is read back. The Urdu, Hindi and Telugu
                // views filled by populateHadithFields are not copied into the saved object, and
                // the same holds for the Quran translations.
                HadithReference hadithReference = new HadithReference();
                hadithReference.bookNumber = binding.bookNumber.getText().toString();
                hadithReference.hadithNumber = Integer.parseInt(binding.hadithNumber.getText().toString());
                hadithReference.hadithName = binding.hadithName.getText().toString();
                hadithReference.bookName = binding.bookName.getText().toString();
                hadithReference.bookHadithNumber = binding.bookHadithNumber.getText().toString();
                hadithReference.text = binding.hadithText.getText().toString();
                hadithReference.translation = binding.hadithTranslation.getText().toString();

                Topic topic = new Topic();
                topic.topicName = binding.topicName.getText().toString();
                topic.topicDiscription = binding.topicDescription.getText().toString();
                // Falls back to "NA" when no name is stored in preferences.
                topic.createdBy = AppPreference.getInstance().getString(AppPreference.Key.NAME, "NA");
                // Each save, edits included, marks the topic unapproved and "In Progress" again.
                topic.isApproved = false;
                topic.status = "In Progress";

                // document() with no path makes a new reference with a generated ID without
                // writing anything. The null checks mean a second save after a failed one targets
                // the same three documents instead of creating new ones.
                if (topicId == null) {
                    if (quranReferenceDocument == null)
                        quranReferenceDocument = FirebaseFirestore.getInstance().collection(
                                "QuranReference").document();
                    if (hadithReferenceDocument == null)
                        hadithReferenceDocument = FirebaseFirestore.getInstance().collection(
                                "HadithReference").document();
                    if (topicDocument == null)
                        topicDocument = FirebaseFirestore.getInstance().collection(
                                "topic").document();
                }
                // Both references take their topicId from topicDocument.getId().
                quranReference.topicId = topicDocument.getId();
                hadithReference.topicId = topicDocument.getId();
                // Only the Quran reference is written here. The Hadith reference and topic are
                // handed to SaveTopicCallback, which receives them when this first write
                // completes.
                quranReferenceDocument.set(quranReference).addOnCompleteListener(new SaveTopicCallback(this, hadithReference,
                        topic, 5));
            }
        } else if(binding.fetchAyahButton == v){
            // Only emptiness is checked before parsing the two numbers.
            if (binding.fetchSurahNumber.getText().toString().isEmpty()){
                Utils.showTastyToast(getActivity(), "Enter surah number", 3);
            } else if(binding.fetchAyatNumber.getText().toString().isEmpty()){
                Utils.showTastyToast(getActivity(), "Enter ayat number", 3);
            } else {
                Utils.showProgressDialog(getActivity(), "Please wait");
                // For surah 2 and ayat 255 the request path built below is "/v1/ayah/2:255". Both
                // numbers are also passed to AyahFetchCallback.
                int surahNo = Integer.parseInt(binding.fetchSurahNumber.getText().toString());
                int ayatNo = Integer.parseInt(binding.fetchAyatNumber.getText().toString());
                ApiClient
                        .getQuranicClient()
                        .createService()
                        .getAyahDetails("/v1/ayah/" + surahNo + ":" + ayatNo)
                        .enqueue(new AyahFetchCallback(this, surahNo, ayatNo));
            }

        } else if(binding.fetchHadithButton == v){
            // Position 0 of the spinner counts as "nothing selected", so a real collection must be
            // picked first.
            if(binding.hadithNameSpinner.getSelectedItemPosition() == 0){
                Utils.showTastyToast(getActivity(), "Select hadith name", 3);
            } else if (binding.fetchHadithNumber.getText().toString().isEmpty()){
                Utils.showTastyToast(getActivity(), "Enter hadith number", 3);
            } else{
                Utils.showProgressDialog(getActivity(), "Please wait");
                // The spinner item's display text is sent as the collection name, so the spinner
                // entries must match what the Hadith API expects.
                String hadithName = binding.hadithNameSpinner.getSelectedItem().toString();
                Integer hadithNum = Integer.parseInt(binding.fetchHadithNumber.getText().toString());
                ApiClient
                        .getHadithClient()
                        .createService()
                        .getHadithDetails(hadithName, hadithNum)
                        .enqueue(new HadithFetchCallback(this));
            }
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        //Speech to text while a mic button is held down
        if(binding.topicNameMic == v){
            // Release stops listening. Both actions are checked separately, so any other action,
            // such as a move, does nothing.
            if(event.getAction() == MotionEvent.ACTION_UP){
                isListening = false;
                binding.topicNameMic.setImageResource(R.drawable.ic_mic_black_24dp);
                speechRecognizer.stopListening();
            }
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                // The permission request is made on every press, and listening starts right after
                // it without waiting for the result in onRequestPermissionsResult.
                requestAudioPermission();
                isListening = true;
                binding.topicNameMic.setImageResource(R.drawable.ic_mic_red_24dp);
                speechRecognizer.startListening(speechIntent);
            }
        } else if(binding.topicDescriptionMic == v){
            // The description mic drives the same recognizer and intent as the topic-name mic, so
            // the recognition listener decides which field gets the text.
            if(event.getAction() == MotionEvent.ACTION_UP){
                binding.topicDescriptionMic.setImageResource(R.drawable.ic_mic_black_24dp);
                speechRecognizer.stopListening();
            }
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                requestAudioPermission();
                isListening = false;
                binding.topicDescriptionMic.setImageResource(R.drawable.ic_mic_red_24dp);
                speechRecognizer.startListening(speechIntent);
            }
        }
        // Returning false leaves the event unconsumed, so the button's own touch handling still
        // runs.
        return false;
    }

    public final void requestAudioPermission(){
        // Asks only when RECORD_AUDIO is not already granted, so pressing again after a grant
        // shows no dialog.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Runtime permission requests exist only from API 23 (M); on older versions the
            // permission is granted at install time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.RECORD_AUDIO}, recordAudioRequestCode);
            }
        }
    }

    /**
     * Copies a fetched or stored Quran reference into the form, skipping null fields so existing
     * text stays. Surah and ayat numbers become text through String.valueOf, and the ayat text and
     * translations are rendered as HTML.
     */
    public final void populateQuranFields(QuranReference quranReference){
        if (quranReference.surahName != null)
            binding.surahName.setText(quranReference.surahName);
        if (quranReference.surahNumber != null)
            binding.surahNumber.setText(String.valueOf(quranReference.surahNumber));
        if (quranReference.ayatNumber != null)
            binding.ayatNumber.setText(String.valueOf(quranReference.ayatNumber));
        if (quranReference.ayatText != null) {
            // The second setText below replaces this one, so the field ends up showing the
            // HTML-rendered ayat text.
            binding.ayatText.setText(quranReference.ayatText);
            binding.ayatText.setText(Html.fromHtml(quranReference.ayatText));
        }
        if (quranReference.ayatEngTranslation != null)
            binding.ayatEngTranslation.setText(Html.fromHtml(quranReference.ayatEngTranslation));
        if (quranReference.ayatUrduTranslation != null)
            binding.ayatUrduTranslation.setText(Html.fromHtml(quranReference.ayatUrduTranslation));
        if (quranReference.ayatHindiTranslation != null)
            binding.ayatHindiTranslation.setText(Html.fromHtml(quranReference.ayatHindiTranslation));
        if (quranReference.ayatTeluguTranslation != null)
            binding.ayatTeluguTranslation.setText(Html.fromHtml(quranReference.ayatTeluguTranslation));
    }
}
