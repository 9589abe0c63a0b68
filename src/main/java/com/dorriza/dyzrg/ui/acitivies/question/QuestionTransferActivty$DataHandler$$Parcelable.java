/*
 * Writes a QuestionTransferActivty.DataHandler into an Android Parcel and rebuilds it, as
 * Parceler's ParcelWrapper, so the handler can be kept in a Bundle. write and read must keep the
 * same order: an identity int, the isShowSearch flags, then transfer, trouble, keyword and user.
 * One IdentityCollection is shared through a single write or read, so a handler met twice is
 * stored once and later referred to by its key, and the rebuilt objects keep the same sharing.
 */
package com.dorriza.dyzrg.ui.acitivies.question;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorriza.dyzrg.model.Organization;
import com.dorriza.dyzrg.model.TroubleDetail;
import com.dorriza.dyzrg.model.User;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QuestionTransferActivty$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<QuestionTransferActivty.DataHandler> {
    private QuestionTransferActivty.DataHandler dataHandler;
    /**
     * Android finds this field by name to rebuild the wrapper; each rebuild starts with a fresh
     * IdentityCollection.
     */
    public static final Parcelable.Creator<QuestionTransferActivty$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<QuestionTransferActivty$DataHandler$$Parcelable>() {

        @Override
        public QuestionTransferActivty$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new QuestionTransferActivty$DataHandler$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public QuestionTransferActivty$DataHandler$$Parcelable[] newArray(int size) {
            return new QuestionTransferActivty$DataHandler$$Parcelable[size];
        }
    };

    public QuestionTransferActivty$DataHandler$$Parcelable(QuestionTransferActivty.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {
        write(this.dataHandler, parcel, i, new IdentityCollection());
    }

    public static void write(QuestionTransferActivty.DataHandler dataHandler, android.os.Parcel parcel, int i, IdentityCollection map) {
        // -1 means this handler is not yet in the collection; any other key means it was written
        // earlier, so only that key goes out.
        int identity = map.getKey(dataHandler);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put gives the handler a new key, written first so read can tell a fresh object from a
        // reference back to one already read.
        parcel.writeInt(map.put(dataHandler));
        // Two flags keep null apart at both levels: -1 for a null field, else 1 and then -1 for a
        // field holding null, else 1 and the boolean as 1 or 0.
        if (dataHandler.isShowSearch == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            if (dataHandler.isShowSearch.get() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(dataHandler.isShowSearch.get() ? 1 : 0);
            }
        }
        // Parcel's writeSerializable needs these objects to be Serializable, and read casts them
        // back in the same order.
        parcel.writeSerializable(dataHandler.transfer);
        parcel.writeSerializable(dataHandler.trouble);
        parcel.writeString(dataHandler.keyword);
        parcel.writeSerializable(dataHandler.user);
    }

    public static QuestionTransferActivty.DataHandler read(android.os.Parcel parcel, IdentityCollection map) {
        QuestionTransferActivty.DataHandler dataHandler;
        // Starts true and turns false unless the stored int is 1, so a stored 1 reads back as TRUE
        // and 0 as FALSE.
        boolean isShown = true;
        int readInt = parcel.readInt();
        if (map.containsKey(readInt)) {
            // A reserved key belongs to a handler whose fields are still being read; meeting it
            // again means the data points back into an unfinished object.
            if (map.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            dataHandler = (QuestionTransferActivty.DataHandler) map.get(readInt);
        } else {
            // The empty handler is put under a reserved key before its fields are read, then also
            // stored under the written key once filled.
            int reservation = map.reserve();
            QuestionTransferActivty.DataHandler newHandler = new QuestionTransferActivty.DataHandler();
            map.put(reservation, newHandler);
            ObservableField<Boolean> showSearch;
            // Mirrors write: a first flag below 0 means isShowSearch was null, a second one below
            // 0 means it held null.
            if (parcel.readInt() < 0) {
                showSearch = null;
            } else {
                Boolean showSearchValue;
                if (parcel.readInt() < 0) {
                    showSearchValue = null;
                } else {
                    if (parcel.readInt() != 1) {
                        isShown = false;
                    }
                    showSearchValue = Boolean.valueOf(isShown);
                }
                showSearch = new ObservableField<>(showSearchValue);
            }
            newHandler.isShowSearch = showSearch;
            newHandler.transfer = (Organization) parcel.readSerializable();
            newHandler.trouble = (TroubleDetail) parcel.readSerializable();
            newHandler.keyword = parcel.readString();
            newHandler.user = (User) parcel.readSerializable();
            map.put(readInt, newHandler);
            return newHandler;
        }
        return dataHandler;
    }

    @Override
    public QuestionTransferActivty.DataHandler getParcel() {
        return this.dataHandler;
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are set.
        return 0;
    }
}
