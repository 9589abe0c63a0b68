/*
 * Converts a PolicyActivity.DataHandler to and from an Android Parcel, so its category list can be
 * kept in a saved-state Bundle. write emits an identity key and then, only for an instance not yet
 * seen in this pass, the list size followed by each Category as a Serializable. read consumes the
 * same values in the same order. Within one write or read pass, an IdentityCollection maps
 * instances to integer keys, so a repeated instance is written once and afterwards referenced only
 * by its key.
 */
package com.dorriza.dyzrg.ui.acitivies.policy;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorriza.dyzrg.model.Category;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class PolicyActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<PolicyActivity.DataHandler> {
  private PolicyActivity.DataHandler dataHandler;

  public PolicyActivity$DataHandler$$Parcelable(PolicyActivity.DataHandler dataHandler) {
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

  public static void write(PolicyActivity.DataHandler object, Parcel parcel, int flags, IdentityCollection identity) {
    // getKey returns -1 for an instance not yet in the collection. Any other value means the
    // instance was already written in this pass, so only its key goes out.
    int identityHashCode = identity.getKey(object);

    if (identityHashCode != -1) {
      parcel.writeInt(identityHashCode);
    } else {
      // put registers the instance and returns its new key. read sees this key first and uses it
      // to recognise the instance.
      parcel.writeInt(identity.put(object));

      if (object.categories == null) {
        // A size of -1 marks a null list, which is kept distinct from an empty list, written as
        // size 0.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(object.categories.size());

        for (Category category : object.categories) {
          parcel.writeSerializable(category);
        }
      }
    }
  }

  @Override
  public PolicyActivity.DataHandler getParcel() {
    return dataHandler;
  }

  public static final Parcelable.Creator<PolicyActivity$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<PolicyActivity$DataHandler$$Parcelable>() {
    @Override
    public PolicyActivity$DataHandler$$Parcelable[] newArray(int size) {
      return new PolicyActivity$DataHandler$$Parcelable[size];
    }

    @Override
    public PolicyActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
      return new PolicyActivity$DataHandler$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static PolicyActivity.DataHandler read(Parcel parcel, IdentityCollection identity) {
    int identityKey = parcel.readInt();
    PolicyActivity.DataHandler object;
    // A key that is already present refers to an instance rebuilt earlier in this pass. If that
    // key is still only reserved, the instance is still being built, and reading on would loop.
    if (identity.containsKey(identityKey)) {
      if (identity.isReserved(identityKey)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      object = (PolicyActivity.DataHandler) identity.get(identityKey);
    } else {
      // A slot is reserved before any fields are read, so the instance counts as under
      // construction. After the fields are filled, the writer's key is mapped to the finished
      // object.
      int key = identity.reserve();

      object = new PolicyActivity.DataHandler();

      identity.put(key, object);

      int size;
      ArrayList<Category> categories;
      size = parcel.readInt();
      // A negative size restores null. For example, a written -1 gives categories == null, while 0
      // gives an empty ArrayList.
      if (size < 0) {
        categories = null;
      } else {
        categories = new ArrayList<Category>(size);
        for (int i = 0; i < size; i++) {
          categories.add((Category)parcel.readSerializable());
        }
      }
      object.categories = categories;

      identity.put(identityKey, object);
    }
    return object;
  }
}
