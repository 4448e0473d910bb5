/*
 * Gives the programs screen typed, final references to its views so callers read fields instead of
 * looking each view up by id. A subclass finds the views and passes them to the constructor, which
 * hands the component and root to BaseBinding before storing each view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_programs: one final reference per view the code reads.
 */
public abstract class ProgramBinding extends BaseBinding {

    @NonNull
    public final LinearLayout adminView;
    @NonNull
    public final Button cameraButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView expandedImage;
    @NonNull
    public final Button galleryButton;
    @NonNull
    public final EditText input;
    @NonNull
    public final Button linkButton;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views must arrive in the declared parameter order; swapping two of the same type, such as
     * the three buttons, still compiles but wires the wrong view to the field.
     */
    protected ProgramBinding(Object _bindingComponent, View _root,
            LinearLayout adminView,
            Button cameraButton,
            FrameLayout container,
            ImageView expandedImage,
            Button galleryButton,
            EditText input,
            Button linkButton,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root);
        this.adminView = adminView;
        this.cameraButton = cameraButton;
        this.container = container;
        this.expandedImage = expandedImage;
        this.galleryButton = galleryButton;
        this.input = input;
        this.linkButton = linkButton;
        this.recyclerView = recyclerView;
    }
}
