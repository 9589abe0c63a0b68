/*
 * Carries a UserInfoActivity.DataHandler through an Android Parcel so the shown resident survives
 * a save and restore. Like the MyUserActivity wrapper, it writes an identity int first and reuses
 * instances already seen. Its single field is an ObservableField, so write stores a marker int, -1
 * for a null field and 1 otherwise, and follows it with the Resident as a Serializable only when
 * the marker is 1. read rebuilds a new ObservableField around that resident, so callbacks attached
 * to the old field do not carry over.
 */
package com.dorriza.dyzrg.ui.acitivies.house;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorriza.dyzrg.model.Resident;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class UserInfoActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<UserInfoActivity.DataHandler> {
  private UserInfoActivity.DataHandler dataHandler$$1;
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<UserInfoActivity$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<UserInfoActivity$DataHandler$$Parcelable>() {
    @Override
    public UserInfoActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
      return new UserInfoActivity$DataHandler$$Parcelable(UserInfoActivity$DataHandler$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public UserInfoActivity$DataHandler$$Parcelable[] newArray(int size) {
      return new UserInfoActivity$DataHandler$$Parcelable[size];
    }
  };

  public UserInfoActivity$DataHandler$$Parcelable(UserInfoActivity.DataHandler dataHandler$$2) {
    dataHandler$$1 = dataHandler$$2;
  }

  public static UserInfoActivity.DataHandler read(Parcel parcel$$1, IdentityCollection parcels$$3) {
    UserInfoActivity.DataHandler dataHandler$$0;
    int identity$$2 = parcel$$1.readInt();
    // A seen key returns the same instance; a key that is only reserved means a construction loop,
    // which aborts.
    if (parcels$$3.containsKey(identity$$2)) {
      if (parcels$$3.isReserved(identity$$2)) {  throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
      dataHandler$$0 = (UserInfoActivity.DataHandler)parcels$$3.get(identity$$2);
    } else {
      int i = parcels$$3.reserve();
      dataHandler$$0 = new UserInfoActivity.DataHandler();
      parcels$$3.put(i, dataHandler$$0);
      ObservableField<Resident> observableField$$1;
      // A negative marker leaves the field null and reads nothing more. Example: a non-null field
      // holding no resident writes 1 and then a null Serializable, and comes back as a new, empty
      // field rather than null.
      if (parcel$$1.readInt() < 0) {
        observableField$$1 = null;
      } else {
        observableField$$1 = new ObservableField<Resident>(((Resident)parcel$$1.readSerializable()));
      }
      dataHandler$$0.resident = observableField$$1;
      parcels$$3.put(identity$$2, dataHandler$$0);
    }
    return dataHandler$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    IdentityCollection parcels$$4 = new IdentityCollection();
    UserInfoActivity$DataHandler$$Parcelable.write(dataHandler$$1, parcel$$1, flags, parcels$$4);
  }

  public static void write(UserInfoActivity.DataHandler dataHandler$$2, Parcel parcel$$3, int flags$$5, IdentityCollection parcels$$5) {
    // -1 means this pass has not written the object yet; otherwise only its key is written.
    int identity$$3 = parcels$$5.getKey(dataHandler$$2);
    if (identity$$3 != -1) {
      parcel$$3.writeInt(identity$$3);
    } else {
      parcel$$3.writeInt(parcels$$5.put(dataHandler$$2));
      if (dataHandler$$2.resident == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(1);
        parcel$$3.writeSerializable(dataHandler$$2.resident.get());
      }
    }
  }

  @Override
  public UserInfoActivity.DataHandler getParcel() {
    return dataHandler$$1;
  }
}
