/*
 * Puts a SubmitQuestionActivity.DataHandler into an Android Parcel and rebuilds it, as Parceler's
 * ParcelWrapper for the @Parcel DataHandler. Each handler is stored as an identity int from an
 * IdentityCollection followed by its post as a serialized Trouble. read mirrors write: a key
 * already in the collection returns that same handler, otherwise a new one is built, registered
 * and filled.
 */
package com.dorriza.dyzrg.ui.acitivies.question;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorriza.dyzrg.model.Trouble;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubmitQuestionActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<SubmitQuestionActivity.DataHandler> {
    private SubmitQuestionActivity.DataHandler dataHandler;
    /**
     * Each rebuild starts with its own empty IdentityCollection.
     */
    public static final Parcelable.Creator<SubmitQuestionActivity$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<SubmitQuestionActivity$DataHandler$$Parcelable>() {

        @Override
        public SubmitQuestionActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new SubmitQuestionActivity$DataHandler$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SubmitQuestionActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new SubmitQuestionActivity$DataHandler$$Parcelable[size];
        }
    };

    public SubmitQuestionActivity$DataHandler$$Parcelable(SubmitQuestionActivity.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {
        write(this.dataHandler, parcel, i, new IdentityCollection());
    }

    public static void write(SubmitQuestionActivity.DataHandler dataHandler, android.os.Parcel parcel, int i, IdentityCollection map) {
        int identity = map.getKey(dataHandler);
        // A known handler is written as its key alone, so the same object appears only once in a
        // parcel.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(map.put(dataHandler));
        // Parcel's serializable methods handle null, so a null post is written and read back as
        // null.
        parcel.writeSerializable(dataHandler.post);
    }

    public static SubmitQuestionActivity.DataHandler read(android.os.Parcel parcel, IdentityCollection map) {
        SubmitQuestionActivity.DataHandler dataHandler;
        int readInt = parcel.readInt();
        if (map.containsKey(readInt)) {
            // Hitting a reserved key means a handler still being filled is referred to from its
            // own data, which cannot be resolved.
            if (map.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            dataHandler = (SubmitQuestionActivity.DataHandler) map.get(readInt);
        } else {
            int reservation = map.reserve();
            SubmitQuestionActivity.DataHandler newHandler = new SubmitQuestionActivity.DataHandler();
            // Registered under a reservation before reading post, then under the written key, so
            // later references to that key find this instance.
            map.put(reservation, newHandler);
            newHandler.post = (Trouble) parcel.readSerializable();
            map.put(readInt, newHandler);
            return newHandler;
        }
        return dataHandler;
    }

    @Override
    public SubmitQuestionActivity.DataHandler getParcel() {
        return this.dataHandler;
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are set.
        return 0;
    }
}
