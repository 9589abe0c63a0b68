/*
 * Converts a PolicyFragment.DataHandler to and from an Android Parcel. DataHandler declares no
 * fields, so a parcel holds only the identity key. write emits either the key already assigned to
 * the instance or a newly registered one. read rebuilds an empty instance, or returns the instance
 * already tied to that key within the same pass.
 */
package com.dorriza.dyzrg.ui.acitivies.policy;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class PolicyFragment$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<PolicyFragment.DataHandler> {
  private PolicyFragment.DataHandler dataHandler;

  public PolicyFragment$DataHandler$$Parcelable(PolicyFragment.DataHandler dataHandler) {
    this.dataHandler = dataHandler;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(dataHandler, parcel, flags, new IdentityCollection());
  }

  public static void write(PolicyFragment.DataHandler object, Parcel parcel, int flags, IdentityCollection identity) {
    // A value of -1 means the instance has not been seen in this pass.
    int identityHashCode = identity.getKey(object);

    if (identityHashCode != -1) {
      parcel.writeInt(identityHashCode);
    } else {
      // Registering the instance returns its key. No field data follows, because the class has
      // none.
      parcel.writeInt(identity.put(object));

    }
  }

  @Override
  public PolicyFragment.DataHandler getParcel() {
    return dataHandler;
  }

  public static final Parcelable.Creator<PolicyFragment$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<PolicyFragment$DataHandler$$Parcelable>() {
    @Override
    public PolicyFragment$DataHandler$$Parcelable[] newArray(int size) {
      return new PolicyFragment$DataHandler$$Parcelable[size];
    }

    @Override
    public PolicyFragment$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
      return new PolicyFragment$DataHandler$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static PolicyFragment.DataHandler read(Parcel parcel, IdentityCollection identity) {
    int identityKey = parcel.readInt();
    PolicyFragment.DataHandler object;
    // A reserved key that turns up again means the instance is still being built, so the read
    // fails instead of looping.
    if (identity.containsKey(identityKey)) {
      if (identity.isReserved(identityKey)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      object = (PolicyFragment.DataHandler) identity.get(identityKey);
    } else {
      // The slot is reserved and then filled with the new empty instance. The incoming key is then
      // mapped to it.
      int key = identity.reserve();

      object = new PolicyFragment.DataHandler();

      identity.put(key, object);

      identity.put(identityKey, object);
    }
    return object;
  }
}
