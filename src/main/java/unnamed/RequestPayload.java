/*
 * Immutable parcelable holding token and scope lists, an auth request, an account name and two
 * optional parts, written to a Parcel in a fixed field order by writeToParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public final class RequestPayload extends BaseModel {
    public final List tokens;
    public final AuthRequest request;
    public final String accountName;
    public final ExtraData extra;
    public final AuthOptions options;
    public final List scopes;

    public static final Parcelable.Creator<RequestPayload> CREATOR = new RequestPayloadCreator();

    /**
     * The lists and the request must be non-null and the account name non-empty; extra and options
     * are stored unchecked and may be null.
     */
    public RequestPayload(List tokens, AuthRequest request, String accountName, ExtraData extra, AuthOptions options, List scopes) {
        Objects.requireNonNull(tokens, "null reference");
        this.tokens = tokens;
        Objects.requireNonNull(request, "null reference");
        this.request = request;
        Validator.checkNotEmpty(accountName);
        this.accountName = accountName;
        this.extra = extra;
        this.options = options;
        Objects.requireNonNull(scopes, "null reference");
        this.scopes = scopes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 6 tag each value for the reader, and the value from beginHeader is handed
        // back to endHeader only after the last field.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeTypedList(parcel, 1, this.tokens);
        ParcelWriter.writeParcelable(parcel, 2, this.request, flags);
        ParcelWriter.writeString(parcel, 3, this.accountName);
        ParcelWriter.writeParcelable(parcel, 4, this.extra, flags);
        ParcelWriter.writeParcelable(parcel, 5, this.options, flags);
        ParcelWriter.writeTypedList(parcel, 6, this.scopes);
        ParcelWriter.endHeader(parcel, header);
    }
}
