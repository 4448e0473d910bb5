package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import org.syrivio.salahtime.model.Masjid;
import org.syrivio.salahtime.model.SalahTime;
import org.syrivio.salahtime.utils.searchable_spinner.SearchableSpinner;

/**
 * Abstract base for a data-bound layout. It holds one final reference per view and declares the
 * variable setters and onRefresh, which a concrete subclass implements.
 */
public abstract class SalahTimeBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView1;
    @NonNull
    public final CardView cardView2;
    @NonNull
    public final CardView cardView3;
    @NonNull
    public final CardView cardView4;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final MaterialTextView text1;
    @NonNull
    public final MaterialTextView text2;
    @NonNull
    public final MaterialTextView text3;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final MaterialTextView text4;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final LinearLayout layout3;
    @NonNull
    public final MaterialTextView text5;
    @NonNull
    public final CardView cardView5;
    @NonNull
    public final MaterialTextView text6;
    @NonNull
    public final LinearLayout layout4;
    @NonNull
    public final MaterialTextView text7;
    @NonNull
    public final MaterialTextView text8;
    @NonNull
    public final MaterialTextView text9;
    @NonNull
    public final LinearLayout layout5;
    @NonNull
    public final MaterialTextView text10;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final LinearLayout layout6;
    @NonNull
    public final MaterialTextView text11;
    @NonNull
    public final LinearLayout layout7;
    @NonNull
    public final MaterialTextView text12;
    @NonNull
    public final MaterialTextView text13;
    @NonNull
    public final MaterialTextView text14;
    @NonNull
    public final MaterialTextView text15;
    @NonNull
    public final LinearLayout layout8;
    @NonNull
    public final MaterialTextView text16;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final LinearLayout layout9;
    @NonNull
    public final MaterialTextView text17;
    @NonNull
    public final MaterialTextView text18;
    @NonNull
    public final CardView cardView6;
    @NonNull
    public final CardView cardView7;
    /**
     * This is a plain TextView, unlike most text fields here, which are MaterialTextView. Only
     * TextView methods can be relied on for it.
     */
    @NonNull
    public final TextView label1;
    @NonNull
    public final ImageView image4;
    @NonNull
    public final LinearLayout layout10;
    @NonNull
    public final LinearLayout layout11;
    @NonNull
    public final MaterialTextView text19;
    @NonNull
    public final LinearLayout layout12;
    @NonNull
    public final MaterialTextView text20;
    @NonNull
    public final MaterialTextView text21;
    @NonNull
    public final LinearLayout layout13;
    @NonNull
    public final MaterialTextView text22;
    @NonNull
    public final MaterialTextView text23;
    @NonNull
    public final MaterialTextView text24;
    @NonNull
    public final LinearLayout layout14;
    @NonNull
    public final MaterialTextView text25;
    @NonNull
    public final ImageView image5;
    @NonNull
    public final LinearLayout layout15;
    @NonNull
    public final MaterialTextView text26;
    @NonNull
    public final CardView cardView8;
    @NonNull
    public final LinearLayout layout16;
    @NonNull
    public final MaterialTextView text27;
    @NonNull
    public final MaterialTextView text28;
    @NonNull
    public final MaterialTextView text29;
    @NonNull
    public final LinearLayout layout17;
    @NonNull
    public final MaterialTextView text30;
    @NonNull
    public final ImageView image6;
    @NonNull
    public final LinearLayout layout18;
    @NonNull
    public final MaterialTextView text31;
    @NonNull
    public final MaterialTextView text32;
    @NonNull
    public final MaterialTextView text33;
    @NonNull
    public final MaterialTextView text34;
    /**
     * This is the only SearchableSpinner in the layout. Code that needs the searchable selection
     * goes through this field.
     */
    @NonNull
    public final SearchableSpinner spinner1;
    @NonNull
    public final MaterialTextView text35;
    @NonNull
    public final LinearLayout layout19;
    @NonNull
    public final MaterialTextView text36;
    @NonNull
    public final CardView cardView9;
    @NonNull
    public final CardView cardView10;
    @NonNull
    public final CardView cardView11;
    @NonNull
    public final CardView cardView12;
    /**
     * This is the only EditText here, so it is the one view in this binding that takes typed
     * input.
     */
    @NonNull
    public final EditText input1;
    @NonNull
    public final CardView cardView13;
    @NonNull
    public final CardView cardView14;
    @NonNull
    public final LinearLayout layout20;
    @NonNull
    public final CardView cardView15;
    @NonNull
    public final CardView cardView16;
    @NonNull
    public final MaterialTextView text37;
    @NonNull
    public final MaterialTextView text38;
    @NonNull
    public final MaterialTextView text39;
    @NonNull
    public final CardView cardView17;
    @NonNull
    public final MaterialTextView text40;
    @NonNull
    public final LinearLayout layout21;
    @NonNull
    public final LinearLayout layout22;
    @NonNull
    public final TextView label2;
    @NonNull
    public final CardView cardView18;
    @NonNull
    public final MaterialTextView text41;
    @NonNull
    public final MaterialTextView text42;
    @NonNull
    public final MaterialButton button1;
    @NonNull
    public final MaterialButton button2;
    @NonNull
    public final ScrollView scrollView1;
    @NonNull
    public final MaterialButton button3;
    @NonNull
    public final CardView cardView19;
    @NonNull
    public final CardView cardView20;
    /**
     * Typed as MaterialCardView, a subclass of CardView. Unlike the other card fields, its
     * Material card methods can be called without a cast.
     */
    @NonNull
    public final MaterialCardView cardView21;
    @NonNull
    public final MaterialTextView text43;
    @NonNull
    public final MaterialTextView text44;
    @NonNull
    public final MaterialTextView text45;
    @NonNull
    public final LinearLayout layout23;
    @NonNull
    public final CardView cardView22;
    @NonNull
    public final MaterialTextView text46;
    @NonNull
    public final MaterialTextView text47;
    @NonNull
    public final MaterialButton button4;
    @NonNull
    public final LinearLayout layout24;
    @NonNull
    public final MaterialButton button5;
    @NonNull
    public final CardView cardView23;
    @NonNull
    public final LinearLayout layout25;
    @NonNull
    public final MaterialTextView text48;
    @NonNull
    public final MaterialTextView text49;
    @NonNull
    public final MaterialTextView text50;
    @NonNull
    public final LinearLayout layout26;
    @NonNull
    public final MaterialTextView text51;
    @NonNull
    public final ImageView image7;
    @NonNull
    public final LinearLayout layout27;
    @NonNull
    public final MaterialTextView text52;

    /**
     * This has the same value as View.VISIBLE.
     */
    public static final int DEFAULT_VISIBILITY = 0;

    /**
     * Arguments are stored by position. Many neighbouring parameters share a type, so two swapped
     * arguments would still compile but point fields at the wrong views. The caller's argument
     * order must match this parameter order exactly.
     */
    public SalahTimeBinding(Object _bindingComponent, View _root, CardView cardView1, CardView cardView2, CardView cardView3, CardView cardView4, LinearLayout layout1, MaterialTextView text1, MaterialTextView text2, MaterialTextView text3, LinearLayout layout2, MaterialTextView text4, ImageView image1, LinearLayout layout3, MaterialTextView text5, CardView cardView5, MaterialTextView text6, LinearLayout layout4, MaterialTextView text7, MaterialTextView text8, MaterialTextView text9, LinearLayout layout5, MaterialTextView text10, ImageView image2, LinearLayout layout6, MaterialTextView text11, LinearLayout layout7, MaterialTextView text12, MaterialTextView text13, MaterialTextView text14, MaterialTextView text15, LinearLayout layout8, MaterialTextView text16, ImageView image3, LinearLayout layout9, MaterialTextView text17, MaterialTextView text18, CardView cardView6, CardView cardView7, TextView label1, ImageView image4, LinearLayout layout10, LinearLayout layout11, MaterialTextView text19, LinearLayout layout12, MaterialTextView text20, MaterialTextView text21, LinearLayout layout13, MaterialTextView text22, MaterialTextView text23, MaterialTextView text24, LinearLayout layout14, MaterialTextView text25, ImageView image5, LinearLayout layout15, MaterialTextView text26, CardView cardView8, LinearLayout layout16, MaterialTextView text27, MaterialTextView text28, MaterialTextView text29, LinearLayout layout17, MaterialTextView text30, ImageView image6, LinearLayout layout18, MaterialTextView text31, MaterialTextView text32, MaterialTextView text33, MaterialTextView text34, SearchableSpinner spinner1, MaterialTextView text35, LinearLayout layout19, MaterialTextView text36, CardView cardView9, CardView cardView10, CardView cardView11, CardView cardView12, EditText input1, CardView cardView13, CardView cardView14, LinearLayout layout20, CardView cardView15, CardView cardView16, MaterialTextView text37, MaterialTextView text38, MaterialTextView text39, CardView cardView17, MaterialTextView text40, LinearLayout layout21, LinearLayout layout22, TextView label2, CardView cardView18, MaterialTextView text41, MaterialTextView text42, MaterialButton button1, MaterialButton button2, ScrollView scrollView1, MaterialButton button3, CardView cardView19, CardView cardView20, MaterialCardView cardView21, MaterialTextView text43, MaterialTextView text44, MaterialTextView text45, LinearLayout layout23, CardView cardView22, MaterialTextView text46, MaterialTextView text47, MaterialButton button4, LinearLayout layout24, MaterialButton button5, CardView cardView23, LinearLayout layout25, MaterialTextView text48, MaterialTextView text49, MaterialTextView text50, LinearLayout layout26, MaterialTextView text51, ImageView image7, LinearLayout layout27, MaterialTextView text52) {
        // The last argument is ViewDataBinding's count of local observable fields. Zero means this
        // base registers none of them itself.
        super(_bindingComponent, _root, 0);
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.layout1 = layout1;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.layout2 = layout2;
        this.text4 = text4;
        this.image1 = image1;
        this.layout3 = layout3;
        this.text5 = text5;
        this.cardView5 = cardView5;
        this.text6 = text6;
        this.layout4 = layout4;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.layout5 = layout5;
        this.text10 = text10;
        this.image2 = image2;
        this.layout6 = layout6;
        this.text11 = text11;
        this.layout7 = layout7;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.text15 = text15;
        this.layout8 = layout8;
        this.text16 = text16;
        this.image3 = image3;
        this.layout9 = layout9;
        this.text17 = text17;
        this.text18 = text18;
        this.cardView6 = cardView6;
        this.cardView7 = cardView7;
        this.label1 = label1;
        this.image4 = image4;
        this.layout10 = layout10;
        this.layout11 = layout11;
        this.text19 = text19;
        this.layout12 = layout12;
        this.text20 = text20;
        this.text21 = text21;
        this.layout13 = layout13;
        this.text22 = text22;
        this.text23 = text23;
        this.text24 = text24;
        this.layout14 = layout14;
        this.text25 = text25;
        this.image5 = image5;
        this.layout15 = layout15;
        this.text26 = text26;
        this.cardView8 = cardView8;
        this.layout16 = layout16;
        this.text27 = text27;
        this.text28 = text28;
        this.text29 = text29;
        this.layout17 = layout17;
        this.text30 = text30;
        this.image6 = image6;
        this.layout18 = layout18;
        this.text31 = text31;
        this.text32 = text32;
        this.text33 = text33;
        this.text34 = text34;
        this.spinner1 = spinner1;
        this.text35 = text35;
        this.layout19 = layout19;
        this.text36 = text36;
        this.cardView9 = cardView9;
        this.cardView10 = cardView10;
        this.cardView11 = cardView11;
        this.cardView12 = cardView12;
        this.input1 = input1;
        this.cardView13 = cardView13;
        this.cardView14 = cardView14;
        this.layout20 = layout20;
        this.cardView15 = cardView15;
        this.cardView16 = cardView16;
        this.text37 = text37;
        this.text38 = text38;
        this.text39 = text39;
        this.cardView17 = cardView17;
        this.text40 = text40;
        this.layout21 = layout21;
        this.layout22 = layout22;
        this.label2 = label2;
        this.cardView18 = cardView18;
        this.text41 = text41;
        this.text42 = text42;
        this.button1 = button1;
        this.button2 = button2;
        this.scrollView1 = scrollView1;
        this.button3 = button3;
        this.cardView19 = cardView19;
        this.cardView20 = cardView20;
        this.cardView21 = cardView21;
        this.text43 = text43;
        this.text44 = text44;
        this.text45 = text45;
        this.layout23 = layout23;
        this.cardView22 = cardView22;
        this.text46 = text46;
        this.text47 = text47;
        this.button4 = button4;
        this.layout24 = layout24;
        this.button5 = button5;
        this.cardView23 = cardView23;
        this.layout25 = layout25;
        this.text48 = text48;
        this.text49 = text49;
        this.text50 = text50;
        this.layout26 = layout26;
        this.text51 = text51;
        this.image7 = image7;
        this.layout27 = layout27;
        this.text52 = text52;
    }

    public abstract void setSalahTime(@Nullable SalahTime salahTime);

    public abstract void setMasjid(@Nullable Masjid masjid);

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setSubtitleText(@Nullable String subtitleText);

    /**
     * Declared without arguments. What a refresh does is left to the concrete subclass.
     */
    public abstract void onRefresh();

    /**
     * These fields are public and mutable, unlike the final view references above. The constructor
     * never assigns them, so they stay null until something sets them.
     */
    public String titleText;
    public String subtitleText;
    public SalahTime salahTime;
    public Masjid masjid;
}
