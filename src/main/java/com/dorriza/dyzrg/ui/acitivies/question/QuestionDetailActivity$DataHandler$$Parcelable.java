/*
 * Wraps a QuestionDetailActivity.DataHandler in a Parcelable so it can be stored in a Bundle. It
 * writes and reads every field in one fixed order: date, isShowTranslate, comments, isShowSolved,
 * trouble, user, isEnd, commentCount. write and read must therefore change together. Every
 * instance is tracked in an IdentityCollection, so an object already seen in the same parcel is
 * stored as a bare key. On reading, that key resolves back to the same object. Null fields and
 * null values held inside ObservableFields are marked with -1 flags so they come back as null.
 */
package com.dorriza.dyzrg.ui.acitivies.question;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorriza.dyzrg.model.Comment;
import com.dorriza.dyzrg.model.TroubleDetail;
import com.dorriza.dyzrg.model.User;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QuestionDetailActivity$DataHandler$$Parcelable
        implements Parcelable, ParcelWrapper<QuestionDetailActivity.DataHandler> {
    public static final Parcelable.Creator<QuestionDetailActivity$DataHandler$$Parcelable> CREATOR =
            new Parcelable.Creator<QuestionDetailActivity$DataHandler$$Parcelable>() {
                @Override
                public QuestionDetailActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
                    // Each unparcelling starts an empty IdentityCollection, so keys only refer
                    // back to objects within this one parcel.
                    return new QuestionDetailActivity$DataHandler$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
                }

                @Override
                public QuestionDetailActivity$DataHandler$$Parcelable[] newArray(int size) {
                    return new QuestionDetailActivity$DataHandler$$Parcelable[size];
                }
            };

    /**
     * The wrapped instance; getParcel hands it back after unparcelling.
     */
    private QuestionDetailActivity.DataHandler dataHandler;

    public QuestionDetailActivity$DataHandler$$Parcelable(QuestionDetailActivity.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // An empty collection per top-level write matches the empty one createFromParcel reads
        // with.
        write(this.dataHandler, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(QuestionDetailActivity.DataHandler dataHandler, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // A key other than -1 means this instance was already written with this collection, so
        // only the key goes out and read resolves it back to the existing object.
        int identity = identityMap.getKey(dataHandler);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key comes first, followed by the fields; read consumes the same sequence, so
            // adding or reordering a field here needs the identical change in read.
            parcel.writeInt(identityMap.put(dataHandler));
            // A null field writes -1; otherwise 1 and then the held string.
            if (dataHandler.date == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(dataHandler.date.get());
            }
            // Boolean fields use two flags: a null field writes -1; a field holding null writes
            // 1,-1; a field holding true writes 1,1,1, and one holding false writes 1,1,0.
            if (dataHandler.isShowTranslate == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                if (dataHandler.isShowTranslate.get() == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(dataHandler.isShowTranslate.get() ? 1 : 0);
                }
            }
            // The size doubles as the null flag: a null list writes -1, an empty list writes 0,
            // and two comments write 2 followed by two serialized objects.
            if (dataHandler.comments == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(dataHandler.comments.size());
                for (Comment comment : dataHandler.comments) {
                    parcel.writeSerializable(comment);
                }
            }
            if (dataHandler.isShowSolved == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                if (dataHandler.isShowSolved.get() == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(dataHandler.isShowSolved.get() ? 1 : 0);
                }
            }
            // Only the field itself is flagged; the held TroubleDetail goes straight to
            // writeSerializable.
            if (dataHandler.trouble == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeSerializable(dataHandler.trouble.get());
            }
            // user has no flag of its own and is passed directly to writeSerializable.
            parcel.writeSerializable(dataHandler.user);
            if (dataHandler.isEnd == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                if (dataHandler.isEnd.get() == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(dataHandler.isEnd.get() ? 1 : 0);
                }
            }
            // Same two-flag layout as the Boolean fields, with the count written as a plain int.
            if (dataHandler.commentCount == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                if (dataHandler.commentCount.get() == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(dataHandler.commentCount.get());
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public QuestionDetailActivity.DataHandler getParcel() {
        return this.dataHandler;
    }

    public static QuestionDetailActivity.DataHandler read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        // The first int is always the identity key that write put first.
        int identity = parcel.readInt();
        QuestionDetailActivity.DataHandler dataHandler;
        if (identityMap.containsKey(identity)) {
            // A key that is still reserved means that object is being built right now; the code
            // throws instead of handing back a half-filled instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            dataHandler = (QuestionDetailActivity.DataHandler) identityMap.get(identity);
        } else {
            // The new object is registered before its fields are read, so a later reference to
            // this key finds it.
            int reservation = identityMap.reserve();
            dataHandler = new QuestionDetailActivity.DataHandler();
            identityMap.put(reservation, dataHandler);
            // The flag is read first; the string is read only when the flag is not negative,
            // mirroring the 1-then-string layout.
            dataHandler.date = parcel.readInt() < 0 ? null : new ObservableField<>(parcel.readString());
            ObservableField<Boolean> isShowTranslate;
            if (parcel.readInt() < 0) {
                isShowTranslate = null;
            } else {
                Boolean valueOf;
                if (parcel.readInt() < 0) {
                    valueOf = null;
                } else {
                    // Only a stored 1 becomes true; 0, which write uses for false, becomes false.
                    valueOf = Boolean.valueOf(parcel.readInt() == 1);
                }
                isShowTranslate = new ObservableField<>(valueOf);
            }
            dataHandler.isShowTranslate = isShowTranslate;
            int readInt = parcel.readInt();
            ArrayList<Comment> comments;
            if (readInt < 0) {
                comments = null;
            } else {
                // A stored size of 0 yields an empty ArrayList, not null; only -1 yields null.
                comments = new ArrayList<>(readInt);
                for (int index = 0; index < readInt; index++) {
                    comments.add((Comment) parcel.readSerializable());
                }
            }
            dataHandler.comments = comments;
            ObservableField<Boolean> isShowSolved;
            if (parcel.readInt() < 0) {
                isShowSolved = null;
            } else {
                Boolean valueOf2;
                if (parcel.readInt() < 0) {
                    valueOf2 = null;
                } else {
                    valueOf2 = Boolean.valueOf(parcel.readInt() == 1);
                }
                isShowSolved = new ObservableField<>(valueOf2);
            }
            dataHandler.isShowSolved = isShowSolved;
            if (parcel.readInt() < 0) {
                dataHandler.trouble = null;
            } else {
                dataHandler.trouble = new ObservableField<>((TroubleDetail) parcel.readSerializable());
            }
            // Read without a flag, matching the unflagged write of user.
            dataHandler.user = (User) parcel.readSerializable();
            ObservableField<Boolean> isEnd;
            if (parcel.readInt() < 0) {
                isEnd = null;
            } else {
                Boolean valueOf3;
                if (parcel.readInt() < 0) {
                    valueOf3 = null;
                } else {
                    valueOf3 = Boolean.valueOf(parcel.readInt() == 1);
                }
                isEnd = new ObservableField<>(valueOf3);
            }
            dataHandler.isEnd = isEnd;
            ObservableField<Integer> commentCount = null;
            // The inverse test of the other fields: a non-negative flag means present, so 1,-1
            // gives a field holding null and 1,1,n gives a field holding n.
            if (parcel.readInt() >= 0) {
                Integer count = null;
                if (parcel.readInt() >= 0) {
                    count = parcel.readInt();
                }
                commentCount = new ObservableField<>(count);
            }
            dataHandler.commentCount = commentCount;
            // Also registered under the key read from the parcel, so later back-references using
            // that key resolve to this object.
            identityMap.put(identity, dataHandler);
        }
        return dataHandler;
    }
}
