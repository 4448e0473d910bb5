package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.ui.add_topic.AddTopicFragment;

/**
 * Speech input of the add-topic screen: what is heard while a mic is held goes into the topic
 * name (isListening set by the name's mic) or else into the description.
 */
public final class SpeechRecognitionListener implements RecognitionListener {
    public final AddTopicFragment fragment;

    public SpeechRecognitionListener(AddTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> heard = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (heard == null || heard.isEmpty()) {
            return;
        }
        if (fragment.isListening) {
            fragment.binding.topicName.setText(heard.get(0));
        } else {
            fragment.binding.topicDescription.setText(heard.get(0));
        }
    }

    @Override
    public void onError(int error) {
        // Listening has stopped: both mics show it.
        fragment.binding.topicNameMic.setImageResource(R.drawable.ic_mic_black_24dp);
        fragment.binding.topicDescriptionMic.setImageResource(R.drawable.ic_mic_black_24dp);
    }

    // The recognizer's progress reports; the mic icons already show the state.
    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
