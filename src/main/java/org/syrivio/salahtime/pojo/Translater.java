/*
 * Gson mapping for a translation exchange: source text, detected language code, target, type and
 * the translated text.
 */
package org.syrivio.salahtime.pojo;

import com.google.gson.annotations.SerializedName;

public class Translater {

    @SerializedName("text")
    public String text;
    @SerializedName("detectedLanguageCode")
    public String detectedLanguageCode;
    @SerializedName("target")
    public String target;
    @SerializedName("type")
    public String type;
    @SerializedName("translatedText")
    public String translatedText;

}
