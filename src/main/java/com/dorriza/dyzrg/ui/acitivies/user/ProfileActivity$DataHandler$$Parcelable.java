/*
 * Converts a ProfileActivity.DataHandler to and from an Android Parcel for Parceler. writeToParcel
 * and CREATOR each start a fresh IdentityCollection and delegate to write and read, which must
 * agree on field order: an identity int, the version string, then a presence flag followed by the
 * serialized User. The identity map lets an instance met twice in one pass be written once and
 * read back as the same object.
 */
package com.dorriza.dyzrg.ui.acitivies.user;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorriza.dyzrg.model.User;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProfileActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<ProfileActivity.DataHandler> {
    public static final Parcelable.Creator<ProfileActivity$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<ProfileActivity$DataHandler$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public ProfileActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new ProfileActivity$DataHandler$$Parcelable(ProfileActivity$DataHandler$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public ProfileActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new ProfileActivity$DataHandler$$Parcelable[size];
        }
    };
    private ProfileActivity.DataHandler dataHandler;

    public ProfileActivity$DataHandler$$Parcelable(ProfileActivity.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    /**
     * An id already in the map returns the stored instance; if that id is only reserved, the
     * object is still being built, so returning it would form a cycle and an exception is thrown
     * instead.
     */
    public static ProfileActivity.DataHandler read(Parcel parcel, IdentityCollection identityMap) {
        int readInt = parcel.readInt();
        if (identityMap.containsKey(readInt)) {
            if (identityMap.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProfileActivity.DataHandler) identityMap.get(readInt);
        }
        // The new instance is registered under a reservation before its fields are read, so nested
        // reads in the same pass can find it.
        int reservation = identityMap.reserve();
        ProfileActivity.DataHandler dataHandler = new ProfileActivity.DataHandler();
        identityMap.put(reservation, dataHandler);
        dataHandler.versionNum = parcel.readString();
        // A negative flag means the field itself was null; otherwise the User is read and wrapped
        // in a new ObservableField.
        dataHandler.user = parcel.readInt() < 0 ? null : new ObservableField<>((User) parcel.readSerializable());
        identityMap.put(readInt, dataHandler);
        return dataHandler;
    }

    public static void write(ProfileActivity.DataHandler dataHandler, Parcel parcel, int i, IdentityCollection identityMap) {
        // getKey yields -1 for an unseen instance; a known one is written as its id alone, which
        // read resolves through its early return.
        int identity = identityMap.getKey(dataHandler);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(dataHandler));
        parcel.writeString(dataHandler.versionNum);
        if (dataHandler.user == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        parcel.writeSerializable(dataHandler.user.get());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // org.parceler.ParcelWrapper
    public ProfileActivity.DataHandler getParcel() {
        return this.dataHandler;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        write(this.dataHandler, parcel, i, new IdentityCollection());
    }
}
