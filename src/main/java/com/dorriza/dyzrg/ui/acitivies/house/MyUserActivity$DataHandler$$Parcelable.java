/*
 * Carries a MyUserActivity.DataHandler through an Android Parcel, so the list's tapped row
 * survives a save and restore. writeToParcel and the CREATOR's createFromParcel each start a fresh
 * IdentityCollection and pass it to the static write and read. Those two methods share one layout:
 * an identity int, then selectedPosition, then resident as a Serializable. An instance already
 * written in the same pass is stored as its key alone, and read maps that key back to the same
 * object.
 */
package com.dorriza.dyzrg.ui.acitivies.house;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorriza.dyzrg.model.Resident;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class MyUserActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<MyUserActivity.DataHandler> {
  /**
   * The wrapped instance; writeToParcel serializes it and getParcel hands it back.
   */
  private MyUserActivity.DataHandler dataHandler$$1;
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<MyUserActivity$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<MyUserActivity$DataHandler$$Parcelable>() {
    @Override
    public MyUserActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
      return new MyUserActivity$DataHandler$$Parcelable(MyUserActivity$DataHandler$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public MyUserActivity$DataHandler$$Parcelable[] newArray(int size) {
      return new MyUserActivity$DataHandler$$Parcelable[size];
    }
  };

  public MyUserActivity$DataHandler$$Parcelable(MyUserActivity.DataHandler dataHandler$$2) {
    dataHandler$$1 = dataHandler$$2;
  }

  public static MyUserActivity.DataHandler read(Parcel parcel$$1, IdentityCollection parcels$$3) {
    MyUserActivity.DataHandler dataHandler$$0;
    int identity$$2 = parcel$$1.readInt();
    // A key seen before returns the object already built for it; a key that is only reserved means
    // that object is still being built, so deserialization stops.
    if (parcels$$3.containsKey(identity$$2)) {
      if (parcels$$3.isReserved(identity$$2)) {  throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
      dataHandler$$0 = (MyUserActivity.DataHandler)parcels$$3.get(identity$$2);
    } else {
      // For an unseen key, reserve a slot and store the new object before reading its fields, then
      // register it under the written key. Fields are read in the order write emits them, so both
      // sides must change together.
      int i = parcels$$3.reserve();
      dataHandler$$0 = new MyUserActivity.DataHandler();
      parcels$$3.put(i, dataHandler$$0);
      dataHandler$$0.selectedPosition = parcel$$1.readInt();
      dataHandler$$0.resident = (Resident)parcel$$1.readSerializable();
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
    MyUserActivity$DataHandler$$Parcelable.write(dataHandler$$1, parcel$$1, flags, parcels$$4);
  }

  public static void write(MyUserActivity.DataHandler dataHandler$$2, Parcel parcel$$3, int flags$$5, IdentityCollection parcels$$5) {
    // getKey gives -1 for an object not yet written in this pass; put then assigns its key, which
    // is written ahead of the fields.
    int identity$$3 = parcels$$5.getKey(dataHandler$$2);
    if (identity$$3 != -1) {
      parcel$$3.writeInt(identity$$3);
    } else {
      parcel$$3.writeInt(parcels$$5.put(dataHandler$$2));
      parcel$$3.writeInt(dataHandler$$2.selectedPosition);
      parcel$$3.writeSerializable(dataHandler$$2.resident);
    }
  }

  @Override
  public MyUserActivity.DataHandler getParcel() {
    return dataHandler$$1;
  }
}
