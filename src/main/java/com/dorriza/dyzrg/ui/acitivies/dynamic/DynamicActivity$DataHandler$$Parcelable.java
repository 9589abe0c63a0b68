/*
 * Moves a DynamicActivity.DataHandler through an Android Parcel. Parceler's IdentityCollection
 * makes sure each instance is written once per parcel and later references carry only its id.
 * write and read walk the fields in the same order, so a change to one must be mirrored in the
 * other. writeToParcel and CREATOR each start a fresh IdentityCollection, and getParcel returns
 * the wrapped instance.
 */
package com.dorriza.dyzrg.ui.acitivies.dynamic;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorriza.dyzrg.model.Moment;
import com.dorriza.dyzrg.model.User;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DynamicActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<DynamicActivity.DataHandler> {
  
    /**
     * The instance being carried; it may be null only if the wrapper was built with null.
     */
    private DynamicActivity.DataHandler dataHandler;

    public DynamicActivity$DataHandler$$Parcelable(DynamicActivity.DataHandler dataHandler) {

        this.dataHandler = dataHandler;
    }

    @Override
    public DynamicActivity.DataHandler getParcel() {

        return this.dataHandler;
    }
 
    public static final Creator<DynamicActivity$DataHandler$$Parcelable> CREATOR = new Creator<DynamicActivity$DataHandler$$Parcelable>() {
        @Override
        public DynamicActivity$DataHandler$$Parcelable createFromParcel(Parcel source) {

            // Each top-level unparcel starts with an empty identity map, so ids are only
            // meaningful within this one parcel.
            return new DynamicActivity$DataHandler$$Parcelable(read(source, new IdentityCollection()));
        }

        @Override
        public DynamicActivity$DataHandler$$Parcelable[] newArray(int size) {

            return new DynamicActivity$DataHandler$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        write(dataHandler, dest, flags, new IdentityCollection());
    }

    /**
     * The leading int is the instance id. A known id returns the instance already built, and an
     * unknown id means the field data follows.
     */
    public static DynamicActivity.DataHandler read(Parcel parcel, IdentityCollection identityMap) {
        DynamicActivity.DataHandler dataHandler;
        int dataHandlerId = parcel.readInt();
        if (identityMap.containsKey(dataHandlerId)) {
            // A reserved id is one whose instance is still being read, so meeting it again means
            // the object graph loops back on itself.
            if (identityMap.isReserved(dataHandlerId)) {
                throw new ParcelerRuntimeException("An instance loop was " +
                        "detected whild building Parcelable and deseralization cannot continue.  " +
                        "This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            dataHandler = (DynamicActivity.DataHandler) identityMap.get(dataHandlerId);
        } else {
            // The slot is reserved before any field is read, so a nested reference to this
            // instance is caught by the reserved check above.
            int id = identityMap.reserve();
            dataHandler = new DynamicActivity.DataHandler();
            identityMap.put(id, dataHandler);

            // This consumes up to three ints, matching write: -1 for a null field; otherwise 1,
            // then -1 for a null value or 1 followed by 0 or 1. For example, showComment holding
            // true reads 1, 1, 1.
            dataHandler.showComment = parcel.readInt() < 0 ? null :
                    new ObservableField<Boolean>(parcel.readInt() < 0 ? null :
                            parcel.readInt() == 1);
            // The string is read only when the marker is not negative, so a null field consumes a
            // single int.
            dataHandler.comment = parcel.readInt() < 0 ? null :
                    new ObservableField<String>(parcel.readString());
            dataHandler.type = parcel.readInt();
            dataHandler.isKeyboardShow = parcel.readInt() == 1;
            // User and Moment are restored by Java serialization, and the casts hold because write
            // stored these same fields in this order.
            dataHandler.user = (User) parcel.readSerializable();
            dataHandler.moment = (Moment) parcel.readSerializable();
            dataHandler.master = (User) parcel.readSerializable();

            // The instance is also registered under the id read from the parcel, so later
            // references using that id resolve to it.
            identityMap.put(dataHandlerId, dataHandler);
        }
        return dataHandler;
    }

    /**
     * Writes the instance's id and, the first time the instance appears in this identity map, its
     * seven fields.
     */
    public static void write(DynamicActivity.DataHandler dataHandler, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means the instance has not been written to this parcel yet.
        int dataHandlerId = identityMap.getKey(dataHandler);
        if (dataHandlerId != -1) {
            parcel.writeInt(dataHandlerId);
        } else {
            parcel.writeInt(identityMap.put(dataHandler));
            // Every nullable field gets a marker first: -1 for null, 1 for present, so read knows
            // whether data follows.
            if (dataHandler.showComment == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                if (dataHandler.showComment.get() == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt(dataHandler.showComment.get() ? 1 : 0);
                }
            }
            if (dataHandler.comment == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(dataHandler.comment.get());
            }
            // type and isKeyboardShow are primitives and need no marker; the boolean becomes 1 or
            // 0.
            parcel.writeInt(dataHandler.type);
            parcel.writeInt(dataHandler.isKeyboardShow ? 1 : 0);
            parcel.writeSerializable(dataHandler.user);
            parcel.writeSerializable(dataHandler.moment);
            parcel.writeSerializable(dataHandler.master);
        }
    }
}
