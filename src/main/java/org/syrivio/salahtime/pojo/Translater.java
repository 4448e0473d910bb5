package org.syrivio.salahtime.pojo;

import unnamed.vw1;

/**
 * All fields are plain Strings, so language codes are not checked here.
 */
public class Translater {

    @vw1("text")
    public String text;
    @vw1("detectedLanguageCode")
    public String detectedLanguageCode;
    @vw1("target")
    public String target;
    @vw1("type")
    public String type;
    @vw1("translatedText")
    public String translatedText;

}
