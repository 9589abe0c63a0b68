/*
 * Converts a PolicyDetailActivity.DataHandler to and from an Android Parcel, so the detail
 * screen's type and article can be kept in saved state. For an instance not yet seen, write emits
 * its identity key, then type as an int, then article as a Serializable. read consumes them in
 * that same order. An IdentityCollection shared within one pass turns a repeated instance into a
 * reference by key.
 */
package com.dorriza.dyzrg.ui.acitivies.policy;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorriza.dyzrg.model.Article;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class PolicyDetailActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<PolicyDetailActivity.DataHandler> {
  private PolicyDetailActivity.DataHandler dataHandler;

  public PolicyDetailActivity$DataHandler$$Parcelable(PolicyDetailActivity.DataHandler dataHandler) {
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

  public static void write(PolicyDetailActivity.DataHandler object, Parcel parcel, int flags, IdentityCollection identity) {
    // A value of -1 means this instance is new to the pass. Any other value is the key it was
    // given earlier.
    int identityHashCode = identity.getKey(object);

    if (identityHashCode != -1) {
      parcel.writeInt(identityHashCode);
    } else {
      parcel.writeInt(identity.put(object));

      // The field order is fixed: type, then article. read must use the same order.
      parcel.writeInt(object.type);
      parcel.writeSerializable(object.article);
    }
  }

  @Override
  public PolicyDetailActivity.DataHandler getParcel() {
    return dataHandler;
  }

  public static final Parcelable.Creator<PolicyDetailActivity$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<PolicyDetailActivity$DataHandler$$Parcelable>() {
    @Override
    public PolicyDetailActivity$DataHandler$$Parcelable[] newArray(int size) {
      return new PolicyDetailActivity$DataHandler$$Parcelable[size];
    }

    @Override
    public PolicyDetailActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
      return new PolicyDetailActivity$DataHandler$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static PolicyDetailActivity.DataHandler read(Parcel parcel, IdentityCollection identity) {
    int identityKey = parcel.readInt();
    PolicyDetailActivity.DataHandler object;
    // A key that is already known is returned as the existing instance. A key that is only
    // reserved means that instance is still being read, so the read stops with an exception.
    if (identity.containsKey(identityKey)) {
      if (identity.isReserved(identityKey)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      object = (PolicyDetailActivity.DataHandler) identity.get(identityKey);
    } else {
      // The slot is reserved before the fields are read. Once type and article are set, the
      // writer's key is mapped to the object.
      int key = identity.reserve();

      object = new PolicyDetailActivity.DataHandler();

      identity.put(key, object);

      object.type = parcel.readInt();
      object.article = (Article)parcel.readSerializable();

      identity.put(identityKey, object);
    }
    return object;
  }
}
