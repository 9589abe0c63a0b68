/*
 * Writes and reads a MainActivity.DataHandler through an Android Parcel so it survives in a
 * Bundle, inside a Parcelable that CREATOR rebuilds. write and read must keep the same field
 * order, badge then user, each stored as an int marker followed by a Serializable value. Both
 * share an IdentityCollection that maps parcel ids to instances, so an object met twice is written
 * in full once and after that only by its id.
 */
package com.dorriza.dyzrg.ui.acitivies;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorriza.dyzrg.model.Statistics;
import com.dorriza.dyzrg.model.User;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("ConstantConditions")
public class MainActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<MainActivity.DataHandler> {
	private MainActivity.DataHandler dataHandler;

	public MainActivity$DataHandler$$Parcelable(MainActivity.DataHandler dataHandler) {
		this.dataHandler = dataHandler;
	}

    @SuppressWarnings("unused")
    public static final Creator<MainActivity$DataHandler$$Parcelable> CREATOR = new Creator<MainActivity$DataHandler$$Parcelable>() {
        @Override
        public MainActivity$DataHandler$$Parcelable createFromParcel(Parcel source) {
            return new MainActivity$DataHandler$$Parcelable(MainActivity$DataHandler$$Parcelable.read(source, new IdentityCollection()));
        }

        @Override
        public MainActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new MainActivity$DataHandler$$Parcelable[size];
        }
    };

	public static MainActivity.DataHandler read(Parcel parcel, IdentityCollection identityCollection) {
		MainActivity.DataHandler dataHandler;
		// The first int is always an id: either one already read earlier in the same parcel, or a
		// new object whose fields follow it.
		int parcel_id = parcel.readInt();
		if(identityCollection.containsKey(parcel_id)) {
			if(identityCollection.isReserved(parcel_id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}

			dataHandler = (MainActivity.DataHandler) identityCollection.get(parcel_id);
		} else {
			int id = identityCollection.reserve();
			dataHandler = new MainActivity.DataHandler();
			// A marker below zero means the field was null. Otherwise the value is read and
			// wrapped in a fresh ObservableField, so the restored object never shares a field
			// instance with the one that was written.
			identityCollection.put(id, dataHandler);

			// badge
			dataHandler.badge = (parcel.readInt() < 0)
                    ? null : new ObservableField<>((Statistics) parcel.readSerializable());

			// user
			dataHandler.user = (parcel.readInt() < 0)
                    ? null : new ObservableField<>((User) parcel.readSerializable());
			identityCollection.put(parcel_id, dataHandler);
		}

		return dataHandler;
	}

    @Override
	public void writeToParcel(Parcel parcel, int flag) {
		write(dataHandler, parcel, flag, new IdentityCollection());
	}

	public static void write(MainActivity.DataHandler dataHandler, Parcel parcel, int flag, IdentityCollection identityCollection) {
		// getKey gives -1 for an instance not yet written. For a repeat only its id is written,
		// which matches the lookup in read.
		int id = identityCollection.getKey(dataHandler);
		if(id != -1) {
			parcel.writeInt(id);
		} else {
			parcel.writeInt(identityCollection.put(dataHandler));
			// badge
			if(dataHandler.badge == null) {
				// -1 marks a null field, and read treats any negative marker as null. A non-null
				// field writes 1 and then the value it holds.
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
                parcel.writeSerializable(dataHandler.badge.get());
            }

			// user
			if(dataHandler.user == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
                parcel.writeSerializable(dataHandler.user.get());
            }

		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public MainActivity.DataHandler getParcel() {
		return dataHandler;
	}

}
